/*
 * Abstract base holding two ImageView fields, leftIcon and rightIcon, and two TextView fields,
 * titleText and descriptionText, as public finals. Its constructor passes the component, root and
 * local field count to ViewDataBinding and stores the four views in that order.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseTwoIconBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.ImageView leftIcon;
    @NonNull
    public final android.widget.ImageView rightIcon;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView descriptionText;

    public BaseTwoIconBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView leftIcon
        , android.widget.ImageView rightIcon
        , android.widget.TextView titleText
        , android.widget.TextView descriptionText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }

}
