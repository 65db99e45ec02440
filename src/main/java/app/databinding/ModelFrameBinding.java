/*
 * Abstract binding for a frame container under an included title bar, carrying a
 * QuickSetupViewModel. getModel returns whatever is in mModel, and setModel is left to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import app.network.QuickSetupViewModel;

public abstract class ModelFrameBinding extends ViewDataBinding {
  public final FrameLayout container;

  public final TitleBarBinding titleBar;

  /**
   * Null until something stores a model; getModel returns it as is.
   */
  public QuickSetupViewModel mModel;

  public ModelFrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, TitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.titleBar = titleBar;
  }

  public abstract void setModel(QuickSetupViewModel model);

  public QuickSetupViewModel getModel() {
    return mModel;
  }
}
