/*
 * Holds typed references to the ten views of a form with account and password inputs, a logo, a
 * title, link texts, an error text, two blur layouts and the login button's text. The constructor
 * stores each view once. No variables or view model are declared, so callers set text, visibility
 * and listeners through these fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.tellato.dalrivo.view.InnerBlurLayout;
import com.tellato.dalrivo.view.LoginInputNameLayout;
import com.tellato.dalrivo.view.LoginInputPasswordLayout;

public abstract class LoginBinding7 extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final LoginInputNameLayout accountInput;

  @NonNull
  public final LoginInputPasswordLayout passwordInput;

  @NonNull
  public final InnerBlurLayout blurLayout;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView forgotText;

  @NonNull
  public final TextView registerText;

  /**
   * An AppCompatTextView rather than a plain TextView, so code that needs the AppCompat type can
   * use it without a cast.
   */
  @NonNull
  public final AppCompatTextView loginButtonText;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final InnerBlurLayout footerBlurLayout;

  public LoginBinding7(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, LoginInputNameLayout accountInput,
      LoginInputPasswordLayout passwordInput, InnerBlurLayout blurLayout, ImageView logoImage,
      TextView forgotText, TextView registerText, AppCompatTextView loginButtonText,
      TextView errorText, InnerBlurLayout footerBlurLayout) {
    // _localFieldCount is passed straight to the base class, which tracks that many observable
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.accountInput = accountInput;
    this.passwordInput = passwordInput;
    this.blurLayout = blurLayout;
    this.logoImage = logoImage;
    this.forgotText = forgotText;
    this.registerText = registerText;
    this.loginButtonText = loginButtonText;
    this.errorText = errorText;
    this.footerBlurLayout = footerBlurLayout;
  }
}
