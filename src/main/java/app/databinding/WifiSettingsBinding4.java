/*
 * Holds a Wi-Fi settings layout of twenty-five references: four InputNameLayout and two
 * InputPasswordLayout entries, eight TextViews, five ConstraintLayout groups, three ImageViews, a
 * save InnerBlurButton, a DataInitView and an included title-bar binding. A subclass constructor
 * fills each field once. The MeshWifiViewModel is kept in mSettings, returned by getSettings and
 * supplied through the abstract setSettings.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.mesh.wifi.MeshWifiViewModel;

import com.tellato.dalrivo.view.DataInitView;
import com.tellato.dalrivo.view.InnerBlurButton;
import com.tellato.dalrivo.view.InputNameLayout;
import com.tellato.dalrivo.view.InputPasswordLayout;

public abstract class WifiSettingsBinding4 extends ViewDataBinding {
  public final DataInitView dataInitView;

  public final TextView title;

  public final ImageView icon;

  public final TextView subtitle;

  public final TextView summary;

  public final ConstraintLayout contentLayout;

  public final TextView note;

  public final InputNameLayout ssidInput;

  public final InputNameLayout nameInput;

  public final InputPasswordLayout passwordInput;

  public final InputNameLayout hostInput;

  /**
   * Shares passwordInput's type, so the compiler cannot tell the two password entries apart. In
   * the arguments it is passed after hostInput and before portInput.
   */
  public final InputPasswordLayout passwordInput24g;

  public final InputNameLayout portInput;

  public final TextView statusText;

  public final TextView hintText;

  public final ConstraintLayout footerLayout;

  public final TextView footerText;

  public final InnerBlurButton saveButton;

  public final ConstraintLayout speedLimitGroup;

  public final ConstraintLayout bottomLayout;

  public final TextView errorText;

  public final ConstraintLayout extraLayout;

  public final ImageView extraIcon;

  public final TitleBarBinding titleBar;

  public final ImageView closeIcon;

  /**
   * Public and null until assigned.
   */
  public MeshWifiViewModel mSettings;

  /**
   * Arguments run in field order. With eight TextViews and four InputNameLayouts among them, a
   * subclass that passes two same-typed views in swapped positions still compiles, so positions
   * must be checked against the layout.
   */
  public WifiSettingsBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      DataInitView dataInitView, TextView title, ImageView icon, TextView subtitle, TextView summary,
      ConstraintLayout contentLayout, TextView note, InputNameLayout ssidInput,
      InputNameLayout nameInput, InputPasswordLayout passwordInput, InputNameLayout hostInput,
      InputPasswordLayout passwordInput24g, InputNameLayout portInput, TextView statusText,
      TextView hintText, ConstraintLayout footerLayout, TextView footerText,
      InnerBlurButton saveButton, ConstraintLayout speedLimitGroup, ConstraintLayout bottomLayout,
      TextView errorText, ConstraintLayout extraLayout, ImageView extraIcon, TitleBarBinding titleBar,
      ImageView closeIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataInitView = dataInitView;
    this.title = title;
    this.icon = icon;
    this.subtitle = subtitle;
    this.summary = summary;
    this.contentLayout = contentLayout;
    this.note = note;
    this.ssidInput = ssidInput;
    this.nameInput = nameInput;
    this.passwordInput = passwordInput;
    this.hostInput = hostInput;
    this.passwordInput24g = passwordInput24g;
    this.portInput = portInput;
    this.statusText = statusText;
    this.hintText = hintText;
    this.footerLayout = footerLayout;
    this.footerText = footerText;
    this.saveButton = saveButton;
    this.speedLimitGroup = speedLimitGroup;
    this.bottomLayout = bottomLayout;
    this.errorText = errorText;
    this.extraLayout = extraLayout;
    this.extraIcon = extraIcon;
    this.titleBar = titleBar;
    this.closeIcon = closeIcon;
  }

  /**
   * Returns the stored value as is, with no copy or default.
   */
  public MeshWifiViewModel getSettings() {
    return mSettings;
  }

  /**
   * Abstract, so each concrete binding decides how the view model reaches these views.
   */
  public abstract void setSettings(MeshWifiViewModel settings);
}
