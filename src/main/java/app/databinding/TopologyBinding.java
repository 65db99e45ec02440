/*
 * Abstract base binding for a layout built around a SevenForkTopologyView. It holds that view
 * together with a Guideline, a ConstraintLayout, an ImageView, a title TextView, a divider View, a
 * RecyclerView and an included AbstractItemBinding. The constructor stores each reference once in
 * a final field. The class adds no binding logic, so variables, dirty tracking and rebinds are
 * left to subclasses and ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tellato.dalrivo.view.SevenForkTopologyView;

public abstract class TopologyBinding extends ViewDataBinding {

    public final Guideline guideline;
    public final ImageView imageView;
    public final ConstraintLayout container;
    public final SevenForkTopologyView topologyView;
    public final TextView titleText;
    public final View divider;
    public final RecyclerView recyclerView;
    /**
     * This is a nested binding rather than a view, so its views are reached through its own
     * fields.
     */
    public final AbstractItemBinding toolbar;


    public TopologyBinding(Object _bindingComponent, View _root, int _localFieldCount, Guideline guideline, ConstraintLayout container, SevenForkTopologyView topologyView,
                           View divider, RecyclerView recyclerView, ImageView imageView, AbstractItemBinding toolbar, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline = guideline;
        this.container = container;
        this.topologyView = topologyView;
        this.divider = divider;
        this.recyclerView = recyclerView;
        this.imageView = imageView;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }
}
