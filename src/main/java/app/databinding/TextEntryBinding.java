package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tellato.dalrivo.view.InnerBlurLayout;

/**
 * Holds an IP address and MAC address pair with a save area and a title.
 */
public abstract class TextEntryBinding extends ViewDataBinding {
  public final EditText macAddress;

  public final InnerBlurLayout saveLayout;

  public final TextView titleText;

  public final EditText ipAddress;

  /**
   * The ipAddress comes before the macAddress in the arguments, the reverse of field order.
   */
  public TextEntryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText ipAddress, EditText macAddress, InnerBlurLayout saveLayout, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ipAddress = ipAddress;
    this.macAddress = macAddress;
    this.saveLayout = saveLayout;
    this.titleText = titleText;
  }
}
