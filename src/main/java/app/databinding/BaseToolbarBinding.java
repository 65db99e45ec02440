/*
 * Base binding for an included toolbar layout that exposes its single label TextView;
 * AddRouterGuideBinding holds it as a child binding.
 */
package app.databinding;

public abstract class BaseToolbarBinding extends androidx.databinding.ViewDataBinding {
    @androidx.annotation.NonNull
    public final android.widget.TextView label;

    public BaseToolbarBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.TextView label
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
    }
}
