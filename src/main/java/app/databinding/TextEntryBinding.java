package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tellato.dalrivo.view.InnerBlurLayout;

/**
 * Holds a username and password pair with a save area and a title.
 */
public abstract class TextEntryBinding extends ViewDataBinding {
  public final EditText password;

  public final InnerBlurLayout saveLayout;

  public final TextView titleText;

  public final EditText username;

  /**
   * The username comes before the password in the arguments, the reverse of field order.
   */
  public TextEntryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText username, EditText password, InnerBlurLayout saveLayout, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.username = username;
    this.password = password;
    this.saveLayout = saveLayout;
    this.titleText = titleText;
  }
}
