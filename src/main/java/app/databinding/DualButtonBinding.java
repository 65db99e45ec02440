/*
 * Holds typed references to the views of a two-button panel. The panel has a title, a description,
 * left and right icon-text pairs, a bottom icon-text pair and footer texts. The abstract base only
 * stores the views its constructor receives and forwards the binding arguments to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tellato.dalrivo.view.InnerBlurButton;

public abstract class DualButtonBinding extends ViewDataBinding {

    public final ImageView icon;
    /**
     * firstButton and secondButton are InnerBlurButton views, not plain Buttons, so anything that
     * handles them needs that type.
     */
    public final InnerBlurButton firstButton;
    public final TextView titleText;
    public final TextView descText;
    public final InnerBlurButton secondButton;

    public final ImageView leftIcon;
    public final TextView leftText;
    public final ImageView rightIcon;
    public final TextView rightText;

    public final TextView footerText;
    public final TextView footerSubText;

    public final TextView bottomText;
    public final ImageView bottomIcon;

    /**
     * Arguments follow this parameter order, for example firstButton fourth and secondButton
     * eleventh. This differs from the field order, and the assignments below are in yet another
     * order, which has no effect because each final field is set exactly once.
     */
    public DualButtonBinding(final Object obj, final View view, final int localFieldCount, final ImageView icon, final TextView titleText, final TextView descText, final InnerBlurButton firstButton, final ImageView leftIcon, final ImageView rightIcon, final TextView leftText, final TextView rightText, final InnerBlurButton secondButton, final TextView bottomText, final ImageView bottomIcon, final TextView footerText, final TextView footerSubText) {
        super(obj, view, localFieldCount);
        this.footerText = footerText;
        this.footerSubText = footerSubText;
        this.icon = icon;
        this.firstButton = firstButton;
        this.titleText = titleText;
        this.descText = descText;
        this.secondButton = secondButton;
        this.leftIcon = leftIcon;
        this.leftText = leftText;
        this.rightIcon = rightIcon;
        this.rightText = rightText;

        this.bottomText = bottomText;
        this.bottomIcon = bottomIcon;
    }


}
