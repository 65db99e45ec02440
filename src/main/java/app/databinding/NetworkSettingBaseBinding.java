/*
 * Keeps the views of a network setting form: a data initialization view, an enable switch, a
 * settings panel, an auto checkbox, a password container and two edit fields. A subclass supplies
 * them, already cast, through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.tellato.dalrivo.view.DataInitView;
import com.tellato.dalrivo.view.InnerBlurLayout;

public abstract class NetworkSettingBaseBinding extends ViewDataBinding {
    public final DataInitView dataInitView;
    public final SwitchCompat enableSwitch;
    public final LinearLayout settingsPanel;
    public final AppCompatCheckBox autoCheckBox;
    public final InnerBlurLayout passwordLayout;
    public final EditText secondInput;
    public final EditText firstInput;

    public NetworkSettingBaseBinding(Object bindingComponent, View root, int localFieldCount
        , DataInitView dataInitView
        , SwitchCompat enableSwitch
        , LinearLayout settingsPanel
        , AppCompatCheckBox autoCheckBox
        , InnerBlurLayout passwordLayout
        , EditText secondInput
        , EditText firstInput) {
        // The parent constructor runs first with the root and local field count; every view field
        // is final, so these are the only assignments they ever get.
        super(bindingComponent, root, localFieldCount);
        this.dataInitView = dataInitView;
        this.enableSwitch = enableSwitch;
        this.settingsPanel = settingsPanel;
        this.autoCheckBox = autoCheckBox;
        this.passwordLayout = passwordLayout;
        this.secondInput = secondInput;
        this.firstInput = firstInput;
    }
}
