/*
 * Base binding holding an image, a RecyclerView list and a label; it declares no variables, and
 * the constructor only stores the three views its subclass passes in.
 */
package app.databinding;

public abstract class BaseRecyclerListBinding extends androidx.databinding.ViewDataBinding {
    @androidx.annotation.NonNull
    public final android.widget.ImageView image;
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView list;
    @androidx.annotation.NonNull
    public final android.widget.TextView label;

    public BaseRecyclerListBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.ImageView image
        , androidx.recyclerview.widget.RecyclerView list
        , android.widget.TextView label
    ) {
        // The local field count goes to ViewDataBinding, which sizes its observer table from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.list = list;
        this.label = label;
    }
}
