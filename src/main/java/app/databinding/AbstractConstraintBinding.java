package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.tellato.dalrivo.view.InnerBlurButton;

/**
 * Holds the views of a screen with a top container, a content area, an avatar area and a title
 * bar. The fields are fixed once the constructor runs.
 */
public abstract class AbstractConstraintBinding extends ViewDataBinding {
  public final TextView addButton;

  public final ConstraintLayout avatarLayout;

  public final TextView emailText;

  public final TextView nameText;

  public final ConstraintLayout contentLayout;

  public final TextView subText;

  public final ImageView switchButton;

  public final ImageView iconImage;

  public final InnerBlurButton confirmButton;

  public final TextView topTitle;

  public final ConstraintLayout topContainer;

  public final TextView titleText;

  /**
   * The two divider fields are typed only as View, so only View methods apply to them without a
   * cast.
   */
  public final View topline;

  public final View topline2;

  public final TextView userText;

  public final TextView tipText;

  /**
   * The nested title-bar binding must be registered as contained by the concrete subclass before
   * it can forward rebinds.
   */
  public final TitleBarBinding titleBarBinding;

  /**
   * The arguments are positional and many share a type. For example, nameText and emailText can be
   * swapped without any compile error.
   */
  public AbstractConstraintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addButton, ConstraintLayout avatarLayout, TextView emailText, TextView nameText,
      ConstraintLayout contentLayout, TextView subText, ImageView switchButton, ImageView iconImage,
      InnerBlurButton confirmButton, TextView topTitle, ConstraintLayout topContainer,
      TextView titleText, View topline, View topline2, TextView userText, TextView tipText,
      TitleBarBinding titleBarBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.avatarLayout = avatarLayout;
    this.emailText = emailText;
    this.nameText = nameText;
    this.contentLayout = contentLayout;
    this.subText = subText;
    this.switchButton = switchButton;
    this.iconImage = iconImage;
    this.confirmButton = confirmButton;
    this.topTitle = topTitle;
    this.topContainer = topContainer;
    this.titleText = titleText;
    this.topline = topline;
    this.topline2 = topline2;
    this.userText = userText;
    this.tipText = tipText;
    this.titleBarBinding = titleBarBinding;
  }
}
