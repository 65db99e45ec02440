/*
 * Holds the views of a form tied to a WanViewModel: two radio headers with labels, a content
 * layout, two input layouts, an icon with status text, a spinner, a next button and the nested
 * title bar binding. All view fields are final; only the model field can be reassigned.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.tellato.dalrivo.view.CustomSpinner;
import com.tellato.dalrivo.view.InnerBlurButton;
import com.tellato.dalrivo.view.InputNameLayout;
import com.tellato.dalrivo.view.RadioHeadView;

import dalrivo.wan.WanViewModel;

public abstract class BaseWifiSettingBinding extends ViewDataBinding {
  @NonNull
  public final RadioHeadView radioHeadFirst;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final RadioHeadView radioHeadSecond;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView topLabel;

  @NonNull
  public final TextView bottomLabel;

  @NonNull
  public final InputNameLayout ssidInputLayout;

  @NonNull
  public final InputNameLayout passwordInputLayout;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final CustomSpinner spinner;

  @NonNull
  public final InnerBlurButton nextButton;

  /**
   * Public and non-final, starting null; no accessor is declared here, so callers read and assign
   * the field directly.
   */
  public WanViewModel mViewModel;

  @NonNull
  public final TitleBarBinding titleBarInclude;

  /**
   * Thirteen views arrive by position. titleBarInclude comes last here even though its field is
   * declared after mViewModel, and neighbours of the same type, such as the two radio headers or
   * the two input layouts, must not be swapped.
   */
  public BaseWifiSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioHeadView radioHeadFirst, TextView firstLabel, RadioHeadView radioHeadSecond,
      ConstraintLayout contentLayout, TextView topLabel, TextView bottomLabel,
      InputNameLayout ssidInputLayout, InputNameLayout passwordInputLayout, ImageView iconView,
      TextView statusText, CustomSpinner spinner, InnerBlurButton nextButton,
      TitleBarBinding titleBarInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radioHeadFirst = radioHeadFirst;
    this.firstLabel = firstLabel;
    this.radioHeadSecond = radioHeadSecond;
    this.contentLayout = contentLayout;
    this.topLabel = topLabel;
    this.bottomLabel = bottomLabel;
    this.ssidInputLayout = ssidInputLayout;
    this.passwordInputLayout = passwordInputLayout;
    this.iconView = iconView;
    this.statusText = statusText;
    this.spinner = spinner;
    this.nextButton = nextButton;
    this.titleBarInclude = titleBarInclude;
  }
}
