/*
 * Holds an icon view and a RecyclerView, both fixed at construction; nothing here sets an adapter
 * or layout manager, so callers configure listView themselves.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseImageListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final RecyclerView listView;

  public BaseImageListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, RecyclerView listView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.listView = listView;
  }
}
