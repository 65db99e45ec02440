package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

import com.tellato.dalrivo.view.InnerBlurLayout;

/**
 * Login form views; both text inputs are EditText, so constructor order alone distinguishes user
 * name from password.
 */
public abstract class LoginFormBinding extends ViewDataBinding {

  @NonNull
  public final InnerBlurLayout formLayout;

  @NonNull
  public final EditText userNameInput;

  @NonNull
  public final LinearLayout rememberRow;

  @NonNull
  public final AppCompatCheckBox rememberMeBox;

  @NonNull
  public final EditText passwordInput;

  public LoginFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      InnerBlurLayout formLayout, EditText userNameInput, LinearLayout rememberRow,
      AppCompatCheckBox rememberMeBox, EditText passwordInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.formLayout = formLayout;
    this.userNameInput = userNameInput;
    this.rememberRow = rememberRow;
    this.rememberMeBox = rememberMeBox;
    this.passwordInput = passwordInput;
  }
}
