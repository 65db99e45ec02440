/*
 * Holds a login form of ten references: username and password EditTexts, a password row, two
 * AppCompatCheckBoxes, two InnerBlurLayout actions, two TextViews and a background View. Each is
 * set once from the subclass constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

import com.tellato.dalrivo.view.InnerBlurLayout;

public abstract class LoginFormBinding2 extends ViewDataBinding {
  public final View background;

  public final TextView forgetPassword;

  public final InnerBlurLayout login;

  public final TextView loginModel;

  public final EditText password;

  public final LinearLayout passwordParent;

  public final AppCompatCheckBox passwordVisibility;

  public final AppCompatCheckBox rememberMe;

  public final InnerBlurLayout signUp;

  public final EditText username;

  /**
   * Arguments follow the same alphabetical order as the fields. Several pairs share a type:
   * password and username, passwordVisibility and rememberMe, login and signUp. A positional swap
   * in a subclass therefore compiles and binds the wrong view.
   */
  public LoginFormBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      View background, TextView forgetPassword, InnerBlurLayout login, TextView loginModel,
      EditText password, LinearLayout passwordParent, AppCompatCheckBox passwordVisibility,
      AppCompatCheckBox rememberMe, InnerBlurLayout signUp, EditText username) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.forgetPassword = forgetPassword;
    this.login = login;
    this.loginModel = loginModel;
    this.password = password;
    this.passwordParent = passwordParent;
    this.passwordVisibility = passwordVisibility;
    this.rememberMe = rememberMe;
    this.signUp = signUp;
    this.username = username;
  }
}
