/*
 * Abstract base that holds the four views of a save-list layout for the concrete binding to fill;
 * it binds no data itself.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.tellato.dalrivo.view.InnerBlurLayout;

/**
 * A list with an add icon, a title and a save button.
 */
public abstract class BaseSaveListBinding extends ViewDataBinding {
    public final ImageView add;
    public final RecyclerView recyclerView;
    public final InnerBlurLayout save;
    public final TextView title;

    /**
     * The fields are final and set once here, so each binding instance keeps the same views for
     * its whole life.
     */
    public BaseSaveListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView add, RecyclerView recyclerView, InnerBlurLayout save, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.add = add;
        this.recyclerView = recyclerView;
        this.save = save;
        this.title = title;
    }
}
