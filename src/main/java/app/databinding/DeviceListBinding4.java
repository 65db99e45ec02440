/*
 * Abstract binding for a device list screen with an icon, a RecyclerView, a data init view, an
 * included title bar and a PortForwardingViewModel exposed through a getter and an abstract
 * setter.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.portforward.PortForwardingViewModel;

import com.tellato.dalrivo.view.DataInitView;

public abstract class DeviceListBinding4 extends ViewDataBinding {

    public final DataInitView dataInitView;

    public final ImageView icon;

    public final RecyclerView recyclerView;

    public final TitleBarBinding titleBar;

    /**
     * getViewModel returns this field as is, so it is null until it is assigned.
     */
    public PortForwardingViewModel viewModel;

    /**
     * icon comes before dataInitView here, although the fields are declared the other way round.
     */
    public DeviceListBinding4(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView icon, DataInitView dataInitView, RecyclerView recyclerView,
        TitleBarBinding titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.dataInitView = dataInitView;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }

    public abstract void setViewModel(PortForwardingViewModel viewModel);

    public PortForwardingViewModel getViewModel() {
        return viewModel;
    }
}
