/*
 * Holds a setup form with twenty-two view fields. These include four RadioHeadView options, five
 * InputNameLayout entries (inputIpAddress, inputGateway, inputDns1, inputDns2 and countryInput),
 * an InputPasswordLayout, save and cancel InnerBlurButtons, labels, values and a footer. A
 * subclass constructor fills the view fields once. The QuickSetupViewModel is kept apart in
 * mProfile, read with getProfile and supplied through the abstract setProfile.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.network.QuickSetupViewModel;

import com.tellato.dalrivo.view.InnerBlurButton;
import com.tellato.dalrivo.view.InputNameLayout;
import com.tellato.dalrivo.view.InputPasswordLayout;
import com.tellato.dalrivo.view.RadioHeadView;

public abstract class RadioProfileBinding extends ViewDataBinding {
  public final ConstraintLayout footerLayout;

  public final TextView footerText;

  public final RadioHeadView radioOne;

  public final TextView labelOne;

  public final TextView labelThree;

  public final TextView labelTwo;

  public final RadioHeadView radioThree;

  public final InputNameLayout inputDns1;

  public final InputNameLayout inputDns2;

  public final InputNameLayout inputGateway;

  public final InnerBlurButton saveButton;

  public final InputNameLayout inputIpAddress;

  public final InputNameLayout countryInput;

  public final ImageView icon;

  public final InputPasswordLayout passwordInput;

  public final TextView passwordLabel;

  public final ConstraintLayout contentLayout;

  public final InnerBlurButton cancelButton;

  public final RadioHeadView radioFour;

  public final TextView valueOne;

  public final TextView valueTwo;

  public final RadioHeadView radioTwo;

  /**
   * Public and not set by this class, so it is null until assigned.
   */
  public QuickSetupViewModel mProfile;

  /**
   * Argument order differs from field order: radioOne, labelOne, labelTwo and radioTwo come first,
   * and footerLayout and footerText come last. Five InputNameLayouts run back to back from
   * inputDns1 to countryInput. A subclass that swaps two of them still compiles but binds the
   * wrong input.
   */
  public RadioProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioHeadView radioOne, TextView labelOne, TextView labelTwo, RadioHeadView radioTwo,
      TextView labelThree, InputNameLayout inputDns1, InputNameLayout inputDns2,
      InputNameLayout inputGateway, InputNameLayout inputIpAddress, InputNameLayout countryInput,
      InputPasswordLayout passwordInput, TextView passwordLabel, ImageView icon,
      InnerBlurButton saveButton, RadioHeadView radioThree, TextView valueOne, TextView valueTwo,
      ConstraintLayout contentLayout, InnerBlurButton cancelButton, RadioHeadView radioFour,
      ConstraintLayout footerLayout, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footerLayout = footerLayout;
    this.footerText = footerText;
    this.radioOne = radioOne;
    this.labelOne = labelOne;
    this.labelThree = labelThree;
    this.labelTwo = labelTwo;
    this.radioThree = radioThree;
    this.inputDns1 = inputDns1;
    this.inputDns2 = inputDns2;
    this.inputGateway = inputGateway;
    this.saveButton = saveButton;
    this.inputIpAddress = inputIpAddress;
    this.countryInput = countryInput;
    this.icon = icon;
    this.passwordInput = passwordInput;
    this.passwordLabel = passwordLabel;
    this.contentLayout = contentLayout;
    this.cancelButton = cancelButton;
    this.radioFour = radioFour;
    this.valueOne = valueOne;
    this.valueTwo = valueTwo;
    this.radioTwo = radioTwo;
  }

  /**
   * Returns whatever is stored in mProfile, including null before any assignment.
   */
  public QuickSetupViewModel getProfile() {
    return mProfile;
  }

  /**
   * Each concrete binding decides how the view model reaches these views; this class adds no
   * binding logic for it.
   */
  public abstract void setProfile(QuickSetupViewModel profile);
}
