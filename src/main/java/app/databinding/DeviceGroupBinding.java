package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tellato.dalrivo.view.InnerBlurLayout;

/**
 * Holds the views for a grouped device list: an icon, a list, a blur layout and a title. All four
 * are final.
 */
public abstract class DeviceGroupBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final InnerBlurLayout blurLayout;

  @NonNull
  public final TextView titleText;

  public DeviceGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, RecyclerView recyclerView, InnerBlurLayout blurLayout,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.recyclerView = recyclerView;
    this.blurLayout = blurLayout;
    this.titleText = titleText;
  }
}
