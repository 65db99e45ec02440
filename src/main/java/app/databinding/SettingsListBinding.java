/*
 * Holds a settings menu: twenty-two LinearLayout rows, from aboutUs to wifiSetting, and one title
 * TextView, all assigned once by the constructor from views a subclass supplies. There are no
 * variables, getters or setters, so callers reach the rows through these public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SettingsListBinding extends ViewDataBinding {
  public final LinearLayout aboutUs;

  public final LinearLayout internetSetting;

  public final LinearLayout lanSet;

  public final LinearLayout logOut;

  public final LinearLayout parentControl;

  public final LinearLayout ping;

  public final LinearLayout quickSetting;

  public final LinearLayout reboot;

  public final LinearLayout restore;

  public final LinearLayout systemLog;

  public final LinearLayout timeReboot;

  /**
   * Declared after timeReboot among the fields, but passed second, right after aboutUs.
   */
  public final LinearLayout addMesh;

  /**
   * The only field that is not a LinearLayout row.
   */
  public final TextView title;

  public final LinearLayout upgrade;

  public final LinearLayout upnp;

  public final LinearLayout wifiSetting;

  public final LinearLayout cancellationAccount;

  public final LinearLayout clearCache;

  public final LinearLayout devicesManagement;

  public final LinearLayout dhcpReservation;

  public final LinearLayout dhcpV6Setting;

  public final LinearLayout forwarding;

  public final LinearLayout guestNetwork;

  /**
   * Parameters follow the rows in name order with the title after timeReboot; a subclass must pass
   * views in exactly this order, not in field order.
   */
  public SettingsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout aboutUs, LinearLayout addMesh, LinearLayout cancellationAccount, LinearLayout clearCache,
      LinearLayout devicesManagement, LinearLayout dhcpReservation, LinearLayout dhcpV6Setting, LinearLayout forwarding,
      LinearLayout guestNetwork, LinearLayout internetSetting, LinearLayout lanSet, LinearLayout logOut,
      LinearLayout parentControl, LinearLayout ping, LinearLayout quickSetting, LinearLayout reboot,
      LinearLayout restore, LinearLayout systemLog, LinearLayout timeReboot, TextView title,
      LinearLayout upgrade, LinearLayout upnp, LinearLayout wifiSetting) {
    // All but one argument are LinearLayouts, so the compiler cannot catch a misplaced row. Only
    // title differs in type.
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutUs = aboutUs;
    this.internetSetting = internetSetting;
    this.lanSet = lanSet;
    this.logOut = logOut;
    this.parentControl = parentControl;
    this.ping = ping;
    this.quickSetting = quickSetting;
    this.reboot = reboot;
    this.restore = restore;
    this.systemLog = systemLog;
    this.timeReboot = timeReboot;
    this.addMesh = addMesh;
    this.title = title;
    this.upgrade = upgrade;
    this.upnp = upnp;
    this.wifiSetting = wifiSetting;
    this.cancellationAccount = cancellationAccount;
    this.clearCache = clearCache;
    this.devicesManagement = devicesManagement;
    this.dhcpReservation = dhcpReservation;
    this.dhcpV6Setting = dhcpV6Setting;
    this.forwarding = forwarding;
    this.guestNetwork = guestNetwork;
  }
}
