/*
 * Abstract base binding for a layout with a status text, a title text, an icon and an
 * InnerBlurButton, plus a slot for an AddSlaveViewModel. The view fields are fixed in the
 * constructor. The model is a public mutable field that getDevice reads, while storing it is left
 * to setDevice, which a concrete subclass must implement.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.addslave.AddSlaveViewModel;

import com.tellato.dalrivo.view.InnerBlurButton;

public abstract class DeviceBinding extends ViewDataBinding {


    public final TextView statusText;
    public final TextView titleText;
    public final InnerBlurButton actionButton;
    public final ImageView icon;

    public DeviceBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView statusText,
                         ImageView icon, InnerBlurButton actionButton, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statusText = statusText;
        this.titleText = titleText;
        this.icon = icon;
        this.actionButton = actionButton;
    }


    public AddSlaveViewModel device;

    public AddSlaveViewModel getDevice() {
        return device;
    }

    public abstract void setDevice(AddSlaveViewModel device);
}
