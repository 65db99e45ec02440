/*
 * Holds a single RecyclerView reference for a layout whose only bound view is a list.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding3 extends ViewDataBinding {
    public final RecyclerView recyclerView;


    /**
     * The view is stored as given, with no null check.
     */
    public RecyclerBinding3(final Object obj, final View view, final int localFieldCount, final RecyclerView recyclerView) {
        super(obj, view, localFieldCount);
        this.recyclerView = recyclerView;
    }
}
