/*
 * Stores a data-loading view, a RecyclerView and an included toolbar binding as final fields set
 * once by the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ListContentBinding extends ViewDataBinding {

    public final com.tellato.dalrivo.view.DataInitView dataInitView;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public ListContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.tellato.dalrivo.view.DataInitView dataInitView
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , BaseToolbarBinding titleBarBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dataInitView = dataInitView;
        this.recyclerView = recyclerView;
        this.titleBarBinding = titleBarBinding;
    }
    /**
     * This is declared after the constructor but is still a final field, assigned exactly once in
     * the constructor.
     */
    public final BaseToolbarBinding titleBarBinding;
}
