/*
 * Abstract binding pairing a RecyclerView with a data init view and an included title bar;
 * RecyclerTitleBinding is one subclass that fills these fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tellato.dalrivo.view.DataInitView;

public abstract class DataInitRecyclerBinding2 extends ViewDataBinding {

    public final DataInitView dataInitView;

    public final RecyclerView recyclerView;

    /**
     * This is a child binding, not a view, so the title bar's own widgets are reached through it.
     */
    public final TitleBarBinding titleBar;

    public DataInitRecyclerBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        DataInitView dataInitView, RecyclerView recyclerView, TitleBarBinding titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dataInitView = dataInitView;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }

}
