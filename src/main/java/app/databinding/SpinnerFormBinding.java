/*
 * Holds a form with a CustomSpinner, four InputNameLayout entries, five TextViews, a save
 * InnerBlurButton, a DataInitView, an icon and an included title-bar binding. A subclass
 * constructor supplies all fourteen references. The DhcpSettingViewModel lives in mItem, read with
 * getItem and supplied through the abstract setItem.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.dhcpsetting.DhcpSettingViewModel;

import com.tellato.dalrivo.view.CustomSpinner;
import com.tellato.dalrivo.view.DataInitView;
import com.tellato.dalrivo.view.InnerBlurButton;
import com.tellato.dalrivo.view.InputNameLayout;

public abstract class SpinnerFormBinding extends ViewDataBinding {
  public final InnerBlurButton saveButton;

  public final InputNameLayout nameInput;

  public final TextView nameLabel;

  public final InputNameLayout passwordInput;

  public final TextView passwordLabel;

  public final DataInitView dataInitView;

  public final ImageView icon;

  public final TextView title;

  public final CustomSpinner spinner;

  public final TextView saveLabel;

  public final InputNameLayout emailInput;

  public final TextView phoneLabel;

  public final InputNameLayout phoneInput;

  public final TitleBarBinding titleBar;

  /**
   * Null until assigned. It is public, so other code can replace it, and a plain assignment
   * triggers no rebind.
   */
  public DhcpSettingViewModel mItem;

  /**
   * Parameter order differs from field order: dataInitView, icon and title lead, and titleBar
   * comes last. Four InputNameLayouts and five TextViews share types, so a positional swap
   * compiles unnoticed.
   */
  public SpinnerFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DataInitView dataInitView, ImageView icon, TextView title, InputNameLayout nameInput,
      TextView nameLabel, InputNameLayout passwordInput, TextView passwordLabel, CustomSpinner spinner,
      InnerBlurButton saveButton, TextView saveLabel, InputNameLayout emailInput, TextView phoneLabel,
      InputNameLayout phoneInput, TitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.saveButton = saveButton;
    this.nameInput = nameInput;
    this.nameLabel = nameLabel;
    this.passwordInput = passwordInput;
    this.passwordLabel = passwordLabel;
    this.dataInitView = dataInitView;
    this.icon = icon;
    this.title = title;
    this.spinner = spinner;
    this.saveLabel = saveLabel;
    this.emailInput = emailInput;
    this.phoneLabel = phoneLabel;
    this.phoneInput = phoneInput;
    this.titleBar = titleBar;
  }

  /**
   * Returns the stored value as is, null included.
   */
  public DhcpSettingViewModel getItem() {
    return mItem;
  }

  public abstract void setItem(DhcpSettingViewModel item);
}
