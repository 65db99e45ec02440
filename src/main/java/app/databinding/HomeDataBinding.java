/*
 * Holds typed references to the views of one layout, so callers reach each view directly instead
 * of looking it up, and has a slot for a RouterDetailViewModel. The class is abstract and only
 * stores what its constructor receives, so a concrete subclass has to supply every view.
 * ViewDataBinding provides the rebind machinery. The nested title bar is held as a binding object,
 * not a view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.router3.RouterDetailViewModel;

import com.tellato.dalrivo.view.DataInitView;

public abstract class HomeDataBinding extends ViewDataBinding {
  public final ImageView iconView;

  public final View headerView;

  public final DataInitView dataInitView;

  public final TextView titleView;

  public final TextView subtitleView;

  public final ImageView arrowIcon;

  public final TextView valueView;

  public final TextView labelView;

  public final TextView infoView;

  public final TextView statusView;

  public final RecyclerView listView;

  public final ConstraintLayout topPanel;

  public final ConstraintLayout bottomPanel;

  public final View dividerTop;

  public final View dividerBottom;

  /**
   * A nested binding object rather than a plain view; the title bar's own views are reached
   * through its fields.
   */
  public final TitleBarBinding navBar;

  public final View dividerMiddle;

  public final TextView footerView;

  public final TextView footerLabel;

  public final TextView footerValue;

  public final TextView footerInfo;

  /**
   * Not final, unlike the view references; this class never assigns it, so it stays null until a
   * subclass or caller sets it.
   */
  public RouterDetailViewModel mViewModel;

  public HomeDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, View headerView, DataInitView dataInitView, TextView titleView,
      TextView subtitleView, ImageView arrowIcon, TextView valueView, TextView labelView,
      TextView infoView, TextView statusView, RecyclerView listView, ConstraintLayout topPanel,
      ConstraintLayout bottomPanel, View dividerTop, View dividerBottom, TitleBarBinding navBar,
      View dividerMiddle, TextView footerView, TextView footerLabel, TextView footerValue,
      TextView footerInfo) {
    // Java runs the superclass constructor first. The three leading arguments go to
    // ViewDataBinding unchanged, and the rest are only stored in the final fields below.
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.headerView = headerView;
    this.dataInitView = dataInitView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.arrowIcon = arrowIcon;
    this.valueView = valueView;
    this.labelView = labelView;
    this.infoView = infoView;
    this.statusView = statusView;
    this.listView = listView;
    this.topPanel = topPanel;
    this.bottomPanel = bottomPanel;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.navBar = navBar;
    this.dividerMiddle = dividerMiddle;
    this.footerView = footerView;
    this.footerLabel = footerLabel;
    this.footerValue = footerValue;
    this.footerInfo = footerInfo;
  }
}
