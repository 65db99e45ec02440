/*
 * Holds the nine views of a form layout as final fields set once by the constructor: a header, a
 * blur layout, a title, three check boxes, an options layout, and username and password fields.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

import com.tellato.dalrivo.view.InnerBlurLayout;

public abstract class FormBinding extends ViewDataBinding {
  @NonNull
  public final View header;

  @NonNull
  public final InnerBlurLayout blurLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatCheckBox enableCheckBox;

  @NonNull
  public final EditText password;

  @NonNull
  public final LinearLayout optionsLayout;

  @NonNull
  public final AppCompatCheckBox secondCheckBox;

  @NonNull
  public final AppCompatCheckBox thirdCheckBox;

  @NonNull
  public final EditText username;

  /**
   * Arguments are stored by position. The three check boxes share a type, as do the two edit
   * texts, so a caller that swaps two of them still compiles but binds the wrong view.
   */
  public FormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View header, InnerBlurLayout blurLayout, TextView titleText,
      AppCompatCheckBox enableCheckBox, EditText password, LinearLayout optionsLayout,
      AppCompatCheckBox secondCheckBox, AppCompatCheckBox thirdCheckBox, EditText username) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.blurLayout = blurLayout;
    this.titleText = titleText;
    this.enableCheckBox = enableCheckBox;
    this.password = password;
    this.optionsLayout = optionsLayout;
    this.secondCheckBox = secondCheckBox;
    this.thirdCheckBox = thirdCheckBox;
    this.username = username;
  }
}
