/*
 * Keeps typed references to the six images and two texts of one layout, plus a
 * SlaveRouterTopologyInfo data field. The views are fixed once by the constructor. The data field
 * is public, not final and never set in this class.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tellato.dalrivo.entity.server.SlaveRouterTopologyInfo;

public abstract class RouterTopologyBinding extends ViewDataBinding {
  public final ImageView routerIcon;

  public final ImageView linkIcon;

  public final ImageView signalIcon;

  public final TextView routerName;

  public final ImageView lanIcon;

  public final TextView routerStatus;

  public final ImageView wanIcon;

  public final ImageView meshIcon;

  /**
   * Null until assigned from outside this class; nothing here copies its contents into the views.
   */
  public SlaveRouterTopologyInfo mTopologyInfo;

  public RouterTopologyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView routerIcon, ImageView linkIcon, ImageView signalIcon, TextView routerName,
      ImageView lanIcon, TextView routerStatus, ImageView wanIcon, ImageView meshIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.routerIcon = routerIcon;
    this.linkIcon = linkIcon;
    this.signalIcon = signalIcon;
    this.routerName = routerName;
    this.lanIcon = lanIcon;
    this.routerStatus = routerStatus;
    this.wanIcon = wanIcon;
    this.meshIcon = meshIcon;
  }
}
