/*
 * Holds a timed Wi-Fi-off screen with thirteen references: title and subtitle, a timing group with
 * hour and minute icons, an option row with an arrow and value text, a save button, a footer and
 * two dividers. A MeshWifiTimingOff entity is kept in mTimingOff and supplied through the abstract
 * setTimingOff.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.tellato.dalrivo.entity.mesh.MeshWifiTimingOff;
import com.tellato.dalrivo.view.InnerBlurButton;

public abstract class WifiTimingOffBinding extends ViewDataBinding {
  public final View bottomDivider;

  public final ImageView hourIcon;

  public final ConstraintLayout optionLayout;

  public final ConstraintLayout timingLayout;

  public final ConstraintLayout footerLayout;

  public final ImageView arrowIcon;

  public final TextView footerText;

  public final ImageView minuteIcon;

  public final InnerBlurButton saveButton;

  public final TextView subtitle;

  public final TextView title;

  public final View topDivider;

  public final TextView valueText;

  /**
   * No getter is declared, so the field is read directly. It stays null until assigned.
   */
  public MeshWifiTimingOff mTimingOff;

  /**
   * Parameter order differs from field order: title leads and bottomDivider comes last. The four
   * TextViews, three ConstraintLayouts, three ImageViews and two Views share types, so a swap
   * among them compiles unnoticed.
   */
  public WifiTimingOffBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, TextView subtitle, ConstraintLayout timingLayout, InnerBlurButton saveButton,
      ImageView hourIcon, ImageView minuteIcon, ImageView arrowIcon, ConstraintLayout optionLayout,
      TextView valueText, ConstraintLayout footerLayout, TextView footerText, View topDivider,
      View bottomDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomDivider = bottomDivider;
    this.hourIcon = hourIcon;
    this.optionLayout = optionLayout;
    this.timingLayout = timingLayout;
    this.footerLayout = footerLayout;
    this.arrowIcon = arrowIcon;
    this.footerText = footerText;
    this.minuteIcon = minuteIcon;
    this.saveButton = saveButton;
    this.subtitle = subtitle;
    this.title = title;
    this.topDivider = topDivider;
    this.valueText = valueText;
  }

  public abstract void setTimingOff(MeshWifiTimingOff timingOff);
}
