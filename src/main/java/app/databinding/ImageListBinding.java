/*
 * Holds a RecyclerView and two ImageViews named left and right, each stored once in a public final
 * field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ImageListBinding extends ViewDataBinding {
  public final ImageView leftIcon;

  public final RecyclerView recyclerView;

  public final ImageView rightIcon;

  /**
   * rightIcon comes before recyclerView in the arguments but after it among the fields.
   */
  public ImageListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftIcon, ImageView rightIcon, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftIcon = leftIcon;
    this.recyclerView = recyclerView;
    this.rightIcon = rightIcon;
  }
}
