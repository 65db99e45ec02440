/*
 * Holds typed references to the parts of one layout: a Guideline, a coordinator and two constraint
 * containers, a topology view, a RecyclerView, texts, images and two nested item bindings. The
 * abstract class only stores what its constructor receives, so a subclass has to locate the views.
 * It declares no model field, so content has to be set on the views or the nested bindings
 * directly.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tellato.dalrivo.view.SevenForkTopologyView;

public abstract class TopologyBinding3 extends ViewDataBinding {
  /**
   * A Guideline only positions other views inside a ConstraintLayout and draws nothing itself.
   */
  public final Guideline guideline;

  public final CoordinatorLayout coordinatorLayout;

  public final ConstraintLayout contentLayout;

  public final SevenForkTopologyView topologyView;

  public final View topDivider;

  public final TextView titleView;

  public final ConstraintLayout infoLayout;

  public final ImageView infoIcon;

  /**
   * routerItem and secondRouterItem share the AbstractItemBinding type; each gives access to its
   * own included item's views.
   */
  public final AbstractItemBinding routerItem;

  public final RecyclerView routerList;

  public final TextView statusView;

  public final ImageView routerIcon;

  public final AbstractItemBinding secondRouterItem;

  public final View bottomDivider;

  /**
   * Fourteen view arguments follow the three superclass ones. Several share a type, so order alone
   * decides which field receives each view.
   */
  public TopologyBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, CoordinatorLayout coordinatorLayout, ConstraintLayout contentLayout,
      SevenForkTopologyView topologyView, View topDivider, TextView titleView,
      ConstraintLayout infoLayout, ImageView infoIcon, AbstractItemBinding routerItem,
      RecyclerView routerList, TextView statusView, ImageView routerIcon,
      AbstractItemBinding secondRouterItem, View bottomDivider) {
    // Runs first, as Java requires; the superclass keeps the root and field count, and the fields
    // below are only assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.coordinatorLayout = coordinatorLayout;
    this.contentLayout = contentLayout;
    this.topologyView = topologyView;
    this.topDivider = topDivider;
    this.titleView = titleView;
    this.infoLayout = infoLayout;
    this.infoIcon = infoIcon;
    this.routerItem = routerItem;
    this.routerList = routerList;
    this.statusView = statusView;
    this.routerIcon = routerIcon;
    this.secondRouterItem = secondRouterItem;
    this.bottomDivider = bottomDivider;
  }
}
