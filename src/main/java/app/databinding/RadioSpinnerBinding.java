/*
 * Abstract base binding for a layout with two RadioHeadView headers, each paired with a
 * ConstraintLayout, plus a name input, a CustomSpinner, label, hint and error texts, a save button
 * and an included TitleBarBinding. The constructor stores each view reference once. wanViewModel
 * is the only mutable member and is not touched here, so it stays null until something else
 * assigns it.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.tellato.dalrivo.view.CustomSpinner;
import com.tellato.dalrivo.view.InnerBlurButton;
import com.tellato.dalrivo.view.InputNameLayout;
import com.tellato.dalrivo.view.RadioHeadView;

import dalrivo.wan.WanViewModel;

public abstract class RadioSpinnerBinding extends ViewDataBinding {
    public final InnerBlurButton saveButton;
    public final RadioHeadView radioHead, secondRadioHead;
    public final InputNameLayout nameInput;
    public final ConstraintLayout container, secondContainer;
    public final TitleBarBinding titleBar;
    public final TextView label, hintText, errorText;
    public final CustomSpinner spinner;

    public WanViewModel wanViewModel;

    /**
     * Several parameters share a type: two RadioHeadViews, two ConstraintLayouts and three
     * TextViews. Swapping two of them still compiles but stores the wrong view.
     */
    public RadioSpinnerBinding(Object bindingComponent, View root, int localFieldCount, RadioHeadView radioHead, ConstraintLayout container, TextView label, InputNameLayout nameInput, InnerBlurButton saveButton, RadioHeadView secondRadioHead, ConstraintLayout secondContainer, CustomSpinner spinner, TextView hintText, TextView errorText,
                               TitleBarBinding titleBar) {
        super(bindingComponent, root, localFieldCount);
        this.radioHead = radioHead;
        this.container = container;
        this.label = label;
        this.nameInput = nameInput;
        this.saveButton = saveButton;
        this.secondRadioHead = secondRadioHead;
        this.secondContainer = secondContainer;
        this.spinner = spinner;
        this.hintText = hintText;
        this.errorText = errorText;
        this.titleBar = titleBar;
    }
}
