/*
 * Base for bindings of a layout with one icon and two text views. It stores the three views that a
 * concrete subclass passes in, such as the card-rooted item binding below, and adds no behavior.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TimeStatusBaseBinding extends ViewDataBinding {
  public final ImageView icon;

  public final TextView statusView;

  public final TextView timeView;

  public TimeStatusBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView statusView, TextView timeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.statusView = statusView;
    this.timeView = timeView;
  }
}
