/*
 * Holds the title, icon, action button and description views of a panel, along with an
 * AddSlaveViewModel slot that subclasses write in setPanelModel and callers read through
 * getPanelModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.addslave.AddSlaveViewModel;

import com.tellato.dalrivo.view.InnerBlurButton;

public abstract class BaseChartPanelBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final InnerBlurButton actionButton;

  @NonNull
  public final TextView descriptionText;

  /**
   * Starts null; getPanelModel returns it unchanged.
   */
  public AddSlaveViewModel mPanelModel;

  /**
   * Views arrive by position as title, icon, button, description, so a subclass casting them from
   * a mapped array must keep that order.
   */
  public BaseChartPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ImageView iconView, InnerBlurButton actionButton,
      TextView descriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.iconView = iconView;
    this.actionButton = actionButton;
    this.descriptionText = descriptionText;
  }

  public abstract void setPanelModel(@Nullable AddSlaveViewModel panelModel);

  @Nullable
  public AddSlaveViewModel getPanelModel() {
    return mPanelModel;
  }
}
