/*
 * Abstract data binding that exposes a login form's views: an InnerBlurLayout container, username
 * and password EditTexts, and a row holding a remember-me checkbox. A concrete subclass finds
 * these views and passes them in, and the constructor stores them as final fields after the base
 * class has taken the root and the local field count.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

import com.tellato.dalrivo.view.InnerBlurLayout;

public abstract class LoginFormBinding extends ViewDataBinding {

  @NonNull
  public final InnerBlurLayout formLayout;

  @NonNull
  public final EditText password;

  @NonNull
  public final LinearLayout rememberRow;

  @NonNull
  public final AppCompatCheckBox rememberMeBox;

  @NonNull
  public final EditText username;

  public LoginFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      InnerBlurLayout formLayout, EditText password, LinearLayout rememberRow,
      AppCompatCheckBox rememberMeBox, EditText username) {
    super(_bindingComponent, _root, _localFieldCount);
    this.formLayout = formLayout;
    this.password = password;
    this.rememberRow = rememberRow;
    this.rememberMeBox = rememberMeBox;
    this.username = username;
  }
}
