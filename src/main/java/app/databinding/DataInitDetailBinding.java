/*
 * Holds typed references to every view of a detail screen so callers can reach them without
 * looking views up by id. The abstract class only stores what its constructor receives and passes
 * the binding component, root view and observed-field count to ViewDataBinding. A concrete
 * subclass supplies the views, and it must pass them in the constructor's parameter order, which
 * differs from the order the fields are declared in. All view fields are final, so each is
 * assigned exactly once, here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tellato.dalrivo.view.DataInitView;

public abstract class DataInitDetailBinding extends ViewDataBinding {

    /**
     * A nested binding for an included title bar rather than a plain View, so its own views are
     * reached through it.
     */
    public final TitleBarBinding itemBinding;
    public final RecyclerView recyclerView;

    public final TextView titleText;
    public final TextView subtitleText;
    public final ImageView icon;
    public final TextView valueText;
    public final TextView valueSubText;
    public final TextView actionText;
    public final TextView hintText;
    public final TextView footerText;
    public final TextView footerSubText;

    /**
     * Parameters are matched by position, not by name: for example headerView is the fourth
     * argument and dataInitView the fifth, while recyclerView sits thirteenth even though its
     * field is declared near the top. Any argument may be null if the layout lacks that view,
     * because nothing here checks it.
     */
    public DataInitDetailBinding(final Object obj, final View view, final int localFieldCount, final View headerView, final DataInitView dataInitView, final TextView titleText, final TextView subtitleText, final ImageView icon, final TextView valueText, final TextView valueSubText, final TextView actionText, final TextView hintText, final RecyclerView recyclerView, final ConstraintLayout topLayout, final ConstraintLayout bottomLayout, final View dividerTop, final View dividerBottom, final TitleBarBinding itemBinding, final View footerView, final TextView footerText, final TextView footerSubText, final TextView statusText, final TextView statusSubText) {
        super(obj, view, localFieldCount);
        this.headerView = headerView;
        this.dataInitView = dataInitView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.icon = icon;
        this.valueText = valueText;
        this.valueSubText = valueSubText;
        this.actionText = actionText;
        this.hintText = hintText;
        this.recyclerView = recyclerView;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.itemBinding = itemBinding;
        this.footerView = footerView;
        this.footerText = footerText;
        this.footerSubText = footerSubText;
        this.statusText = statusText;
        this.statusSubText = statusSubText;
    }

    /**
     * These finals are declared after the constructor, but Java still requires and gets their
     * single assignment inside it.
     */
    public final ConstraintLayout bottomLayout;
    public final View dividerBottom;
    public final View dividerTop;
    public final View footerView;
    public final View headerView;
    public final TextView statusSubText;
    public final TextView statusText;
    public final DataInitView dataInitView;
    public final ConstraintLayout topLayout;
}
