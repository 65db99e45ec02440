/*
 * Abstract binding for a layout with a title, a message, an icon, positive and negative buttons
 * and a QuickSetupViewModel variable that concrete subclasses set through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.network.QuickSetupViewModel;

import com.tellato.dalrivo.view.InnerBlurButton;

public abstract class ButtonPairBinding extends ViewDataBinding {

    public final InnerBlurButton positiveButton;

    public final ImageView icon;

    public final InnerBlurButton negativeButton;

    public final TextView message;

    public final TextView title;

    /**
     * Unlike the view fields this one is public and mutable, and it stays null until something
     * assigns it.
     */
    public QuickSetupViewModel viewModel;

    /**
     * Parameter order is title, icon, positive, negative, message, which is not the field order;
     * the two InnerBlurButton arguments can be swapped without a compile error.
     */
    public ButtonPairBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView title, ImageView icon, InnerBlurButton positiveButton,
        InnerBlurButton negativeButton, TextView message) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.icon = icon;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.message = message;
    }

    public abstract void setViewModel(QuickSetupViewModel viewModel);
}
