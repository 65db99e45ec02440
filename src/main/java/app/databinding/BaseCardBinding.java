/*
 * Holds final references to the views of a card: a layout barrier, an indicator image, a name
 * label and a time label. A subclass finds them in the view tree and passes them up once, at
 * construction.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

public abstract class BaseCardBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView indicateImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  public BaseCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, ImageView indicateImage, TextView nameText, TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.indicateImage = indicateImage;
    this.nameText = nameText;
    this.timeText = timeText;
  }
}
