/*
 * Gives typed access to a list screen: a DataInitView, a RecyclerView and the nested binding of an
 * included title bar, each stored once by the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tellato.dalrivo.view.DataInitView;

public abstract class DataInitListBinding2 extends ViewDataBinding {
  @NonNull
  public final DataInitView dataInitView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A binding in its own right, not a view; the title bar's views are reached through it.
   */
  @NonNull
  public final TitleBarBinding includedBinding;

  public DataInitListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      DataInitView dataInitView, RecyclerView recyclerView, TitleBarBinding includedBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataInitView = dataInitView;
    this.recyclerView = recyclerView;
    this.includedBinding = includedBinding;
  }
}
