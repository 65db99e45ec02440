/*
 * Holds final references to a layout with a title, a tips text, a SwitchCompat and three nested
 * bindings of included layouts inside a blurred container, on the ViewDataBinding base.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.tellato.dalrivo.view.InnerBlurLayout;

public abstract class SwitchSettingsBinding extends ViewDataBinding {
    public final TextView titleText;
    public final TextView connectTypeTips;
    public final LinearLayout contentLayout;
    /**
     * First of three nested bindings, each of a different binding type. Their views are reached
     * through them, not through this class.
     */
    public final TwoInputBinding pppoeParent;
    public final InnerBlurLayout blurLayout;
    public final BlurFormBinding staticIpParent;
    public final BaseConnectModeBinding wan6ModelParent;
    public final SwitchCompat switchControl;
    /**
     * Nested bindings sit between plain views in this list, so arguments must follow this
     * signature exactly.
     */
    public SwitchSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText
        , TextView connectTypeTips
        , LinearLayout contentLayout
        , TwoInputBinding pppoeParent
        , InnerBlurLayout blurLayout
        , BlurFormBinding staticIpParent
        , BaseConnectModeBinding wan6ModelParent
        , SwitchCompat switchControl
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.connectTypeTips = connectTypeTips;
        this.contentLayout = contentLayout;
        this.pppoeParent = pppoeParent;
        this.blurLayout = blurLayout;
        this.staticIpParent = staticIpParent;
        this.wan6ModelParent = wan6ModelParent;
        this.switchControl = switchControl;
    }
}
