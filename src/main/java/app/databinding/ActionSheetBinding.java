/*
 * Abstract data binding for a sheet with a title, a message, a close icon and a confirm button. A
 * concrete subclass passes in the views, which are stored as final fields, and implements setModel
 * to attach a QuickSetupViewModel, with mModel as the field that holds it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.network.QuickSetupViewModel;

import com.tellato.dalrivo.view.InnerBlurButton;

public abstract class ActionSheetBinding extends ViewDataBinding {

  @NonNull
  public final TextView titleText;

  @NonNull
  public final InnerBlurButton confirmButton;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView messageText;

  /**
   * This class never assigns it and has no getter, so it stays null unless a subclass or caller
   * sets it directly.
   */
  public QuickSetupViewModel mModel;

  public ActionSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, InnerBlurButton confirmButton, ImageView closeIcon,
      TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.confirmButton = confirmButton;
    this.closeIcon = closeIcon;
    this.messageText = messageText;
  }

  public abstract void setModel(@Nullable QuickSetupViewModel model);
}
