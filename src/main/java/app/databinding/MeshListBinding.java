/*
 * Collects the fifteen views of a list screen plus the binding of its included title bar. These
 * include header texts and icons, three InnerBlurButtons, a DataInitView and a RecyclerView. A
 * subclass resolves the views and passes them in, and the constructor assigns each final field
 * once. Everything after construction goes through the base ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tellato.dalrivo.view.DataInitView;
import com.tellato.dalrivo.view.InnerBlurButton;

public abstract class MeshListBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final InnerBlurButton primaryButton;

  /**
   * A ConstraintLayout helper that positions other views from the ones it references and draws
   * nothing itself.
   */
  @NonNull
  public final Barrier endBarrier;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final DataInitView dataInitView;

  @NonNull
  public final InnerBlurButton secondaryButton;

  @NonNull
  public final ImageView chevronImage;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final InnerBlurButton actionButton;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ImageView arrowImage;

  /**
   * Nested binding for the included title bar; its views are reached through it, not through this
   * class.
   */
  @NonNull
  public final TitleBarBinding includedBinding;

  public MeshListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ImageView iconImage, InnerBlurButton primaryButton, Barrier endBarrier,
      ConstraintLayout contentLayout, TextView summaryText, DataInitView dataInitView,
      InnerBlurButton secondaryButton, ImageView chevronImage, TextView valueText,
      ImageView statusImage, RecyclerView recyclerView, InnerBlurButton actionButton,
      TextView hintText, ImageView arrowImage, TitleBarBinding includedBinding) {
    // Parameters arrive in field order. Three InnerBlurButton and four ImageView parameters share
    // a type, so a subclass that passes them in the wrong sequence would still compile.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.primaryButton = primaryButton;
    this.endBarrier = endBarrier;
    this.contentLayout = contentLayout;
    this.summaryText = summaryText;
    this.dataInitView = dataInitView;
    this.secondaryButton = secondaryButton;
    this.chevronImage = chevronImage;
    this.valueText = valueText;
    this.statusImage = statusImage;
    this.recyclerView = recyclerView;
    this.actionButton = actionButton;
    this.hintText = hintText;
    this.arrowImage = arrowImage;
    this.includedBinding = includedBinding;
  }
}
