/*
 * Abstract binding that holds final references to the views of a list page: text views, icons, two
 * LinearLayout items, a loading view, a wrapping linear layout and an included title bar binding.
 * A subclass resolves them, and this class only stores them without binding any data.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.tellato.dalrivo.view.DataInitView;
import com.tellato.dalrivo.view.WrapToFillLinearLayout;

public abstract class ListPageBinding extends ViewDataBinding {
  public final AppCompatTextView deviceName;

  public final ImageView backIcon;

  public final TextView timeRange;

  public final LinearLayout scheduleItem;

  public final TextView detailText;

  public final DataInitView dataInitView;

  public final TextView urlCount;

  public final LinearLayout urlItem;

  public final ImageView helpIcon;

  public final WrapToFillLinearLayout listLayout;

  public final ImageView parentalSwitch;

  public final ImageView refreshIcon;

  /**
   * Holds an included layout's binding rather than a view; that layout's views are reached through
   * it.
   */
  public final TitleBarBinding titleBar;

  public final TextView weekDays;

  public final TextView unitText;

  public final AppCompatTextView onlineStatus;

  public final TextView connectedTime;

  /**
   * Takes seventeen view arguments in an order unrelated to the field order. Several share a type
   * (TextView, ImageView, AppCompatTextView), so a misordered call still compiles and binds the
   * wrong view.
   */
  public ListPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIcon, TextView weekDays, DataInitView dataInitView, ImageView refreshIcon,
      LinearLayout scheduleItem, ImageView helpIcon, AppCompatTextView deviceName,
      WrapToFillLinearLayout listLayout, AppCompatTextView onlineStatus, TextView connectedTime,
      TextView unitText, ImageView parentalSwitch, TextView timeRange, TextView detailText,
      TitleBarBinding titleBar, LinearLayout urlItem, TextView urlCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.weekDays = weekDays;
    this.dataInitView = dataInitView;
    this.refreshIcon = refreshIcon;
    this.scheduleItem = scheduleItem;
    this.helpIcon = helpIcon;
    this.deviceName = deviceName;
    this.listLayout = listLayout;
    this.onlineStatus = onlineStatus;
    this.connectedTime = connectedTime;
    this.unitText = unitText;
    this.parentalSwitch = parentalSwitch;
    this.timeRange = timeRange;
    this.detailText = detailText;
    this.titleBar = titleBar;
    this.urlItem = urlItem;
    this.urlCount = urlCount;
  }
}
