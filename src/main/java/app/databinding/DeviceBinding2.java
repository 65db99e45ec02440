/*
 * Gives typed, final access to the views of one inflated layout through the ViewDataBinding base,
 * with the header held as a nested binding of an included layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DeviceBinding2 extends ViewDataBinding {
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView descriptionText;
    public final ImageView deviceIcon;
    public final TextView nameText;
    public final ImageView statusIcon;
    /**
     * Nested binding of an included layout; its own views hang off this object, not off this
     * class.
     */
    public final BaseToolbarBinding headerBinding;
    public final TextView leftText;
    public final TextView rightText;
    /**
     * Order matters: six of the nine view arguments are TextViews, so swapping two still compiles
     * but points a field at the wrong view.
     */
    public DeviceBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText
        , TextView subtitleText
        , TextView descriptionText
        , ImageView deviceIcon
        , TextView nameText
        , ImageView statusIcon
        , BaseToolbarBinding headerBinding
        , TextView leftText
        , TextView rightText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.deviceIcon = deviceIcon;
        this.nameText = nameText;
        this.statusIcon = statusIcon;
        this.headerBinding = headerBinding;
        this.leftText = leftText;
        this.rightText = rightText;
    }
}
