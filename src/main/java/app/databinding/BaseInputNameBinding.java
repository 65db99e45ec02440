/*
 * Holds a hint label, a name input layout, an OK button and the nested title bar binding;
 * InputNameBinding2 finds them among its mapped views and passes them up.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.tellato.dalrivo.view.InnerBlurButton;
import com.tellato.dalrivo.view.InputNameLayout;

public abstract class BaseInputNameBinding extends ViewDataBinding {
  @NonNull
  public final TextView hintText;

  @NonNull
  public final InputNameLayout inputLayout;

  @NonNull
  public final InnerBlurButton okButton;

  @NonNull
  public final TitleBarBinding titleBarInclude;

  /**
   * The title bar binding comes last here but sits in mapped slot 1 of InputNameBinding2, so its
   * position in the array and its position in this list differ.
   */
  public BaseInputNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView hintText, InputNameLayout inputLayout, InnerBlurButton okButton,
      TitleBarBinding titleBarInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hintText = hintText;
    this.inputLayout = inputLayout;
    this.okButton = okButton;
    this.titleBarInclude = titleBarInclude;
  }
}
