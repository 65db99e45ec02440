package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tellato.dalrivo.view.DataInitView;

/**
 * Base binding holding two lists separated by a spaceLine view, plus an included title bar.
 */
public abstract class TwoListBinding extends ViewDataBinding {

    public final DataInitView dataInitView;

    public final RecyclerView listView;

    public final RecyclerView recyclerView2;

    public final View spaceLine;

    public final TitleBarBinding titleBar;

    /**
     * The two RecyclerViews are told apart only by position: listView comes first, then
     * recyclerView2.
     */
    public TwoListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        DataInitView dataInitView, RecyclerView listView, RecyclerView recyclerView2, View spaceLine,
        TitleBarBinding titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dataInitView = dataInitView;
        this.listView = listView;
        this.recyclerView2 = recyclerView2;
        this.spaceLine = spaceLine;
        this.titleBar = titleBar;
    }
}
