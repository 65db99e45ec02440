/*
 * Base binding holding an icon, a RecyclerView and a title text; it declares no variables, and the
 * constructor only stores the three views its subclass passes in.
 */
package app.databinding;

public abstract class BaseImageListBinding2 extends androidx.databinding.ViewDataBinding {
    @androidx.annotation.NonNull
    public final android.widget.ImageView icon;
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @androidx.annotation.NonNull
    public final android.widget.TextView titleText;

    public BaseImageListBinding2(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.ImageView icon
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView titleText
    ) {
        // The local field count goes to ViewDataBinding, which sizes its observer table from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }
}
