/*
 * Base binding for a form screen that keeps a data-init view, a title, name and password input
 * layouts, a button, a description text and an included title-bar binding, plus a nullable
 * LanSettingViewModel variable. The constructor only stores the views its subclass passes in;
 * setViewModel is left to subclasses, and getViewModel returns whatever the field holds.
 */
package app.databinding;

public abstract class BaseDataInitBinding extends androidx.databinding.ViewDataBinding {
    @androidx.annotation.NonNull
    public final com.tellato.dalrivo.view.DataInitView dataInitView;
    @androidx.annotation.NonNull
    public final android.widget.TextView title;
    @androidx.annotation.NonNull
    public final com.tellato.dalrivo.view.InputNameLayout nameLayout;
    @androidx.annotation.NonNull
    public final com.tellato.dalrivo.view.InnerBlurButton button;
    @androidx.annotation.NonNull
    public final android.widget.TextView desc;
    @androidx.annotation.NonNull
    public final com.tellato.dalrivo.view.InputNameLayout passwordLayout;
    /**
     * A child binding for an included layout, not a plain view.
     */
    @androidx.annotation.NonNull
    public final TitleBarBinding titleBar;
    @androidx.annotation.Nullable
    public lansetting.LanSettingViewModel viewModel;

    public BaseDataInitBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , com.tellato.dalrivo.view.DataInitView dataInitView
        , android.widget.TextView title
        , com.tellato.dalrivo.view.InputNameLayout nameLayout
        , com.tellato.dalrivo.view.InnerBlurButton button
        , android.widget.TextView desc
        , com.tellato.dalrivo.view.InputNameLayout passwordLayout
        , TitleBarBinding titleBar
    ) {
        // ViewDataBinding keeps the root and sizes its table of observed fields from the local
        // field count.
        super(_bindingComponent, _root, _localFieldCount);
        this.dataInitView = dataInitView;
        this.title = title;
        this.nameLayout = nameLayout;
        this.button = button;
        this.desc = desc;
        this.passwordLayout = passwordLayout;
        this.titleBar = titleBar;
    }
    public abstract void setViewModel(@androidx.annotation.Nullable lansetting.LanSettingViewModel viewModel);
    @androidx.annotation.Nullable
    public lansetting.LanSettingViewModel getViewModel() {
        // Null until a subclass assigns the field.
        return viewModel;
    }
}
