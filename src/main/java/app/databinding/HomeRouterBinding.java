/*
 * Keeps final references to the views of one layout, including a scroll container, a spinner, a
 * topology view and one nested item binding. The class is abstract and has no behavior of its own.
 * A concrete subclass locates each view and hands it to the constructor, which forwards the first
 * three arguments to ViewDataBinding and stores the rest. It declares no view-model field, so any
 * content has to be pushed into these views directly.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.tellato.dalrivo.view.HomeRouterSpinner;
import com.tellato.dalrivo.view.InnerBlurButton;
import com.tellato.dalrivo.view.SevenForkTopologyView;

/**
 * Every field is final, so the set of views is fixed at construction and cannot be swapped
 * afterwards.
 */
public abstract class HomeRouterBinding extends ViewDataBinding {
  public final InnerBlurButton saveButton;

  public final TextView titleView;

  public final AppCompatTextView subtitleView;

  public final TextView labelView;

  public final ConstraintLayout contentLayout;

  public final ImageView leftIcon;

  public final TextView valueView;

  public final SevenForkTopologyView forkTopologyView;

  public final NestedScrollView scrollView;

  public final ImageView topIcon;

  public final View divider;

  public final ImageView routerArrow;

  public final HomeRouterSpinner routerSpinner;

  public final ConstraintLayout routerLayout;

  public final ImageView routerDisconnected;

  public final ConstraintLayout bottomLayout;

  public final ImageView bottomIcon;

  /**
   * Holds an included layout's binding, not a view; the item's views are reached through that
   * binding's own fields.
   */
  public final AbstractItemBinding routerItem;

  public final AppCompatTextView heading;

  public final TextView subDevicesCount;

  public final TextView firstValue;

  public final TextView secondValue;

  public final ConstraintLayout footerLayout;

  public final ImageView footerIcon;

  public final TextView footerText;

  /**
   * Many parameters share a type (TextView, ImageView, ConstraintLayout). A swapped argument still
   * compiles and silently wires the wrong view, so callers must keep exactly this order.
   */
  public HomeRouterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      InnerBlurButton saveButton, TextView titleView, AppCompatTextView subtitleView,
      TextView labelView, ConstraintLayout contentLayout, ImageView leftIcon, TextView valueView,
      SevenForkTopologyView forkTopologyView, NestedScrollView scrollView, ImageView topIcon,
      View divider, ImageView routerArrow, HomeRouterSpinner routerSpinner,
      ConstraintLayout routerLayout, ImageView routerDisconnected, ConstraintLayout bottomLayout,
      ImageView bottomIcon, AbstractItemBinding routerItem, AppCompatTextView heading,
      TextView subDevicesCount, TextView firstValue, TextView secondValue, ConstraintLayout footerLayout,
      ImageView footerIcon, TextView footerText) {
    // Must come before any field assignment; the superclass keeps the root view and the field
    // count.
    super(_bindingComponent, _root, _localFieldCount);
    this.saveButton = saveButton;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.labelView = labelView;
    this.contentLayout = contentLayout;
    this.leftIcon = leftIcon;
    this.valueView = valueView;
    this.forkTopologyView = forkTopologyView;
    this.scrollView = scrollView;
    this.topIcon = topIcon;
    this.divider = divider;
    this.routerArrow = routerArrow;
    this.routerSpinner = routerSpinner;
    this.routerLayout = routerLayout;
    this.routerDisconnected = routerDisconnected;
    this.bottomLayout = bottomLayout;
    this.bottomIcon = bottomIcon;
    this.routerItem = routerItem;
    this.heading = heading;
    this.subDevicesCount = subDevicesCount;
    this.firstValue = firstValue;
    this.secondValue = secondValue;
    this.footerLayout = footerLayout;
    this.footerIcon = footerIcon;
    this.footerText = footerText;
  }
}
