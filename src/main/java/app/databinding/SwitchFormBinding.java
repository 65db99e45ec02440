/*
 * Holds the sixteen views of a form as final fields, stored by the constructor after the binding
 * setup in ViewDataBinding. The form has an on-off switch, name and password fields with a
 * show-password check box, and security, standard, channel and channel-width rows. Each of those
 * rows is split into a select text and a layout text. The form also has a data-init view, content
 * and action layouts, and a save panel.
 */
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

public abstract class SwitchFormBinding extends ViewDataBinding {
  @NonNull
  public final TextView selectSecurity;

  @NonNull
  public final TextView securityLayout;

  @NonNull
  public final DataInitView dataInitView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final SwitchCompat wifiSwitch;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final AppCompatCheckBox showPassword;

  @NonNull
  public final InnerBlurLayout saveButton;

  @NonNull
  public final TextView selectChannel;

  @NonNull
  public final TextView selectStandard;

  @NonNull
  public final TextView standardLayout;

  @NonNull
  public final TextView channelLayout;

  @NonNull
  public final TextView selectChannelWidth;

  @NonNull
  public final TextView channelWidthLayout;

  @NonNull
  public final EditText wifiName;

  @NonNull
  public final EditText wifiPassword;

  /**
   * Ten of the sixteen parameters are TextView or EditText, so swapping two of them compiles yet
   * binds the wrong view. Callers must match this order, in which selectChannel comes before
   * selectStandard and channelLayout comes after standardLayout.
   */
  public SwitchFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView selectSecurity, TextView securityLayout, DataInitView dataInitView,
      LinearLayout contentLayout, SwitchCompat wifiSwitch, LinearLayout actionLayout,
      AppCompatCheckBox showPassword, InnerBlurLayout saveButton, TextView selectChannel,
      TextView selectStandard, TextView standardLayout, TextView channelLayout, TextView selectChannelWidth,
      TextView channelWidthLayout, EditText wifiName, EditText wifiPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectSecurity = selectSecurity;
    this.securityLayout = securityLayout;
    this.dataInitView = dataInitView;
    this.contentLayout = contentLayout;
    this.wifiSwitch = wifiSwitch;
    this.actionLayout = actionLayout;
    this.showPassword = showPassword;
    this.saveButton = saveButton;
    this.selectChannel = selectChannel;
    this.selectStandard = selectStandard;
    this.standardLayout = standardLayout;
    this.channelLayout = channelLayout;
    this.selectChannelWidth = selectChannelWidth;
    this.channelWidthLayout = channelWidthLayout;
    this.wifiName = wifiName;
    this.wifiPassword = wifiPassword;
  }
}
