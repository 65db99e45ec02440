/*
 * Holds a single final reference to a RadioGroup, which a subclass constructor passes in along
 * with the arguments ViewDataBinding needs.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

public abstract class RadioGroupBinding extends ViewDataBinding {
  public final RadioGroup group;

  public RadioGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioGroup group) {
    super(_bindingComponent, _root, _localFieldCount);
    this.group = group;
  }
}
