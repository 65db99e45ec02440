/*
 * Holds final references to a RadioGroup, three RadioButtons and a blurred container, on the
 * ViewDataBinding base.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

import com.tellato.dalrivo.view.InnerBlurLayout;

public abstract class RadioChoiceBinding extends ViewDataBinding {
    public final RadioButton firstOption;
    public final InnerBlurLayout blurLayout;
    public final RadioButton secondOption;
    /**
     * Kept alongside the three buttons; the binding adds no selection logic of its own.
     */
    public final RadioGroup optionGroup;
    public final RadioButton thirdOption;
    /**
     * The three RadioButton arguments share a type, so their order fixes which option each field
     * names.
     */
    public RadioChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RadioButton firstOption
        , InnerBlurLayout blurLayout
        , RadioButton secondOption
        , RadioGroup optionGroup
        , RadioButton thirdOption
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstOption = firstOption;
        this.blurLayout = blurLayout;
        this.secondOption = secondOption;
        this.optionGroup = optionGroup;
        this.thirdOption = thirdOption;
    }
}
