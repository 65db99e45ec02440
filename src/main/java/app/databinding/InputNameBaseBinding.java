/*
 * Exposes the views of a name-entry screen as final fields inside a constraint-layout root: a
 * title, an input layout with its hint text, a save button and an included title bar binding. The
 * constructor passes the binding component, root and local field count to ViewDataBinding and
 * stores each view. It declares no variables, so callers read and write these views directly.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.tellato.dalrivo.view.InnerBlurButton;
import com.tellato.dalrivo.view.InputNameLayout;

/**
 * A single named input with its hint and a save button, under a title bar.
 */
public abstract class InputNameBaseBinding extends ViewDataBinding {
    public final TextView inputHint;
    public final InputNameLayout inputLayout;
    public final ConstraintLayout rootLayout;
    public final InnerBlurButton save;
    public final TextView title;
    public final TitleBarBinding titleBarBinding;

    public InputNameBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView inputHint, InputNameLayout inputLayout, ConstraintLayout rootLayout, InnerBlurButton save, TextView title, TitleBarBinding titleBarBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputHint = inputHint;
        this.inputLayout = inputLayout;
        this.rootLayout = rootLayout;
        this.save = save;
        this.title = title;
        this.titleBarBinding = titleBarBinding;
    }
}
