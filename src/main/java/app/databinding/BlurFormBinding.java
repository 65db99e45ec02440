/*
 * Abstract base holding the static-IP form's views for the layout's concrete binding; it keeps no
 * values of its own and binds no data.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Static IP form: address, prefix length or subnet mask, gateway and DNS servers.
 */
public abstract class BlurFormBinding extends ViewDataBinding {
    public final EditText defaultGateway;
    public final EditText ipAddress;
    public final EditText prefixLength;
    public final TextView prefixTitle;
    public final EditText primaryDns;
    public final EditText secondaryDns;
    /**
     * Both the subnet-mask input and the prefix-length input are held, each with its own title
     * view.
     */
    public final EditText subMask;
    public final TextView subMaskTitle;

    /**
     * Views arrive in alphabetical order of the field names, from defaultGateway first to
     * subMaskTitle last.
     */
    public BlurFormBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText defaultGateway, EditText ipAddress, EditText prefixLength, TextView prefixTitle, EditText primaryDns, EditText secondaryDns, EditText subMask, TextView subMaskTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.defaultGateway = defaultGateway;
        this.ipAddress = ipAddress;
        this.prefixLength = prefixLength;
        this.prefixTitle = prefixTitle;
        this.primaryDns = primaryDns;
        this.secondaryDns = secondaryDns;
        this.subMask = subMask;
        this.subMaskTitle = subMaskTitle;
    }
}
