/*
 * Abstract data binding whose only view reference is a RecyclerView, which the constructor stores
 * after the base class has taken the root view and the local field count.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding6 extends ViewDataBinding {

  @NonNull
  public final RecyclerView recyclerView;

  public RecyclerBinding6(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
