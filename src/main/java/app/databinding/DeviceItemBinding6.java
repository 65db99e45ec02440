/*
 * Holds a device row: an action button, an icon and a label, plus an AddSlaveViewModel that
 * subclasses receive through setDevice.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.addslave.AddSlaveViewModel;

import com.tellato.dalrivo.view.InnerBlurButton;

public abstract class DeviceItemBinding6 extends ViewDataBinding {
  public final InnerBlurButton actionButton;

  public final ImageView icon;

  public final TextView label;

  /**
   * Not assigned in this class, so it stays null until setDevice or other code sets it. It is
   * public and has no getter, so it is read directly.
   */
  public AddSlaveViewModel mDevice;

  public DeviceItemBinding6(Object _bindingComponent, View _root, int _localFieldCount,
      InnerBlurButton actionButton, ImageView icon, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.icon = icon;
    this.label = label;
  }

  public abstract void setDevice(AddSlaveViewModel device);
}
