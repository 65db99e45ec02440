/*
 * Abstract data binding for a choice screen with seven RadioHeadView rows, a next button and the
 * included title bar's binding. It declares no variables. The constructor only stores the views a
 * concrete subclass passes in, after the base class has taken the root and the local field count.
 * The arguments are positional and seven of them share the RadioHeadView type, so swapping two of
 * them still compiles.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.tellato.dalrivo.view.InnerBlurButton;
import com.tellato.dalrivo.view.RadioHeadView;

public abstract class RadioGroupBinding2 extends ViewDataBinding {

  @NonNull
  public final RadioHeadView radioOne;

  @NonNull
  public final RadioHeadView radioTwo;

  @NonNull
  public final InnerBlurButton nextButton;

  @NonNull
  public final RadioHeadView radioThree;

  @NonNull
  public final RadioHeadView radioFour;

  @NonNull
  public final RadioHeadView radioFive;

  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final RadioHeadView radioSix;

  @NonNull
  public final RadioHeadView radioSeven;

  public RadioGroupBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      RadioHeadView radioOne, RadioHeadView radioTwo, InnerBlurButton nextButton,
      RadioHeadView radioThree, RadioHeadView radioFour, RadioHeadView radioFive,
      TitleBarBinding titleBar, RadioHeadView radioSix, RadioHeadView radioSeven) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radioOne = radioOne;
    this.radioTwo = radioTwo;
    this.nextButton = nextButton;
    this.radioThree = radioThree;
    this.radioFour = radioFour;
    this.radioFive = radioFive;
    this.titleBar = titleBar;
    this.radioSix = radioSix;
    this.radioSeven = radioSeven;
  }
}
