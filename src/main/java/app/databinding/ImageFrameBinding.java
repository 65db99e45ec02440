/*
 * Stores a FrameLayout and the image views on either side of it. The fields are final and are
 * filled once from the constructor arguments in the order left image, frame, right image.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ImageFrameBinding extends ViewDataBinding {

    public final android.widget.ImageView leftImage;
    public final android.widget.FrameLayout frameLayout;
    public final android.widget.ImageView rightImage;

    public ImageFrameBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView leftImage
        , android.widget.FrameLayout frameLayout
        , android.widget.ImageView rightImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftImage = leftImage;
        this.frameLayout = frameLayout;
        this.rightImage = rightImage;
    }
}
