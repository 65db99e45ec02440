/*
 * Abstract data binding base that only holds two view references, a DataInitView and a
 * RecyclerView; its constructor forwards the binding component, root view and local field count to
 * ViewDataBinding and stores both views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tellato.dalrivo.view.DataInitView;

public abstract class DataInitBinding extends ViewDataBinding {

    public final DataInitView mDataInitView;

    public final RecyclerView mRecyclerView;

    public DataInitBinding(Object _bindingComponent, View _root, int _localFieldCount, DataInitView dataInitView, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);

        this.mDataInitView = dataInitView;
        this.mRecyclerView = recyclerView;
    }
}
