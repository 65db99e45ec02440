/*
 * Abstract base holding an icon ImageView and a label TextView as public final fields; its
 * constructor passes the component, root and local field count to ViewDataBinding and stores both
 * views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseIconTextBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final android.widget.TextView labelText;

    public BaseIconTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView iconView
        , android.widget.TextView labelText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.labelText = labelText;
    }

}
