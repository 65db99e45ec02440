/*
 * Holds the three views of an input layout (a label, a blurred input container and an address edit
 * field) in final fields, each set once by the constructor after ViewDataBinding's own setup.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tellato.dalrivo.view.InnerBlurLayout;

public abstract class InputBaseBinding extends ViewDataBinding {
    public final TextView des;
    public final InnerBlurLayout inputLayout;
    public final EditText pingAddress;

    public InputBaseBinding(Object bindingComponent, View root, int localFieldCount
        , TextView des
        , InnerBlurLayout inputLayout
        , EditText pingAddress) {
        super(bindingComponent, root, localFieldCount);
        this.des = des;
        this.inputLayout = inputLayout;
        this.pingAddress = pingAddress;
    }
}
