/*
 * Abstract binding base for a list layout. It keeps the DataInitView and RecyclerView that a
 * subclass passes in, after ViewDataBinding is set up with the component, root and local field
 * count.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tellato.dalrivo.view.DataInitView;

public abstract class ListBinding extends ViewDataBinding {
    public final DataInitView dataInitView;
    public final RecyclerView recyclerView;

    public ListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , DataInitView dataInitView
            , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dataInitView = dataInitView;
        this.recyclerView = recyclerView;
    }
}
