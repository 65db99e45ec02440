/*
 * Gives typed access to a layout with a name input, a password input, a submit button, three texts
 * and a nested title bar binding, and holds an AddRouterViewModel for it. The views are fixed at
 * construction. The model is set through the subclass's setViewModel and read back through
 * getViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.router4.AddRouterViewModel;

import com.tellato.dalrivo.view.InnerBlurButton;
import com.tellato.dalrivo.view.InputNameLayout;
import com.tellato.dalrivo.view.InputPasswordLayout;

public abstract class NamePasswordBinding extends ViewDataBinding {
  public final TextView titleView;

  public final InputNameLayout nameInput;

  public final InputPasswordLayout passwordInput;

  public final InnerBlurButton submitButton;

  public final TextView labelView;

  public final TextView hintView;

  public final TextView linkView;

  /**
   * Held as a binding object, so the title bar's views are reached through its fields rather than
   * directly.
   */
  public final TitleBarBinding navBar;

  public AddRouterViewModel mViewModel;

  public NamePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, InputNameLayout nameInput, InputPasswordLayout passwordInput,
      InnerBlurButton submitButton, TextView labelView, TextView hintView, TextView linkView,
      TitleBarBinding navBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.nameInput = nameInput;
    this.passwordInput = passwordInput;
    this.submitButton = submitButton;
    this.labelView = labelView;
    this.hintView = hintView;
    this.linkView = linkView;
    this.navBar = navBar;
  }

  public abstract void setViewModel(AddRouterViewModel viewModel);

  /**
   * Returns the stored field as is, which is null before any model is assigned.
   */
  public AddRouterViewModel getViewModel() {
    return mViewModel;
  }
}
