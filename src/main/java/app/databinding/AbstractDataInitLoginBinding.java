/*
 * Keeps the DataInitView, the fragmentContainer FrameLayout and the loginMode TextView of one
 * layout, so a subclass can hand them over once at construction.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tellato.dalrivo.view.DataInitView;

public abstract class AbstractDataInitLoginBinding extends ViewDataBinding {
  public final DataInitView dataInitView;

  public final FrameLayout fragmentContainer;

  public final TextView loginMode;

  /**
   * Arguments are stored without checks; LoginModeBinding passes them from its mapped view array.
   */
  public AbstractDataInitLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DataInitView dataInitView, FrameLayout fragmentContainer, TextView loginMode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataInitView = dataInitView;
    this.fragmentContainer = fragmentContainer;
    this.loginMode = loginMode;
  }
}
