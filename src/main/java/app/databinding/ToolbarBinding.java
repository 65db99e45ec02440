/*
 * Adds no views or behaviour of its own; the constructor passes the label TextView unchanged to
 * BaseToolbarBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

/**
 * The toolbar include as the screens hold it; the mapper builds TitleBinding for it.
 */
public abstract class ToolbarBinding extends BaseToolbarBinding {
    public ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView label) {
        super(_bindingComponent, _root, _localFieldCount, label);
    }
}
