/*
 * Binds one icon and two text views of a single layout as final fields on the ViewDataBinding
 * base.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding extends ViewDataBinding {
    public final TextView titleText;
    public final TextView subtitleText;
    public final ImageView icon;
    /**
     * The icon comes first here, although it is declared last among the fields.
     */
    public ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon
        , TextView titleText
        , TextView subtitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.icon = icon;
    }
}
