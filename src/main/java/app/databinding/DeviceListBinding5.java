/*
 * Holds typed references for a list screen, made up of an icon, a DataInitView, a RecyclerView and
 * an included title-bar binding, plus a slot for a ReservationViewModel. The concrete subclass
 * implements setViewModel. getViewModel returns whatever mViewModel currently holds, which is null
 * until one is set.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.dhcp.ReservationViewModel;

import com.tellato.dalrivo.view.DataInitView;

public abstract class DeviceListBinding5 extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final DataInitView dataInitView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The constructor never writes this field, so it stays null until it is set from outside or by
   * the subclass.
   */
  public ReservationViewModel mViewModel;

  @NonNull
  public final TitleBarBinding includedBinding;

  public DeviceListBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, DataInitView dataInitView, RecyclerView recyclerView,
      TitleBarBinding includedBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.dataInitView = dataInitView;
    this.recyclerView = recyclerView;
    this.includedBinding = includedBinding;
  }

  /**
   * Declared abstract so callers can supply the model through this type, while the concrete class
   * decides how it is stored and bound.
   */
  public abstract void setViewModel(@Nullable ReservationViewModel viewModel);

  @Nullable
  public ReservationViewModel getViewModel() {
    return mViewModel;
  }
}
