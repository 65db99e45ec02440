/*
 * Holds references to a settings form's views: two InnerBlurButton views, many status and title
 * texts, two ImageView switches and six WifiRadioSpinner fields, plus a nested TitleBarBinding and
 * a MeshWanViewModel slot. The constructor stores every given view once. setViewModel is left to
 * subclasses, which must write mViewModel for getViewModel to return it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.mesh.wan.MeshWanViewModel;

import com.tellato.dalrivo.view.DataInitView;
import com.tellato.dalrivo.view.InnerBlurButton;
import com.tellato.dalrivo.view.WifiRadioSpinner;

public abstract class AbstractWifiSettingBinding extends ViewDataBinding {
  public final InnerBlurButton application;

  public final DataInitView dataInitView;

  public final TextView desc;

  public final ImageView hiddenSsidSwitch;

  public final TextView history;

  public final TextView hostName;

  public final ImageView muMimoSwitch;

  public final TextView linkSpeed;

  public final ConstraintLayout rootLayout;

  public final InnerBlurButton save;

  public final TextView rootTitle;

  public final TextView title2;

  /**
   * The six spinners form two groups of three, one group per band, named setting2g or setting5g
   * followed by Bandwidth, Channel or Mode.
   */
  public final WifiRadioSpinner setting2gBandwidthSpanner;

  public final TextView tvBackSub;

  public final WifiRadioSpinner setting2gChannelSpanner;

  public final TextView tvLocation;

  public final WifiRadioSpinner setting2gModeSpanner;

  public final TextView tvSubTitle;

  public final TextView tvTitle;

  public final WifiRadioSpinner setting5gBandwidthSpanner;

  public final TextView tvVoiceSub;

  public final WifiRadioSpinner setting5gChannelSpanner;

  public final TextView wifiStatus;

  public final WifiRadioSpinner setting5gModeSpanner;

  public final TitleBarBinding titleBarBinding;

  /**
   * Null until a subclass's setViewModel writes it; getViewModel returns it unchanged.
   */
  public MeshWanViewModel mViewModel;

  /**
   * The constructor takes 24 views and a title bar binding by position. Spinner arguments are
   * interleaved with TextView ones, and several TextViews sit side by side, such as tvSubTitle and
   * tvTitle, so a swap between two neighbours of the same type compiles and silently wires the
   * wrong view.
   */
  public AbstractWifiSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      InnerBlurButton application, DataInitView dataInitView, TextView desc, ImageView hiddenSsidSwitch,
      TextView history, TextView hostName, ImageView muMimoSwitch, TextView linkSpeed,
      ConstraintLayout rootLayout, InnerBlurButton save, TextView rootTitle, TextView title2,
      WifiRadioSpinner setting2gBandwidthSpanner, TextView tvBackSub, WifiRadioSpinner setting2gChannelSpanner, TextView tvLocation,
      WifiRadioSpinner setting2gModeSpanner, TextView tvSubTitle, TextView tvTitle, WifiRadioSpinner setting5gBandwidthSpanner,
      TextView tvVoiceSub, WifiRadioSpinner setting5gChannelSpanner, TextView wifiStatus,
      WifiRadioSpinner setting5gModeSpanner, TitleBarBinding titleBarBinding) {
    // Must come first; the remaining statements copy each argument into the field of the same
    // name.
    super(_bindingComponent, _root, _localFieldCount);
    this.application = application;
    this.dataInitView = dataInitView;
    this.desc = desc;
    this.hiddenSsidSwitch = hiddenSsidSwitch;
    this.history = history;
    this.hostName = hostName;
    this.muMimoSwitch = muMimoSwitch;
    this.linkSpeed = linkSpeed;
    this.rootLayout = rootLayout;
    this.save = save;
    this.rootTitle = rootTitle;
    this.title2 = title2;
    this.setting2gBandwidthSpanner = setting2gBandwidthSpanner;
    this.tvBackSub = tvBackSub;
    this.setting2gChannelSpanner = setting2gChannelSpanner;
    this.tvLocation = tvLocation;
    this.setting2gModeSpanner = setting2gModeSpanner;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.setting5gBandwidthSpanner = setting5gBandwidthSpanner;
    this.tvVoiceSub = tvVoiceSub;
    this.setting5gChannelSpanner = setting5gChannelSpanner;
    this.wifiStatus = wifiStatus;
    this.setting5gModeSpanner = setting5gModeSpanner;
    this.titleBarBinding = titleBarBinding;
  }

  public abstract void setViewModel(MeshWanViewModel viewModel);

  public MeshWanViewModel getViewModel() {
    return mViewModel;
  }
}
