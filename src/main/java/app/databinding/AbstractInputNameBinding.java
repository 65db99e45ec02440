/*
 * Holds the views of a form with two InputNameLayout fields, two title texts, cancel and save
 * buttons and an included title bar, plus a ReservationViewModel slot for subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.dhcp.ReservationViewModel;

import com.tellato.dalrivo.view.InnerBlurButton;
import com.tellato.dalrivo.view.InputNameLayout;

public abstract class AbstractInputNameBinding extends ViewDataBinding {
  public final InnerBlurButton cancel;

  public final TextView devNameTitle;

  public final InputNameLayout ipAddressInputLayout;

  public final TextView nameTitle;

  public final InputNameLayout macInputLayout;

  public final InnerBlurButton save;

  public final TitleBarBinding titleBarBinding;

  /**
   * Set only through a subclass's setViewModel; getViewModel returns it unchanged, and it is null
   * before any set.
   */
  public ReservationViewModel mViewModel;

  /**
   * cancel and save share a type, as do the two InputNameLayout arguments and the two title
   * TextViews, so swapping them in a call compiles but wires the wrong views.
   */
  public AbstractInputNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      InnerBlurButton cancel, TextView devNameTitle, InputNameLayout ipAddressInputLayout,
      TextView nameTitle, InputNameLayout macInputLayout, InnerBlurButton save,
      TitleBarBinding titleBarBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.devNameTitle = devNameTitle;
    this.ipAddressInputLayout = ipAddressInputLayout;
    this.nameTitle = nameTitle;
    this.macInputLayout = macInputLayout;
    this.save = save;
    this.titleBarBinding = titleBarBinding;
  }

  public abstract void setViewModel(ReservationViewModel viewModel);

  public ReservationViewModel getViewModel() {
    return mViewModel;
  }
}
