/*
 * Wraps a single RecyclerView reference; RecyclerBinding supplies it from mapped slot 2 and adds
 * its own toolbar and root fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseRecyclerBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  public BaseRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
