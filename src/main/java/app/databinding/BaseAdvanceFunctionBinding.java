/*
 * Base binding for a layout with one icon view and a nullable RouterAdvanceFunction variable;
 * subclasses pass in the view and implement setAdvanceFunction.
 */
package app.databinding;

public abstract class BaseAdvanceFunctionBinding extends androidx.databinding.ViewDataBinding {
    @androidx.annotation.NonNull
    public final android.widget.ImageView icon;
    @androidx.annotation.Nullable
    public com.tellato.dalrivo.entity.RouterAdvanceFunction advanceFunction;

    public BaseAdvanceFunctionBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.ImageView icon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
    }
    public abstract void setAdvanceFunction(@androidx.annotation.Nullable com.tellato.dalrivo.entity.RouterAdvanceFunction advanceFunction);
}
