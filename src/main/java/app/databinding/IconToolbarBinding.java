/*
 * Holds typed references to a toolbar screen's icon and next-step layout, along with an included
 * toolbar binding. The base stores them, and the concrete subclass wires in the toolbar's
 * lifecycle and rebinds.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.tellato.dalrivo.view.InnerBlurLayout;

public abstract class IconToolbarBinding extends ViewDataBinding {

    public final ImageView icon;
    public final InnerBlurLayout nextLayout;
    /**
     * This is a nested binding rather than a view, so subclasses must forward lifecycle owners and
     * rebinds to it.
     */
    public final BaseToolbarBinding toolbar;


    public IconToolbarBinding(final Object obj, final View view, final int localFieldCount, final ImageView icon, final InnerBlurLayout nextLayout, final BaseToolbarBinding toolbar) {
        super(obj, view, localFieldCount);
        this.icon = icon;
        this.nextLayout = nextLayout;
        this.toolbar = toolbar;
    }

}
