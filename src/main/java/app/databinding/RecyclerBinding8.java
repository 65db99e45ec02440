/*
 * Abstract binding that holds a single RecyclerView reference passed in by a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding8 extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public RecyclerBinding8(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
