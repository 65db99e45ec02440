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

/**
 * Holds a settings screen with many spinners, labels and buttons, bound to a mesh WAN view model.
 * The constructor arguments must line up exactly with the fields they fill, because several
 * neighbours share a type and a swap would still compile.
 */
public abstract class AbstractWifiSettingBinding extends ViewDataBinding {
  public final InnerBlurButton add;

  public final DataInitView dataInitView;

  public final TextView desc;

  public final ImageView funSwitch;

  public final TextView history;

  public final TextView hostName;

  public final ImageView jwIcon;

  public final TextView linkSpeed;

  /**
   * Despite its name this field is a ConstraintLayout, not a RecyclerView; code that uses it must
   * cast or treat it as a layout.
   */
  public final ConstraintLayout recyclerView;

  public final InnerBlurButton reset;

  public final TextView rootTitle;

  public final TextView title2;

  public final WifiRadioSpinner tvBack;

  public final TextView tvBackSub;

  public final WifiRadioSpinner tvForward;

  public final TextView tvLocation;

  public final WifiRadioSpinner tvRefresh;

  public final TextView tvSubTitle;

  public final TextView tvTitle;

  public final WifiRadioSpinner tvVoice;

  public final TextView tvVoiceSub;

  public final WifiRadioSpinner wifiSettings;

  public final TextView wifiStatus;

  public final WifiRadioSpinner wifiStatusSpinner;

  public final TitleBarBinding titleBarBinding;

  /**
   * Null until setViewModel is called on the concrete binding.
   */
  public MeshWanViewModel mViewModel;

  /**
   * The long parameter list is positional. Passing two TextViews or two spinners in the wrong
   * order compiles but binds the wrong views.
   */
  public AbstractWifiSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      InnerBlurButton add, DataInitView dataInitView, TextView desc, ImageView funSwitch,
      TextView history, TextView hostName, ImageView jwIcon, TextView linkSpeed,
      ConstraintLayout recyclerView, InnerBlurButton reset, TextView rootTitle, TextView title2,
      WifiRadioSpinner tvBack, TextView tvBackSub, WifiRadioSpinner tvForward, TextView tvLocation,
      WifiRadioSpinner tvRefresh, TextView tvSubTitle, TextView tvTitle, WifiRadioSpinner tvVoice,
      TextView tvVoiceSub, WifiRadioSpinner wifiSettings, TextView wifiStatus,
      WifiRadioSpinner wifiStatusSpinner, TitleBarBinding titleBarBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.dataInitView = dataInitView;
    this.desc = desc;
    this.funSwitch = funSwitch;
    this.history = history;
    this.hostName = hostName;
    this.jwIcon = jwIcon;
    this.linkSpeed = linkSpeed;
    this.recyclerView = recyclerView;
    this.reset = reset;
    this.rootTitle = rootTitle;
    this.title2 = title2;
    this.tvBack = tvBack;
    this.tvBackSub = tvBackSub;
    this.tvForward = tvForward;
    this.tvLocation = tvLocation;
    this.tvRefresh = tvRefresh;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.tvVoice = tvVoice;
    this.tvVoiceSub = tvVoiceSub;
    this.wifiSettings = wifiSettings;
    this.wifiStatus = wifiStatus;
    this.wifiStatusSpinner = wifiStatusSpinner;
    this.titleBarBinding = titleBarBinding;
  }

  public abstract void setViewModel(MeshWanViewModel viewModel);

  public MeshWanViewModel getViewModel() {
    return mViewModel;
  }
}
