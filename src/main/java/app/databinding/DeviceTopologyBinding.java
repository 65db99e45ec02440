/*
 * Abstract binding base for a device topology item. It holds four icons and two text views that a
 * subclass passes in, plus a DeviceTopologyInfo field for the data shown. Only the constructor is
 * defined here: it forwards the component, root and field count to ViewDataBinding and keeps the
 * views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tellato.dalrivo.entity.server.DeviceTopologyInfo;

public abstract class DeviceTopologyBinding extends ViewDataBinding {
    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final TextView nameText;
    public final ImageView thirdIcon;
    public final TextView statusText;
    public final ImageView fourthIcon;
    /**
     * Unlike the view fields, this one is not final and nothing here reads it.
     */
    public DeviceTopologyInfo deviceTopologyInfo;

    public DeviceTopologyBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView firstIcon
            , ImageView secondIcon
            , TextView nameText
            , ImageView thirdIcon
            , TextView statusText
            , ImageView fourthIcon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.nameText = nameText;
        this.thirdIcon = thirdIcon;
        this.statusText = statusText;
        this.fourthIcon = fourthIcon;
    }
}
