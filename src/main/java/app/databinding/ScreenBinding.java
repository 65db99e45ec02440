/*
 * Abstract base for a screen binding that holds an image view, a blur layout and an embedded
 * toolbar binding as final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.tellato.dalrivo.view.InnerBlurLayout;

public abstract class ScreenBinding extends ViewDataBinding {
    public final ImageView imageView;
    public final InnerBlurLayout blurLayout;
    public final ToolbarBinding toolbarBinding;
    public ScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
        , InnerBlurLayout blurLayout
        , ToolbarBinding toolbarBinding
        ) {
        // The local field count passes straight to ViewDataBinding, and the three fields are set
        // once here and never reassigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.blurLayout = blurLayout;
        this.toolbarBinding = toolbarBinding;
    }
}
