/*
 * Abstract data binding that gives a settings screen typed access to its labels, icons, dividers,
 * content and footer layouts, a DataInitView, a save button and the included title bar's binding.
 * The constructor only stores the views a concrete subclass passes in, after the base class has
 * taken the root and the local field count. The RebootViewModel is attached through setViewModel
 * and read back with getViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.tellato.dalrivo.view.DataInitView;
import com.tellato.dalrivo.view.InnerBlurButton;

import reboot.ui.RebootViewModel;

public abstract class ChannelSettingsBinding extends ViewDataBinding {

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final DataInitView dataInitView;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final InnerBlurButton saveButton;

  /**
   * It is public and is not assigned in this class, so it stays null until setViewModel's
   * implementation or some other caller sets it.
   */
  public RebootViewModel mViewModel;

  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final View dividerThree;

  @NonNull
  public final TextView labelFour;

  /**
   * This is a nested binding rather than a view, so the title bar's views are reached through that
   * binding's own fields.
   */
  @NonNull
  public final TitleBarBinding titleBar;

  public ChannelSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelOne, TextView labelTwo, ConstraintLayout contentLayout,
      DataInitView dataInitView, ImageView iconOne, ImageView iconTwo, TextView labelThree,
      ConstraintLayout footerLayout, InnerBlurButton saveButton, View dividerOne,
      View dividerTwo, View dividerThree, TextView labelFour, TitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.contentLayout = contentLayout;
    this.dataInitView = dataInitView;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.labelThree = labelThree;
    this.footerLayout = footerLayout;
    this.saveButton = saveButton;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.dividerThree = dividerThree;
    this.labelFour = labelFour;
    this.titleBar = titleBar;
  }

  public abstract void setViewModel(@Nullable RebootViewModel viewModel);

  /**
   * Returns mViewModel as it is, which can be null because nothing in this class assigns it.
   */
  @Nullable
  public RebootViewModel getViewModel() {
    return mViewModel;
  }
}
