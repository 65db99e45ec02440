/*
 * Exposes the views of a form layout and carries a ForgetPasswordViewModel for them. The form has
 * an email input, two password inputs, a verification-code EditText, a send-code text, a submit
 * button and a nested title bar binding. The views are final and set once through the constructor.
 * The model lives in a public field that getViewModel reads back, and how it gets filled is left
 * to the subclass's setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.login.forget.ForgetPasswordViewModel;

import com.tellato.dalrivo.view.InnerBlurButton;
import com.tellato.dalrivo.view.LoginInputNameLayout;
import com.tellato.dalrivo.view.LoginInputPasswordLayout;

public abstract class LoginBinding extends ViewDataBinding {
  public final InnerBlurButton submit;

  public final TextView titleView;

  public final TextView sendCode;

  public final LoginInputNameLayout emailInput;

  public final LoginInputPasswordLayout passwordInput;

  /**
   * Same type as passwordInput; the two are told apart only by their position in the constructor's
   * parameter list.
   */
  public final LoginInputPasswordLayout confirmPasswordInput;

  public final LinearLayout formLayout;

  public final TextView hintView;

  public final TextView linkView;

  /**
   * Nested binding of the included title bar; its views are reached through this object.
   */
  public final TitleBarBinding navBar;

  public final EditText verificationCode;

  public ForgetPasswordViewModel mViewModel;

  public LoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      InnerBlurButton submit, TextView titleView, TextView sendCode,
      LoginInputNameLayout emailInput, LoginInputPasswordLayout passwordInput,
      LoginInputPasswordLayout confirmPasswordInput, LinearLayout formLayout, TextView hintView,
      TextView linkView, TitleBarBinding navBar, EditText verificationCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submit = submit;
    this.titleView = titleView;
    this.sendCode = sendCode;
    this.emailInput = emailInput;
    this.passwordInput = passwordInput;
    this.confirmPasswordInput = confirmPasswordInput;
    this.formLayout = formLayout;
    this.hintView = hintView;
    this.linkView = linkView;
    this.navBar = navBar;
    this.verificationCode = verificationCode;
  }

  public abstract void setViewModel(ForgetPasswordViewModel viewModel);

  /**
   * A plain field read, so it gives null until mViewModel has been assigned.
   */
  public ForgetPasswordViewModel getViewModel() {
    return mViewModel;
  }
}
