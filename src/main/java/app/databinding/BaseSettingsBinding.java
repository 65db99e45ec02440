/*
 * Holds the views of a settings form driven by a QuickSetupViewModel: two buttons, a title and
 * subtitle, two name-and-password input pairs with their hints, and a footer with text, subtext
 * and icon. Subclasses write the model slot in setViewModel, and callers read it through
 * getViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.tellato.dalrivo.view.InnerBlurButton;
import com.tellato.dalrivo.view.InputNameLayout;
import com.tellato.dalrivo.view.InputPasswordLayout;

import app.network.QuickSetupViewModel;

public abstract class BaseSettingsBinding extends ViewDataBinding {
  @NonNull
  public final InnerBlurButton firstButton;

  @NonNull
  public final InnerBlurButton secondButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView labelText;

  /**
   * ssidLayout pairs with ssidPasswordLayout, and nameLayout with passwordLayout; each pair
   * combines a name input with a password input.
   */
  @NonNull
  public final InputNameLayout ssidLayout;

  @NonNull
  public final InputPasswordLayout ssidPasswordLayout;

  @NonNull
  public final InputNameLayout nameLayout;

  @NonNull
  public final InputPasswordLayout passwordLayout;

  @NonNull
  public final TextView hintOne;

  @NonNull
  public final TextView hintTwo;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView footerSubText;

  @NonNull
  public final ImageView footerIcon;

  /**
   * Starts null; getViewModel returns it unchanged, so a subclass's setViewModel must assign it
   * for the getter to see the model.
   */
  public QuickSetupViewModel mViewModel;

  /**
   * Sixteen views arrive by position in the order of the fields above. A subclass casting them
   * from a mapped array must keep that order, since swapping two views of the same type would
   * compile but bind the wrong view.
   */
  public BaseSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      InnerBlurButton firstButton, InnerBlurButton secondButton, TextView titleText,
      TextView subtitleText, ConstraintLayout contentLayout, TextView labelText,
      InputNameLayout ssidLayout, InputPasswordLayout ssidPasswordLayout,
      InputNameLayout nameLayout, InputPasswordLayout passwordLayout, TextView hintOne,
      TextView hintTwo, ConstraintLayout footerLayout, TextView footerText,
      TextView footerSubText, ImageView footerIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.contentLayout = contentLayout;
    this.labelText = labelText;
    this.ssidLayout = ssidLayout;
    this.ssidPasswordLayout = ssidPasswordLayout;
    this.nameLayout = nameLayout;
    this.passwordLayout = passwordLayout;
    this.hintOne = hintOne;
    this.hintTwo = hintTwo;
    this.footerLayout = footerLayout;
    this.footerText = footerText;
    this.footerSubText = footerSubText;
    this.footerIcon = footerIcon;
  }

  public abstract void setViewModel(@Nullable QuickSetupViewModel viewModel);

  @Nullable
  public QuickSetupViewModel getViewModel() {
    return mViewModel;
  }
}
