/*
 * Wraps a layout whose only referenced view is one TextView, stored as text. It declares no
 * variables, so callers set the text directly on that view.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * A single text view.
 */
public abstract class TextOnlyBaseBinding extends ViewDataBinding {
    public final TextView text;

    public TextOnlyBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.text = text;
    }
}
