/*
 * A binding base with no view fields, only a SplashViewModel that a subclass stores through
 * setViewModel and that getViewModel returns.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.splash.SplashViewModel;

public abstract class AbstractItemViewModelBinding extends ViewDataBinding {
  public SplashViewModel mViewModel;

  public AbstractItemViewModelBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Subclasses must write mViewModel here for getViewModel to see the model.
   */
  public abstract void setViewModel(SplashViewModel viewModel);

  public SplashViewModel getViewModel() {
    return mViewModel;
  }
}
