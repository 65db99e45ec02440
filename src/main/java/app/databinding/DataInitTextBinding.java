/*
 * Like the plain list binding, with a DataInitView, a RecyclerView and an included title-bar
 * binding, plus a TextView named emptyText. The constructor stores all four once in final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tellato.dalrivo.view.DataInitView;

public abstract class DataInitTextBinding extends ViewDataBinding {
  @NonNull
  public final DataInitView dataInitView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TitleBarBinding includedBinding;

  public DataInitTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DataInitView dataInitView, RecyclerView recyclerView, TextView emptyText,
      TitleBarBinding includedBinding) {
    // _localFieldCount goes straight to the base class, which uses it to track observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.dataInitView = dataInitView;
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
    this.includedBinding = includedBinding;
  }
}
