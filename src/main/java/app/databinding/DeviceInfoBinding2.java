/*
 * Abstract data binding that gives a device information screen typed access to three LinearLayout
 * rows, seven text labels and the included title bar's binding. A concrete subclass finds these
 * views and passes them to the constructor, which stores each one in a final field after the base
 * class has taken the root view and the local field count.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DeviceInfoBinding2 extends ViewDataBinding {

  @NonNull
  public final LinearLayout rowOne;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final LinearLayout rowTwo;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final TextView labelFive;

  @NonNull
  public final TextView labelSix;

  @NonNull
  public final LinearLayout rowThree;

  @NonNull
  public final TextView labelSeven;

  /**
   * This is a nested binding, not a view, so the title bar's views are reached through its own
   * fields.
   */
  @NonNull
  public final TitleBarBinding titleBar;

  public DeviceInfoBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rowOne, TextView labelOne, LinearLayout rowTwo, TextView labelTwo,
      TextView labelThree, TextView labelFour, TextView labelFive, TextView labelSix,
      LinearLayout rowThree, TextView labelSeven, TitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rowOne = rowOne;
    this.labelOne = labelOne;
    this.rowTwo = rowTwo;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
    this.rowThree = rowThree;
    this.labelSeven = labelSeven;
    this.titleBar = titleBar;
  }
}
