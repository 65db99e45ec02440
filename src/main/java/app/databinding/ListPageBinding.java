package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.tellato.dalrivo.view.DataInitView;
import com.tellato.dalrivo.view.WrapToFillLinearLayout;

/**
 * Base binding for a list page with a title bar, a list area, a footer and an empty-state text. It
 * only holds the views; it does no binding logic of its own.
 */
public abstract class ListPageBinding extends ViewDataBinding {
  public final AppCompatTextView actionText;

  public final ImageView backIcon;

  public final TextView captionText;

  public final LinearLayout contentLayout;

  public final TextView detailText;

  public final DataInitView dataInitView;

  public final TextView urlCount;

  public final LinearLayout footerLayout;

  public final ImageView helpIcon;

  public final WrapToFillLinearLayout listLayout;

  public final ImageView nextIcon;

  public final ImageView refreshIcon;

  public final TitleBarBinding titleBar;

  public final TextView titleText;

  public final TextView unitText;

  public final AppCompatTextView onlineStatus;

  public final TextView valueText;

  /**
   * This constructor takes seventeen views in positional order. Many share a type (TextView,
   * ImageView), so a swapped argument still compiles but binds the wrong view.
   */
  public ListPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIcon, TextView titleText, DataInitView dataInitView, ImageView refreshIcon,
      LinearLayout contentLayout, ImageView helpIcon, AppCompatTextView actionText,
      WrapToFillLinearLayout listLayout, AppCompatTextView onlineStatus, TextView valueText,
      TextView unitText, ImageView nextIcon, TextView captionText, TextView detailText,
      TitleBarBinding titleBar, LinearLayout footerLayout, TextView urlCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.titleText = titleText;
    this.dataInitView = dataInitView;
    this.refreshIcon = refreshIcon;
    this.contentLayout = contentLayout;
    this.helpIcon = helpIcon;
    this.actionText = actionText;
    this.listLayout = listLayout;
    this.onlineStatus = onlineStatus;
    this.valueText = valueText;
    this.unitText = unitText;
    this.nextIcon = nextIcon;
    this.captionText = captionText;
    this.detailText = detailText;
    this.titleBar = titleBar;
    this.footerLayout = footerLayout;
    this.urlCount = urlCount;
  }
}
