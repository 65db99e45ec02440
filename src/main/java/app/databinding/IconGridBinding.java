/*
 * Holds thirteen views of a grid layout, five icons, three labels and five dividers, as final
 * fields that the constructor fills once after passing the binding setup to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IconGridBinding extends ViewDataBinding {
  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final ImageView thirdIcon;

  @NonNull
  public final ImageView fourthIcon;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final ImageView fifthIcon;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final View thirdDivider;

  @NonNull
  public final TextView thirdLabel;

  @NonNull
  public final View fourthDivider;

  @NonNull
  public final View fifthDivider;

  /**
   * Icons, labels and dividers are interleaved in the parameter list, not grouped. Same-typed ones
   * can be swapped without a compile error, so a caller must follow this exact order: fifthIcon
   * comes after secondLabel, and thirdLabel sits between thirdDivider and fourthDivider.
   */
  public IconGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon, ImageView fourthIcon,
      View firstDivider, TextView firstLabel, TextView secondLabel, ImageView fifthIcon,
      View secondDivider, View thirdDivider, TextView thirdLabel, View fourthDivider,
      View fifthDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.fourthIcon = fourthIcon;
    this.firstDivider = firstDivider;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.fifthIcon = fifthIcon;
    this.secondDivider = secondDivider;
    this.thirdDivider = thirdDivider;
    this.thirdLabel = thirdLabel;
    this.fourthDivider = fourthDivider;
    this.fifthDivider = fifthDivider;
  }
}
