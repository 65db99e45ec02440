/*
 * Abstract binding that holds typed references to the views of a network-entry form: title,
 * subtitle, hint and icon, SSID and hostname name inputs, a password input, a security spinner, a
 * submit button, a data init view and an included title bar binding. A concrete subclass maps the
 * inflated views and passes them to the constructor, which stores each one in a public final field
 * so callers reach the widgets without lookups.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tellato.dalrivo.view.CustomSpinner;
import com.tellato.dalrivo.view.DataInitView;
import com.tellato.dalrivo.view.InnerBlurButton;
import com.tellato.dalrivo.view.InputNameLayout;
import com.tellato.dalrivo.view.InputPasswordLayout;

public abstract class AddNetworkBinding extends ViewDataBinding {

    public final DataInitView dataInitView;

    public final ImageView icon;

    public final InputNameLayout hostnameInput;

    public final TextView title;

    public final InputNameLayout ssidInput;

    public final TextView subtitle;

    public final InputPasswordLayout passwordInput;

    public final InnerBlurButton submitButton;

    public final CustomSpinner securitySpinner;

    public final TitleBarBinding titleBar;

    public final TextView hint;

    /**
     * Arguments are positional and hostnameInput comes last, although its field is declared third.
     * Passing ssidInput and hostnameInput in swapped order still compiles, because both are
     * InputNameLayout, but it wires the wrong widget to each field.
     */
    public AddNetworkBinding(Object _bindingComponent, View _root, int _localFieldCount,
        DataInitView dataInitView, ImageView icon, TextView title,
        InputNameLayout ssidInput, TextView subtitle, InputPasswordLayout passwordInput,
        InnerBlurButton submitButton, CustomSpinner securitySpinner, TitleBarBinding titleBar,
        TextView hint, InputNameLayout hostnameInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dataInitView = dataInitView;
        this.icon = icon;
        this.title = title;
        this.ssidInput = ssidInput;
        this.subtitle = subtitle;
        this.passwordInput = passwordInput;
        this.submitButton = submitButton;
        this.securitySpinner = securitySpinner;
        this.titleBar = titleBar;
        this.hint = hint;
        this.hostnameInput = hostnameInput;
    }
}
