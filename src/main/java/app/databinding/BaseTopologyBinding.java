/*
 * Abstract base holding references to the views of one layout, all public and final: a
 * SevenForkTopologyViewV1, a Spinner, a LinearLayout container, several TextView and ImageView
 * fields, a divider and an included AbstractItemBinding. It carries no binding logic. Its
 * constructor hands the component, root and local field count to ViewDataBinding, then stores each
 * of the fifteen arguments in the field of the same name.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseTopologyBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.TextView addDevice;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.widget.TextView labelText;
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final android.widget.Spinner serviceProviderSpinner;
    @NonNull
    public final android.widget.TextView domainText;
    @NonNull
    public final android.widget.TextView statusText;
    @NonNull
    public final com.tellato.dalrivo.view.SevenForkTopologyViewV1 forkTopologyView;
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final android.widget.TextView captionText;
    @NonNull
    public final android.widget.ImageView leftIcon;
    @NonNull
    public final android.widget.ImageView rightIcon;
    /**
     * routerInfo is itself a binding, not a view, so it has its own pending bindings and lifecycle
     * owner apart from this one.
     */
    @NonNull
    public final app.databinding.AbstractItemBinding routerInfo;
    @NonNull
    public final android.widget.TextView footerText;
    @NonNull
    public final android.widget.TextView actionText;

    public BaseTopologyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView addDevice
        , android.view.View divider
        , android.widget.TextView labelText
        , android.widget.LinearLayout container
        , android.widget.Spinner serviceProviderSpinner
        , android.widget.TextView domainText
        , android.widget.TextView statusText
        , com.tellato.dalrivo.view.SevenForkTopologyViewV1 forkTopologyView
        , android.widget.ImageView iconView
        , android.widget.TextView captionText
        , android.widget.ImageView leftIcon
        , android.widget.ImageView rightIcon
        , app.databinding.AbstractItemBinding routerInfo
        , android.widget.TextView footerText
        , android.widget.TextView actionText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addDevice = addDevice;
        this.divider = divider;
        this.labelText = labelText;
        this.container = container;
        this.serviceProviderSpinner = serviceProviderSpinner;
        this.domainText = domainText;
        this.statusText = statusText;
        this.forkTopologyView = forkTopologyView;
        this.iconView = iconView;
        this.captionText = captionText;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.routerInfo = routerInfo;
        this.footerText = footerText;
        this.actionText = actionText;
    }

}
