/*
 * Holds a single SwitchCompat reference for a layout built around one switch.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

public abstract class SwitchBinding extends ViewDataBinding {

    public final SwitchCompat switchView;

    /**
     * The switch is stored as given, and the other arguments go straight to ViewDataBinding.
     */
    public SwitchBinding(Object component, View view, int id,
                          SwitchCompat switchView) {
        super(component, view, id);
        this.switchView = switchView;
    }
}
