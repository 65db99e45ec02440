/*
 * Binds two TextViews of one layout as final fields on the ViewDataBinding base.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding extends ViewDataBinding {
    public final TextView firstText;
    public final TextView secondText;
    /**
     * Both arguments are TextViews, so swapping them compiles but exchanges the fields.
     */
    public TwoTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView firstText
        , TextView secondText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
