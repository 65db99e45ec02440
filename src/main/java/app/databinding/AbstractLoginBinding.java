/*
 * Base binding for an input row that keeps final references to an icon, an error text, the
 * editable field and a title, all set once from the subclass constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractLoginBinding extends ViewDataBinding {
    public final ImageView drawable;
    public final TextView inputError;
    public final EditText editText;
    public final TextView title;

    public AbstractLoginBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView drawable
        , TextView inputError
        , EditText editText
        , TextView title
        ) {
        // The super call has to come first; after it the four final fields stay fixed for the
        // binding's lifetime.
        super(bindingComponent, root, localFieldCount);
            this.drawable = drawable;
            this.inputError = inputError;
            this.editText = editText;
            this.title = title;
    }
}
