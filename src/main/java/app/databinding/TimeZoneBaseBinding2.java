/*
 * Stores four views of one layout, passed once through the constructor: an InnerBlurLayout, two
 * TextViews and a CustomSpinner. Subclasses locate the views and handle rebinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tellato.dalrivo.view.CustomSpinner;
import com.tellato.dalrivo.view.InnerBlurLayout;

public abstract class TimeZoneBaseBinding2 extends ViewDataBinding {
  public final InnerBlurLayout blurLayout;

  public final TextView titleView;

  public final TextView subtitleView;

  public final CustomSpinner timeZoneSpinner;

  /**
   * titleView and subtitleView share a type, so swapping them at a call site compiles but wires
   * the wrong text.
   */
  public TimeZoneBaseBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      InnerBlurLayout blurLayout, TextView titleView, TextView subtitleView,
      CustomSpinner timeZoneSpinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurLayout = blurLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.timeZoneSpinner = timeZoneSpinner;
  }
}
