/*
 * Exposes the views of a layout built around a RecyclerView, plus a slot for a TimingOffViewModel,
 * on the ViewDataBinding base. The view references are fixed at construction. The view model is
 * set later through setViewModel, whose body belongs to the concrete subclass, and read back
 * through getViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.timing.TimingOffViewModel;

import com.tellato.dalrivo.view.DataInitView;

public abstract class DeviceListBinding2 extends ViewDataBinding {
    public final ImageView backIcon;
    public final DataInitView dataInitView;
    public final TextView titleText;
    public final ImageView deviceIcon;
    public final TextView nameText;
    public final RecyclerView recyclerView;
    public final ImageView addIcon;
    public final TitleBarBinding titleBar;
    /**
     * Null until assigned; getViewModel returns whatever is stored here without checking.
     */
    public TimingOffViewModel mViewModel;
    public DeviceListBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView backIcon
        , DataInitView dataInitView
        , TextView titleText
        , ImageView deviceIcon
        , TextView nameText
        , RecyclerView recyclerView
        , ImageView addIcon
        , TitleBarBinding titleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = backIcon;
        this.dataInitView = dataInitView;
        this.titleText = titleText;
        this.deviceIcon = deviceIcon;
        this.nameText = nameText;
        this.recyclerView = recyclerView;
        this.addIcon = addIcon;
        this.titleBar = titleBar;
    }
    /**
     * Abstract: storing the value and triggering any refresh are left to the concrete binding.
     */
    public abstract void setViewModel(TimingOffViewModel viewModel);
    public TimingOffViewModel getViewModel() {
        return mViewModel;
    }
}
