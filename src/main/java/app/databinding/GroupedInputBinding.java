/*
 * Holds the views of an input screen: a title, an icon, an input layout and the group around it,
 * an action button, a data-loading view and an included title bar binding. It also keeps a
 * DmzViewModel slot. Setting that slot is left to a subclass, while reading it is implemented
 * here.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class GroupedInputBinding extends ViewDataBinding {

    public final com.tellato.dalrivo.view.DataInitView dataInitView;
    public final android.widget.TextView titleText;
    public final androidx.constraintlayout.widget.Group inputGroup;
    public final com.tellato.dalrivo.view.InputNameLayout inputLayout;
    public final android.widget.ImageView iconImage;
    public final com.tellato.dalrivo.view.InnerBlurButton actionButton;
    public final TitleBarBinding titleBarBinding;

    /**
     * The model read by getViewModel. It stays null until a subclass's setViewModel assigns it.
     */
    public dmz.DmzViewModel mViewModel;

    public GroupedInputBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.tellato.dalrivo.view.DataInitView dataInitView
        , android.widget.TextView titleText
        , androidx.constraintlayout.widget.Group inputGroup
        , com.tellato.dalrivo.view.InputNameLayout inputLayout
        , android.widget.ImageView iconImage
        , com.tellato.dalrivo.view.InnerBlurButton actionButton
        , TitleBarBinding titleBarBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dataInitView = dataInitView;
        this.titleText = titleText;
        this.inputGroup = inputGroup;
        this.inputLayout = inputLayout;
        this.iconImage = iconImage;
        this.actionButton = actionButton;
        this.titleBarBinding = titleBarBinding;
    }
    /**
     * Subclasses implement this to store the model and to decide how that change reaches the bound
     * views.
     */
    public abstract void setViewModel(dmz.DmzViewModel ViewModel);
    public dmz.DmzViewModel getViewModel() {
        return mViewModel;
    }
}
