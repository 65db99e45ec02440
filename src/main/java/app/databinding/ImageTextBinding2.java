/*
 * Pairs one ImageView with one TextView label. A subclass passes both to the constructor, which
 * stores them and hands the other arguments to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding2 extends ViewDataBinding {
  public final ImageView icon;

  public final TextView label;

  public ImageTextBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.label = label;
  }
}
