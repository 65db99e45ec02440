/*
 * Base binding for a screen with two SwitchCompat views, a status text, a RecyclerView and a blur
 * layout; the constructor only stores the views a subclass passes in, and no variable or listener
 * is attached here.
 */
package app.databinding;

public abstract class BaseSwitchListBinding extends androidx.databinding.ViewDataBinding {
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.SwitchCompat switchView;
    @androidx.annotation.NonNull
    public final android.widget.TextView statusText;
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView listView;
    @androidx.annotation.NonNull
    public final com.tellato.dalrivo.view.InnerBlurLayout blurLayout;
    /**
     * Separate from switchView; nothing in this class ties the two switches together.
     */
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.SwitchCompat secondSwitch;

    public BaseSwitchListBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , androidx.appcompat.widget.SwitchCompat switchView
        , android.widget.TextView statusText
        , androidx.recyclerview.widget.RecyclerView listView
        , com.tellato.dalrivo.view.InnerBlurLayout blurLayout
        , androidx.appcompat.widget.SwitchCompat secondSwitch
    ) {
        // The superclass is set up first, so the view fields are still unset while its constructor
        // runs.
        super(_bindingComponent, _root, _localFieldCount);
        this.switchView = switchView;
        this.statusText = statusText;
        this.listView = listView;
        this.blurLayout = blurLayout;
        this.secondSwitch = secondSwitch;
    }
}
