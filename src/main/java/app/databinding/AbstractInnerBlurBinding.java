/*
 * Base binding holding one final reference to an InnerBlurLayout, passed in by a subclass
 * constructor together with the root view and local field count.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tellato.dalrivo.view.InnerBlurLayout;

public abstract class AbstractInnerBlurBinding extends ViewDataBinding {
    public final InnerBlurLayout innerBlurLayout;

    public AbstractInnerBlurBinding(Object bindingComponent, View root, int localFieldCount
        , InnerBlurLayout innerBlurLayout
        ) {
        super(bindingComponent, root, localFieldCount);
            this.innerBlurLayout = innerBlurLayout;
    }
}
