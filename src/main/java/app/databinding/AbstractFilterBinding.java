/*
 * Base binding that keeps final references to the views of a filter screen, including a nested
 * toolbar binding, all supplied by a subclass constructor; it stores them and adds no behaviour of
 * its own.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tellato.dalrivo.view.DataInitView;

public abstract class AbstractFilterBinding extends ViewDataBinding {
    public final TextView titleView;
    public final LinearLayout containerLayout;
    public final DataInitView dataInitView;
    public final TextView labelView;
    public final TextView valueView;
    public final TextView hintView;
    public final TextView subtitleView;
    public final TextView footerView;
    /**
     * This is a whole binding for an included toolbar layout rather than a single view, so callers
     * reach the toolbar's views through its fields.
     */
    public final BaseToolbarBinding includeToolbar;

    public AbstractFilterBinding(Object bindingComponent, View root, int localFieldCount
        , TextView titleView
        , LinearLayout containerLayout
        , DataInitView dataInitView
        , TextView labelView
        , TextView valueView
        , TextView hintView
        , TextView subtitleView
        , TextView footerView
        , BaseToolbarBinding includeToolbar
        ) {
        // Every field is final and assigned once here, so a null passed for any view stays null
        // for the life of the binding.
        super(bindingComponent, root, localFieldCount);
            this.titleView = titleView;
            this.containerLayout = containerLayout;
            this.dataInitView = dataInitView;
            this.labelView = labelView;
            this.valueView = valueView;
            this.hintView = hintView;
            this.subtitleView = subtitleView;
            this.footerView = footerView;
            this.includeToolbar = includeToolbar;
    }
}
