/*
 * Abstract base holding the blocked-URL screen's views for its concrete binding, including the
 * included title bar's own binding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.tellato.dalrivo.view.InputNameLayout;

/**
 * Blocked-URL list: an input with add/commit icons, the filter switch and the list, under a title bar.
 */
public abstract class BlockUrlBaseBinding extends ViewDataBinding {
    public final ImageView add;
    public final TextView blockUrlHint;
    public final ImageView commit;
    public final ImageView filterSwitch;
    public final InputNameLayout inputLayout;
    public final RecyclerView recyclerView;
    public final TextView title;
    /**
     * The title bar is a nested binding, so its views are reached through it rather than as fields
     * here.
     */
    public final TitleBarBinding titleBarBinding;

    /**
     * Parameters come in alphabetical order of the field names, so a subclass must pass the views
     * in that order, not in layout order.
     */
    public BlockUrlBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView add, TextView blockUrlHint, ImageView commit, ImageView filterSwitch, InputNameLayout inputLayout, RecyclerView recyclerView, TextView title, TitleBarBinding titleBarBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.add = add;
        this.blockUrlHint = blockUrlHint;
        this.commit = commit;
        this.filterSwitch = filterSwitch;
        this.inputLayout = inputLayout;
        this.recyclerView = recyclerView;
        this.title = title;
        this.titleBarBinding = titleBarBinding;
    }
}
