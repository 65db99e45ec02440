/*
 * Holds typed references to a radio-button menu group, a fragment container and two menu buttons.
 * Concrete subclasses supply the views and run the bind cycle.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.tellato.dalrivo.view.MyRadioButton;

public abstract class RadioMenuBinding extends ViewDataBinding {
    public final RadioGroup menuGroup;

    public final FragmentContainerView fragmentContainer;
    public final MyRadioButton wifiButton;
    public final MyRadioButton settingButton;


    /**
     * Arguments map by position, in the order group, container, wifiButton, settingButton. A
     * subclass that passes them in another order ends up with buttons swapped in these fields.
     */
    public RadioMenuBinding(Object component, View view, int bindingId,
                           RadioGroup menuGroup
            , FragmentContainerView fragmentContainerView, MyRadioButton wifiButton, MyRadioButton settingButton

    ) {
        super(component, view, bindingId);
        this.menuGroup = menuGroup;
        this.fragmentContainer = fragmentContainerView;
        this.wifiButton = wifiButton;
        this.settingButton = settingButton;
    }
}
