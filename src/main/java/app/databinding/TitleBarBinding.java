/*
 * Abstract data binding base for a title bar that stores an ImageView and a divider View after
 * handing the binding component, root and local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleBarBinding extends ViewDataBinding {

    public final ImageView mIcon;

    public final View mDivider;

    public TitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, View divider) {
        super(_bindingComponent, _root, _localFieldCount);

        this.mIcon = icon;
        this.mDivider = divider;
    }
}
