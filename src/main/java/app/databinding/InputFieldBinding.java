/*
 * Abstract binding base for an input field layout. The subclass constructor supplies the edit
 * text, its InnerBlurLayout and the label, which are stored as final fields after ViewDataBinding
 * is set up with the component, root and field count.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tellato.dalrivo.view.InnerBlurLayout;

public abstract class InputFieldBinding extends ViewDataBinding {
    public final EditText inputField;
    public final InnerBlurLayout blurLayout;
    public final TextView label;

    public InputFieldBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText inputField
        , InnerBlurLayout blurLayout
        , TextView label
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputField = inputField;
        this.blurLayout = blurLayout;
        this.label = label;
    }
}
