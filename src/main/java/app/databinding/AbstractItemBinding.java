/*
 * Base binding for an item layout that keeps final references to an image, a title, a second image
 * and a description text, all set once by the subclass constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractItemBinding extends ViewDataBinding {
    public final ImageView image;
    public final TextView title;
    public final ImageView goAhead;
    public final TextView desc;

    public AbstractItemBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView image
        , TextView title
        , ImageView goAhead
        , TextView desc
        ) {
        super(bindingComponent, root, localFieldCount);
            this.image = image;
            this.title = title;
            this.goAhead = goAhead;
            this.desc = desc;
    }
}
