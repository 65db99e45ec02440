/*
 * Holds typed references to the thirteen views of one connection-info layout, so callers reach
 * them directly instead of looking up ids. A subclass finds the views and passes them in, and the
 * constructor stores each once in a final field. The base ViewDataBinding handles the root, the
 * binding component and rebinding. No variables or view model are declared, so callers fill in all
 * content through these fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.tellato.dalrivo.view.InnerBlurButton;

public abstract class ConnectionInfoBinding extends ViewDataBinding {
  @NonNull
  public final InnerBlurButton blurButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Barrier endBarrier;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView actionText;

  public ConnectionInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      InnerBlurButton blurButton, TextView titleText, Barrier endBarrier, TextView subtitleText,
      TextView statusText, FrameLayout contentFrame, ImageView iconImage,
      ConstraintLayout contentLayout, TextView detailText, Guideline guideline, TextView footerText,
      ImageView statusIcon, TextView actionText) {
    // The base constructor must run before any field is assigned; _localFieldCount tells it how
    // many observable fields this binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.blurButton = blurButton;
    this.titleText = titleText;
    this.endBarrier = endBarrier;
    this.subtitleText = subtitleText;
    this.statusText = statusText;
    this.contentFrame = contentFrame;
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.detailText = detailText;
    this.guideline = guideline;
    this.footerText = footerText;
    this.statusIcon = statusIcon;
    this.actionText = actionText;
  }
}
