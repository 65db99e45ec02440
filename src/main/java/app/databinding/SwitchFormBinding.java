package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.tellato.dalrivo.view.DataInitView;
import com.tellato.dalrivo.view.InnerBlurLayout;

/**
 * Base binding for a form with a switch, a checkbox and inputs. Sixteen views are stored in
 * parameter order.
 */
public abstract class SwitchFormBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final DataInitView dataInitView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final SwitchCompat enableSwitch;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final InnerBlurLayout blurPanelContent;

  @NonNull
  public final TextView selectChannel;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView extraText;

  @NonNull
  public final TextView selectChannelWidth;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final EditText wifiName;

  @NonNull
  public final EditText wifiPassword;

  /**
   * Parameters must come in this exact order; swapping two views of the same type compiles but
   * binds the wrong view.
   */
  public SwitchFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText, DataInitView dataInitView,
      LinearLayout contentLayout, SwitchCompat enableSwitch, LinearLayout actionLayout,
      AppCompatCheckBox checkBox, InnerBlurLayout blurPanelContent, TextView selectChannel,
      TextView valueText, TextView statusText, TextView extraText, TextView selectChannelWidth,
      TextView summaryText, EditText wifiName, EditText wifiPassword) {
    // _localFieldCount is passed straight through to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.dataInitView = dataInitView;
    this.contentLayout = contentLayout;
    this.enableSwitch = enableSwitch;
    this.actionLayout = actionLayout;
    this.checkBox = checkBox;
    this.blurPanelContent = blurPanelContent;
    this.selectChannel = selectChannel;
    this.valueText = valueText;
    this.statusText = statusText;
    this.extraText = extraText;
    this.selectChannelWidth = selectChannelWidth;
    this.summaryText = summaryText;
    this.wifiName = wifiName;
    this.wifiPassword = wifiPassword;
  }
}
