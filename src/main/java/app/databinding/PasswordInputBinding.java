/*
 * Gives typed access to a layout of three password inputs with their texts, a save button and a
 * nested title bar binding, and holds a ChangePasswordViewModel for it. The abstract class stores
 * the views once at construction. Setting the model is left to a subclass, and getViewModel
 * returns whatever was stored.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tellato.dalrivo.view.InnerBlurButton;
import com.tellato.dalrivo.view.InputPasswordLayout;

import ui.changepwd.ChangePasswordViewModel;

public abstract class PasswordInputBinding extends ViewDataBinding {
  public final TextView titleView;

  public final InputPasswordLayout passwordInput;

  public final TextView labelView;

  public final TextView hintView;

  public final InputPasswordLayout confirmInput;

  public final TextView confirmLabel;

  public final InputPasswordLayout repeatInput;

  public final InnerBlurButton saveButton;

  public final TitleBarBinding navBar;

  public ChangePasswordViewModel mViewModel;

  /**
   * passwordInput, confirmInput and repeatInput share one type, as do the four TextViews. Only the
   * argument order decides which field receives which view.
   */
  public PasswordInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, InputPasswordLayout passwordInput, TextView labelView, TextView hintView,
      InputPasswordLayout confirmInput, TextView confirmLabel, InputPasswordLayout repeatInput,
      InnerBlurButton saveButton, TitleBarBinding navBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.passwordInput = passwordInput;
    this.labelView = labelView;
    this.hintView = hintView;
    this.confirmInput = confirmInput;
    this.confirmLabel = confirmLabel;
    this.repeatInput = repeatInput;
    this.saveButton = saveButton;
    this.navBar = navBar;
  }

  public abstract void setViewModel(ChangePasswordViewModel viewModel);

  /**
   * Null until a subclass assigns mViewModel.
   */
  public ChangePasswordViewModel getViewModel() {
    return mViewModel;
  }
}
