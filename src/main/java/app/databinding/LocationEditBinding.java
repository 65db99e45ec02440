/*
 * Holds a location EditText and the InnerBlurLayout named save. Both are set once by the subclass
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import com.tellato.dalrivo.view.InnerBlurLayout;

public abstract class LocationEditBinding extends ViewDataBinding {
  public final EditText location;

  public final InnerBlurLayout save;

  public LocationEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText location, InnerBlurLayout save) {
    super(_bindingComponent, _root, _localFieldCount);
    this.location = location;
    this.save = save;
  }
}
