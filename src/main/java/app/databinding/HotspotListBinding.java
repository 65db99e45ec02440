/*
 * Abstract data binding that gives a list screen typed access to back, add and close icons, a
 * DataInitView, an InputNameLayout, a RecyclerView and the included title bar's binding. It
 * declares no variables or setters. The constructor only stores the views a concrete subclass
 * passes in, after calling the base constructor with the root and the local field count.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tellato.dalrivo.view.DataInitView;
import com.tellato.dalrivo.view.InputNameLayout;

public abstract class HotspotListBinding extends ViewDataBinding {

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final DataInitView dataInitView;

  @NonNull
  public final ImageView addIcon;

  @NonNull
  public final InputNameLayout nameLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TitleBarBinding titleBar;

  public HotspotListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIcon, DataInitView dataInitView, ImageView addIcon,
      InputNameLayout nameLayout, RecyclerView recyclerView, ImageView closeIcon,
      TitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.dataInitView = dataInitView;
    this.addIcon = addIcon;
    this.nameLayout = nameLayout;
    this.recyclerView = recyclerView;
    this.closeIcon = closeIcon;
    this.titleBar = titleBar;
  }
}
