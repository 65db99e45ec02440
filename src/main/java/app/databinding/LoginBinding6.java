/*
 * Abstract binding for a registration form. It holds name, password and confirm-password inputs, a
 * verification code field, a submit button, title, subtitle and footer texts, a form container and
 * an included title bar, plus a RegisterViewModel that is read through getViewModel and assigned
 * by a subclass's setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.register.RegisterViewModel;

import com.tellato.dalrivo.view.InnerBlurButton;
import com.tellato.dalrivo.view.LoginInputNameLayout;
import com.tellato.dalrivo.view.LoginInputPasswordLayout;

public abstract class LoginBinding6 extends ViewDataBinding {

    public final InnerBlurButton submitButton;

    public final TextView subtitle;

    public final TextView title;

    public final LoginInputNameLayout nameInput;

    public final LoginInputPasswordLayout passwordInput;

    public final LinearLayout formContainer;

    public final LoginInputPasswordLayout confirmPasswordInput;

    public final TextView footerText;

    public final TextView footerHint;

    public final TitleBarBinding titleBar;

    public final EditText verificationCode;

    /**
     * Public and mutable, and null until assigned; getViewModel returns it unchanged.
     */
    public RegisterViewModel viewModel;

    /**
     * passwordInput and confirmPasswordInput are adjacent arguments of the same type, so swapping
     * them compiles but binds each field to the other view. confirmPasswordInput is passed before
     * formContainer even though the fields are declared the other way round.
     */
    public LoginBinding6(Object _bindingComponent, View _root, int _localFieldCount,
        InnerBlurButton submitButton, TextView subtitle, TextView title,
        LoginInputNameLayout nameInput, LoginInputPasswordLayout passwordInput,
        LoginInputPasswordLayout confirmPasswordInput, LinearLayout formContainer,
        TextView footerText, TextView footerHint, TitleBarBinding titleBar, EditText verificationCode) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.subtitle = subtitle;
        this.title = title;
        this.nameInput = nameInput;
        this.passwordInput = passwordInput;
        this.confirmPasswordInput = confirmPasswordInput;
        this.formContainer = formContainer;
        this.footerText = footerText;
        this.footerHint = footerHint;
        this.titleBar = titleBar;
        this.verificationCode = verificationCode;
    }

    public abstract void setViewModel(RegisterViewModel viewModel);

    /**
     * No null check is made, so callers must handle a view model that was never set.
     */
    public RegisterViewModel getViewModel() {
        return viewModel;
    }
}
