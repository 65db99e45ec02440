/*
 * Holds an icon, a title, a blur layout, a description and the nested toolbar binding of one
 * screen, each passed up by a subclass and kept final.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.tellato.dalrivo.view.InnerBlurLayout;

public abstract class BaseInnerBlurBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final InnerBlurLayout blurLayout;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ToolbarBinding toolbarInclude;

  /**
   * Parameter order must match the order in which a subclass casts its mapped views; blurLayout
   * sits between the two text views.
   */
  public BaseInnerBlurBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, TextView titleText, InnerBlurLayout blurLayout, TextView descriptionText,
      ToolbarBinding toolbarInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.titleText = titleText;
    this.blurLayout = blurLayout;
    this.descriptionText = descriptionText;
    this.toolbarInclude = toolbarInclude;
  }
}
