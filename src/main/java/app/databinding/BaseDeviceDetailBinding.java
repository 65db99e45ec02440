/*
 * Base binding for a detail screen that holds its views as final fields: a header with icon,
 * title, description and arrow, four label and value text pairs, a RecyclerView list, separator
 * views, a spacer, a data-init view and an included title-bar binding. It declares no variables
 * and no setters. The constructor copies each argument into the field of the same name, so
 * subclasses must pass the views in exactly this parameter order, since several share a type and a
 * swap would not fail to compile.
 */
package app.databinding;

public abstract class BaseDeviceDetailBinding extends androidx.databinding.ViewDataBinding {
    @androidx.annotation.NonNull
    public final android.widget.ImageView icon;
    @androidx.annotation.NonNull
    public final android.view.View divider;
    @androidx.annotation.NonNull
    public final com.tellato.dalrivo.view.DataInitView dataInitView;
    @androidx.annotation.NonNull
    public final android.widget.TextView title;
    @androidx.annotation.NonNull
    public final android.widget.TextView desc;
    @androidx.annotation.NonNull
    public final android.widget.ImageView arrow;
    @androidx.annotation.NonNull
    public final android.widget.TextView value1;
    @androidx.annotation.NonNull
    public final android.widget.TextView value2;
    @androidx.annotation.NonNull
    public final android.widget.TextView value3;
    @androidx.annotation.NonNull
    public final android.widget.TextView value4;
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView list;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout headerLayout;
    @androidx.annotation.NonNull
    public final android.view.View topDivider;
    @androidx.annotation.NonNull
    public final android.view.View bottomDivider;
    /**
     * A child binding rather than a view; this class neither invalidates it nor passes it a
     * lifecycle owner.
     */
    @androidx.annotation.NonNull
    public final TitleBarBinding titleBar;
    @androidx.annotation.NonNull
    public final android.view.View spacer;
    @androidx.annotation.NonNull
    public final android.widget.TextView label1;
    @androidx.annotation.NonNull
    public final android.widget.TextView label2;
    @androidx.annotation.NonNull
    public final android.widget.TextView label3;
    @androidx.annotation.NonNull
    public final android.widget.TextView label4;

    /**
     * No argument is checked here; the NonNull marks state what a subclass must pass.
     */
    public BaseDeviceDetailBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.ImageView icon
        , android.view.View divider
        , com.tellato.dalrivo.view.DataInitView dataInitView
        , android.widget.TextView title
        , android.widget.TextView desc
        , android.widget.ImageView arrow
        , android.widget.TextView value1
        , android.widget.TextView value2
        , android.widget.TextView value3
        , android.widget.TextView value4
        , androidx.recyclerview.widget.RecyclerView list
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , androidx.constraintlayout.widget.ConstraintLayout headerLayout
        , android.view.View topDivider
        , android.view.View bottomDivider
        , TitleBarBinding titleBar
        , android.view.View spacer
        , android.widget.TextView label1
        , android.widget.TextView label2
        , android.widget.TextView label3
        , android.widget.TextView label4
    ) {
        // The superclass is set up before any field is assigned, so it cannot read these fields
        // during its own construction.
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.divider = divider;
        this.dataInitView = dataInitView;
        this.title = title;
        this.desc = desc;
        this.arrow = arrow;
        this.value1 = value1;
        this.value2 = value2;
        this.value3 = value3;
        this.value4 = value4;
        this.list = list;
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.titleBar = titleBar;
        this.spacer = spacer;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
    }
}
