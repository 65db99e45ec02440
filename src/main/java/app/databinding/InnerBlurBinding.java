/*
 * Abstract data binding base holding two TextViews and an InnerBlurLayout; the constructor passes
 * the binding component, root and local field count to ViewDataBinding, then stores the three
 * views unchanged.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tellato.dalrivo.view.InnerBlurLayout;

public abstract class InnerBlurBinding extends ViewDataBinding {

    public final TextView mFirstText;
    public final TextView mSecondText;
    public final InnerBlurLayout mBlurLayout;

    public InnerBlurBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView firstText, TextView secondText, InnerBlurLayout blurLayout) {
        super(_bindingComponent, _root, _localFieldCount);

        this.mFirstText = firstText;
        this.mSecondText = secondText;
        this.mBlurLayout = blurLayout;
    }
}
