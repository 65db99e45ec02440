/*
 * Abstract binding for a layout with a label, an icon, an action button and footer text. A
 * concrete subclass supplies the view references through the constructor and implements setModel
 * to attach an AddSlaveViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.addslave.AddSlaveViewModel;

import com.tellato.dalrivo.view.InnerBlurButton;

public abstract class ActionButtonBinding extends ViewDataBinding {
  public final InnerBlurButton actionButton;

  public final TextView footerText;

  public final ImageView iconView;

  public final TextView labelText;

  /**
   * Public and mutable. Nothing in this class assigns it, so it is null unless a subclass's
   * setModel stores a model.
   */
  public AddSlaveViewModel mModel;

  public ActionButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelText, ImageView iconView, InnerBlurButton actionButton, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelText = labelText;
    this.iconView = iconView;
    this.actionButton = actionButton;
    this.footerText = footerText;
  }

  public abstract void setModel(AddSlaveViewModel model);
}
