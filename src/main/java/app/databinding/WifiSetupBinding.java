/*
 * Holds typed references to the twenty-two views of a setup form and a slot for a
 * QuickSetupViewModel. The views include six name inputs, a password input, three RadioHeadView
 * rows and two InnerBlurButtons. The constructor stores every view once. The concrete subclass
 * implements setViewModel, and getViewModel returns mViewModel as it stands, which is null until
 * set.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.network.QuickSetupViewModel;

import com.tellato.dalrivo.view.InnerBlurButton;
import com.tellato.dalrivo.view.InputNameLayout;
import com.tellato.dalrivo.view.InputPasswordLayout;
import com.tellato.dalrivo.view.RadioHeadView;

public abstract class WifiSetupBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final RadioHeadView radioHead;

  @NonNull
  public final TextView networkLabel;

  /**
   * Six fields share the InputNameLayout type, so code that reads or fills an input must choose it
   * by field name.
   */
  @NonNull
  public final InputNameLayout ssidInput;

  @NonNull
  public final InputNameLayout nameInput;

  @NonNull
  public final InputNameLayout macInput;

  @NonNull
  public final InputNameLayout ipInput;

  @NonNull
  public final InputNameLayout gatewayInput;

  @NonNull
  public final InputPasswordLayout passwordInput;

  @NonNull
  public final InputNameLayout confirmInput;

  @NonNull
  public final TextView radioLabel;

  @NonNull
  public final InnerBlurButton saveButton;

  @NonNull
  public final RadioHeadView secondRadioHead;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final ConstraintLayout formLayout;

  @NonNull
  public final InnerBlurButton cancelButton;

  @NonNull
  public final RadioHeadView thirdRadioHead;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView footnoteText;

  /**
   * The constructor never writes this field, so it stays null until it is set from outside or by
   * the subclass.
   */
  public QuickSetupViewModel mViewModel;

  /**
   * The twenty-two views follow the three base arguments in exactly the field order. Because many
   * share the TextView or InputNameLayout type, a misordered call still compiles.
   */
  public WifiSetupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText, RadioHeadView radioHead, TextView networkLabel,
      InputNameLayout ssidInput, InputNameLayout nameInput, InputNameLayout macInput,
      InputNameLayout ipInput, InputNameLayout gatewayInput, InputPasswordLayout passwordInput,
      InputNameLayout confirmInput, TextView radioLabel, InnerBlurButton saveButton,
      RadioHeadView secondRadioHead, TextView infoText, TextView tipText,
      ConstraintLayout formLayout, InnerBlurButton cancelButton, RadioHeadView thirdRadioHead,
      ConstraintLayout footerLayout, TextView headerText, TextView footnoteText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.radioHead = radioHead;
    this.networkLabel = networkLabel;
    this.ssidInput = ssidInput;
    this.nameInput = nameInput;
    this.macInput = macInput;
    this.ipInput = ipInput;
    this.gatewayInput = gatewayInput;
    this.passwordInput = passwordInput;
    this.confirmInput = confirmInput;
    this.radioLabel = radioLabel;
    this.saveButton = saveButton;
    this.secondRadioHead = secondRadioHead;
    this.infoText = infoText;
    this.tipText = tipText;
    this.formLayout = formLayout;
    this.cancelButton = cancelButton;
    this.thirdRadioHead = thirdRadioHead;
    this.footerLayout = footerLayout;
    this.headerText = headerText;
    this.footnoteText = footnoteText;
  }

  /**
   * Declared abstract so the concrete binding decides how the model is stored and which views it
   * updates.
   */
  public abstract void setViewModel(@Nullable QuickSetupViewModel viewModel);

  /**
   * Reads the field directly and triggers no rebind.
   */
  @Nullable
  public QuickSetupViewModel getViewModel() {
    return mViewModel;
  }
}
