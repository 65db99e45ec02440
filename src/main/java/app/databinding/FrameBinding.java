/*
 * Stores the two pieces of a simple container layout, a FrameLayout to place content in and an
 * included title bar binding, as final fields set once by the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FrameBinding extends ViewDataBinding {

    public final android.widget.FrameLayout frameLayout;
    public final TitleBarBinding titleBarBinding;

    public FrameBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout frameLayout
        , TitleBarBinding titleBarBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.titleBarBinding = titleBarBinding;
    }
}
