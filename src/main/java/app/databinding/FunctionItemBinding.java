/*
 * Abstract binding base for a function item. It keeps one icon view and a FunctionItem field, and
 * leaves setFunctionItem for a subclass to implement.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.tellato.dalrivo.entity.FunctionItem;

public abstract class FunctionItemBinding extends ViewDataBinding {
    public final ImageView icon;
    public FunctionItem functionItem;

    public FunctionItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView icon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
    }

    public abstract void setFunctionItem(FunctionItem functionItem);
}
