/*
 * Holds typed references to a name-entry card with a title, a content layout, a confirm button and
 * an included title bar. The abstract base only stores the views passed to its constructor and
 * forwards the binding arguments to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.tellato.dalrivo.view.InnerBlurButton;
import com.tellato.dalrivo.view.InputNameLayout;

public abstract class InputNameCardBinding extends ViewDataBinding {

    public final InputNameLayout nameInput;
    public final TextView titleText;
    public final ConstraintLayout contentLayout;
    public final InnerBlurButton confirmButton;


    public final TitleBarBinding itemBinding;

    /**
     * Arguments are matched by position. The last one, named layout, is the nested TitleBarBinding
     * stored in itemBinding, not a layout view.
     */
    public InputNameCardBinding(Object bindingComponent, View view, int id, InputNameLayout nameInput, TextView title, ConstraintLayout contentLayout, InnerBlurButton confirmButton, TitleBarBinding layout

    ) {
        super(bindingComponent, view, id);

        this.nameInput = nameInput;
        this.titleText = title;
        this.contentLayout = contentLayout;
        this.confirmButton = confirmButton;
        this.itemBinding = layout;

    }
}
