/*
 * Holds a list view plus a MessageViewModel variable. Subclasses decide how setting the model is
 * stored and rebound, and the getter reads the field directly.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.message.MessageViewModel;

public abstract class RecyclerViewModelBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    /**
     * The field is public and starts null, so getViewModel returns null until a subclass's
     * setViewModel or other code assigns it.
     */
    public MessageViewModel viewModel;

    public RecyclerViewModelBinding(final Object obj, final View view, final int localFieldCount, final RecyclerView recyclerView) {
        super(obj, view, localFieldCount);
        this.recyclerView = recyclerView;
    }

    public MessageViewModel getViewModel() {
        return viewModel;
    }

    /**
     * This is left abstract so the concrete binding can store the model and schedule a rebind in
     * its own way.
     */
    public abstract void setViewModel(final MessageViewModel viewModel);
}
