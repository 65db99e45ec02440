/*
 * Abstract base binding for a layout with name, SSID and password inputs, four TextViews, a logo
 * ImageView, a submit InnerBlurButton, a DataInitView and an included TitleBarBinding. The
 * constructor stores each reference once in a final field and does no binding itself.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tellato.dalrivo.view.DataInitView;
import com.tellato.dalrivo.view.InnerBlurButton;
import com.tellato.dalrivo.view.InputNameLayout;
import com.tellato.dalrivo.view.InputPasswordLayout;

/**
 * DataBinding 基类
 */
public abstract class WifiConfigBinding extends ViewDataBinding {

    public final DataInitView dataInitView;
    public final InputNameLayout nameInput;
    public final ImageView logoIcon;
    public final InputPasswordLayout passwordInput;
    public final TitleBarBinding titleBar;
    public final TextView statusText, hintText, titleText, tipText;
    public final InnerBlurButton submitButton;
    public final InputNameLayout ssidInput;

    /**
     * nameInput and ssidInput are both InputNameLayout, and four parameters are TextViews, so a
     * subclass that passes them in the wrong order compiles but wires up the wrong views.
     */
    public WifiConfigBinding(Object bindingComponent, View root, int localFieldCount, TextView hintText, DataInitView dataInitView,
                             TextView statusText, InputNameLayout nameInput, TextView tipText, InputPasswordLayout passwordInput,
                             InnerBlurButton submitButton, TitleBarBinding titleBar, TextView titleText, InputNameLayout ssidInput,
                             ImageView logoIcon) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.dataInitView = dataInitView;
        this.hintText = hintText;
        this.nameInput = nameInput;
        this.tipText = tipText;
        this.passwordInput = passwordInput;
        this.submitButton = submitButton;
        this.titleBar = titleBar;
        this.statusText = statusText;
        this.ssidInput = ssidInput;
        this.logoIcon = logoIcon;
    }

}
