/*
 * Holds typed references to the views of a device-information card. These include a reboot-success
 * layout, a rebooting text and several info lines. The abstract base only stores what the
 * constructor receives, and it ties nothing together beyond forwarding the binding arguments to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.tellato.dalrivo.view.InnerBlurLayout;

public abstract class DeviceInfoBinding extends ViewDataBinding {

    public final ImageView icon;
    public final TextView titleText;
    public final TextView subtitleText;
    public final InnerBlurLayout infoLayout;
    public final ConstraintLayout rebootSuccess;
    public final TextView rebooting;
    public final TextView infoText2;
    public final TextView infoText3;
    public final TextView infoText4;
    public final TextView infoText5;
    public final TextView infoText6;


     /**
      * The argument order is icon, title, layout, subtitle, which is not the field order, so
      * callers must follow this signature. text1 is stored in rebooting and text2 to text6 go into
      * infoText2 to infoText6, which is why no infoText1 field exists.
      */
     public DeviceInfoBinding(Object bindingComponent, View view, int id,
                                    ImageView icon,
                                    TextView title, InnerBlurLayout layout, TextView subtitle,
                                    ConstraintLayout rebootSuccess,

                                    TextView text1, TextView text2, TextView text3, TextView text4, TextView text5, TextView text6

    ) {
        super(bindingComponent, view, id);
        this.icon = icon;
        this.titleText = title;
        this.infoLayout = layout;
        this.subtitleText = subtitle;
        this.rebootSuccess = rebootSuccess;
        this.rebooting = text1;
        this.infoText2 = text2;
        this.infoText3 = text3;
        this.infoText4 = text4;
        this.infoText5 = text5;
        this.infoText6 = text6;
    }
}
