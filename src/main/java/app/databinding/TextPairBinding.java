/*
 * Abstract binding base holding two text views supplied by a subclass constructor, after
 * ViewDataBinding is initialised with the component, root and field count.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextPairBinding extends ViewDataBinding {
    public final TextView firstText;
    public final TextView secondText;

    public TextPairBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView firstText
            , TextView secondText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
