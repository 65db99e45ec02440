/*
 * Holds typed references to a name-entry form with a title, a description, a divider, a confirm
 * button and an included title bar. The abstract base only stores the views passed to its
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tellato.dalrivo.view.InnerBlurButton;
import com.tellato.dalrivo.view.InputNameLayout;

public abstract class InputNameButtonBinding extends ViewDataBinding {

    public final InputNameLayout nameInput;
    public final TextView titleText;
    public final TextView descText;
    public final InnerBlurButton confirmButton;


    public final TitleBarBinding itemBinding;

    public final View divider;


    /**
     * Argument order is input, title, description, divider, button and then the title-bar binding.
     * The divider argument comes before confirmButton even though its field is declared after it.
     */
    public InputNameButtonBinding(Object bindingComponent, View view, int id, InputNameLayout nameInput, TextView title, TextView descText, View divider, InnerBlurButton confirmButton, TitleBarBinding layout

    ) {
        super(bindingComponent, view, id);

        this.nameInput = nameInput;
        this.titleText = title;
        this.descText = descText;
        this.confirmButton = confirmButton;
        this.divider = divider;
        this.itemBinding = layout;

    }
}
