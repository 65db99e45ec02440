/*
 * Base binding that keeps final references to five views of a button layout (a blur button, its
 * image, a title, the title's wrapping layout and a description), all handed in by a subclass
 * constructor that finds them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.tellato.dalrivo.view.InnerBlurButton;

public abstract class AbstractButtonBinding extends ViewDataBinding {
    public final InnerBlurButton button;
    public final ImageView drawable;
    public final TextView title;
    public final ConstraintLayout wrapTitle;
    public final TextView description;

    public AbstractButtonBinding(Object bindingComponent, View root, int localFieldCount
        , InnerBlurButton button
        , ImageView drawable
        , TextView title
        , ConstraintLayout wrapTitle
        , TextView description
        ) {
        // Java requires the super call first, and since the view fields are final this constructor
        // is the only place they are ever set.
        super(bindingComponent, root, localFieldCount);
            this.button = button;
            this.drawable = drawable;
            this.title = title;
            this.wrapTitle = wrapTitle;
            this.description = description;
    }
}
