/*
 * Abstract binding that holds references to a blurred form with username, password and
 * confirmation inputs and two switches. A subclass resolves the views and passes them in, and this
 * class only stores them.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.tellato.dalrivo.view.InnerBlurLayout;

public abstract class BlurFormBinding2 extends ViewDataBinding {
  public final EditText confirmInput;

  public final InnerBlurLayout blurLayout;

  public final LinearLayout formLayout;

  public final EditText passwordInput;

  public final SwitchCompat primarySwitch;

  public final SwitchCompat useLocalAddress;

  public final EditText usernameInput;

  /**
   * The parameter order differs from the field order, so a subclass must pass views in exactly
   * this sequence. Swapping two EditText arguments would still compile but wire the wrong inputs.
   */
  public BlurFormBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      EditText confirmInput, LinearLayout formLayout, EditText passwordInput, EditText usernameInput,
      InnerBlurLayout blurLayout, SwitchCompat primarySwitch, SwitchCompat useLocalAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmInput = confirmInput;
    this.formLayout = formLayout;
    this.passwordInput = passwordInput;
    this.usernameInput = usernameInput;
    this.blurLayout = blurLayout;
    this.primarySwitch = primarySwitch;
    this.useLocalAddress = useLocalAddress;
  }
}
