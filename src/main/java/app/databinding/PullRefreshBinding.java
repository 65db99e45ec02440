/*
 * Abstract base binding that keeps an ImageView (pullIcon) and a RecyclerView as final fields.
 * Each is set once in the constructor from the views a subclass has resolved.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PullRefreshBinding extends ViewDataBinding {


    public final RecyclerView recyclerView;
    public final ImageView pullIcon;

    public PullRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView pullIcon, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pullIcon = pullIcon;
        this.recyclerView = recyclerView;
    }
}
