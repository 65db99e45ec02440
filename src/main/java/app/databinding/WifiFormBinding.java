/*
 * Abstract data binding for a form screen with three labelled InputNameLayout fields, two
 * CustomSpinner pickers, a submit button, a DataInitView and the included title bar's binding. A
 * concrete subclass passes the views to the constructor, which keeps each one in a final field.
 * The subclass also implements setViewModel to attach a PortForwardingViewModel, and getViewModel
 * reads the mViewModel field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.portforward.PortForwardingViewModel;

import com.tellato.dalrivo.view.CustomSpinner;
import com.tellato.dalrivo.view.DataInitView;
import com.tellato.dalrivo.view.InnerBlurButton;
import com.tellato.dalrivo.view.InputNameLayout;

public abstract class WifiFormBinding extends ViewDataBinding {

  /**
   * The constructor does not assign it, so it is null until something sets it.
   */
  public PortForwardingViewModel mViewModel;

  @NonNull
  public final DataInitView dataInitView;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final InputNameLayout inputOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final InputNameLayout inputTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final InputNameLayout inputThree;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final CustomSpinner spinnerOne;

  @NonNull
  public final InnerBlurButton submitButton;

  @NonNull
  public final TextView labelFive;

  @NonNull
  public final CustomSpinner spinnerTwo;

  @NonNull
  public final TitleBarBinding titleBar;

  /**
   * The arguments are positional, and five TextViews, three inputs and two spinners share types,
   * so arguments swapped within a type still compile.
   */
  public WifiFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DataInitView dataInitView, TextView labelOne, InputNameLayout inputOne, TextView labelTwo,
      InputNameLayout inputTwo, TextView labelThree, InputNameLayout inputThree, TextView labelFour,
      CustomSpinner spinnerOne, InnerBlurButton submitButton, TextView labelFive,
      CustomSpinner spinnerTwo, TitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataInitView = dataInitView;
    this.labelOne = labelOne;
    this.inputOne = inputOne;
    this.labelTwo = labelTwo;
    this.inputTwo = inputTwo;
    this.labelThree = labelThree;
    this.inputThree = inputThree;
    this.labelFour = labelFour;
    this.spinnerOne = spinnerOne;
    this.submitButton = submitButton;
    this.labelFive = labelFive;
    this.spinnerTwo = spinnerTwo;
    this.titleBar = titleBar;
  }

  public abstract void setViewModel(@Nullable PortForwardingViewModel viewModel);

  /**
   * Returns null until mViewModel has been assigned.
   */
  @Nullable
  public PortForwardingViewModel getViewModel() {
    return mViewModel;
  }
}
