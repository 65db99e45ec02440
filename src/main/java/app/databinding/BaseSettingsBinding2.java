/*
 * Abstract base holding a DataInitView and seven TextView fields as public finals, with no binding
 * logic; the constructor passes the component, root and local field count to ViewDataBinding and
 * stores each view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseSettingsBinding2 extends ViewDataBinding {
    // views
    @NonNull
    public final com.tellato.dalrivo.view.DataInitView dataInitView;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.TextView statusText;
    @NonNull
    public final android.widget.TextView hintText;
    @NonNull
    public final android.widget.TextView detailText;
    @NonNull
    public final android.widget.TextView valueText;
    @NonNull
    public final android.widget.TextView footerText;

    /**
     * Seven arguments share the TextView type, so a subclass passing them out of order would
     * compile yet fill the wrong fields; the order is dataInitView, then title, subtitle, status,
     * hint, detail, value and footer.
     */
    public BaseSettingsBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , com.tellato.dalrivo.view.DataInitView dataInitView
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        , android.widget.TextView statusText
        , android.widget.TextView hintText
        , android.widget.TextView detailText
        , android.widget.TextView valueText
        , android.widget.TextView footerText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dataInitView = dataInitView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.statusText = statusText;
        this.hintText = hintText;
        this.detailText = detailText;
        this.valueText = valueText;
        this.footerText = footerText;
    }

}
