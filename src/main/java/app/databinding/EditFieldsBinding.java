/*
 * Holds final references to a small form layout with two EditText fields, their labels and an
 * included header binding, all wired through the ViewDataBinding base.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tellato.dalrivo.view.InnerBlurLayout;

public abstract class EditFieldsBinding extends ViewDataBinding {
    public final InnerBlurLayout blurLayout;
    public final ImageTextBinding headerItem;
    public final TextView secondLabel;
    public final LinearLayout formLayout;
    public final EditText externalPortNumber;
    public final TextView firstLabel;
    public final EditText internalPortNumber;
    /**
     * Parameter order differs from field order: headerItem comes first and blurLayout last. The
     * two EditTexts and the two TextViews share types, so callers must match this signature, not
     * the field list, or the inputs are silently swapped.
     */
    public EditFieldsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageTextBinding headerItem
        , EditText externalPortNumber
        , EditText internalPortNumber
        , TextView firstLabel
        , TextView secondLabel
        , LinearLayout formLayout
        , InnerBlurLayout blurLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.blurLayout = blurLayout;
        this.headerItem = headerItem;
        this.secondLabel = secondLabel;
        this.formLayout = formLayout;
        this.externalPortNumber = externalPortNumber;
        this.firstLabel = firstLabel;
        this.internalPortNumber = internalPortNumber;
    }
}
