/*
 * Holds direct references to the views of one screen layout as public final fields, so subclass
 * bindings can reach them without looking them up again. A subclass passes the found views into
 * the constructor once, and nothing in this class reads or updates them afterward.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.tellato.dalrivo.view.InnerBlurButton;

/**
 * Every field is assigned exactly once in the constructor and holds whatever the caller passed,
 * null included; this class never checks them.
 */
public abstract class AbstractConstraintBinding extends ViewDataBinding {
  public final TextView customName;

  public final ConstraintLayout cycleConfig;

  public final TextView cycleDesc;

  public final TextView nameText;

  public final ConstraintLayout editTaskName;

  public final TextView endTime;

  public final ImageView switchButton;

  public final ImageView iconImage;

  public final InnerBlurButton save;

  public final TextView selectEndTime;

  public final ConstraintLayout topContainer;

  public final TextView selectStartTime;

  public final View topline;

  public final View topline2;

  public final TextView startTime;

  public final TextView tipText;

  /**
   * This is a nested binding object rather than a view, and the title bar's own views are reached
   * through it.
   */
  public final TitleBarBinding titleBarBinding;

  /**
   * The arguments are positional and many share a type. For example, nameText and cycleDesc can be
   * swapped without any compile error.
   */
  public AbstractConstraintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView customName, ConstraintLayout cycleConfig, TextView cycleDesc, TextView nameText,
      ConstraintLayout editTaskName, TextView endTime, ImageView switchButton, ImageView iconImage,
      InnerBlurButton save, TextView selectEndTime, ConstraintLayout topContainer,
      TextView selectStartTime, View topline, View topline2, TextView startTime, TextView tipText,
      TitleBarBinding titleBarBinding) {
    // Java requires the parent constructor to run first; _localFieldCount tells ViewDataBinding
    // how many observable local fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.customName = customName;
    this.cycleConfig = cycleConfig;
    this.cycleDesc = cycleDesc;
    this.nameText = nameText;
    this.editTaskName = editTaskName;
    this.endTime = endTime;
    this.switchButton = switchButton;
    this.iconImage = iconImage;
    this.save = save;
    this.selectEndTime = selectEndTime;
    this.topContainer = topContainer;
    this.selectStartTime = selectStartTime;
    this.topline = topline;
    this.topline2 = topline2;
    this.startTime = startTime;
    this.tipText = tipText;
    this.titleBarBinding = titleBarBinding;
  }
}
