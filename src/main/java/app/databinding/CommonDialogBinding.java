/*
 * Binding with no variables for the shared dialog layout, exposing the outer frame, the card and
 * the title as fields. The views are mapped into three slots with the root in slot 0. Apart from
 * that, the binding only tracks a single dirty flag that a rebind clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanlelix.android.dev_utils.R;

/** Binding for CommonDialog's layout (dev_utils_dialog_common): the outer area, the card and its title. */
public class CommonDialogBinding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // These ids come from the dialog module's own R, not from the app's.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 1);
        sViewsWithIds.put(R.id.titleView, 2);
    }
    // views
    public final android.widget.FrameLayout rootView;
    public final androidx.cardview.widget.CardView cardView;
    public final android.widget.TextView titleView;
    public long mDirtyFlags = -1L;

    public CommonDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public CommonDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootView = (android.widget.FrameLayout) bindings[0];
        this.rootView.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[1];
        this.titleView = (android.widget.TextView) bindings[2];
        setRootTag(root);
        // The first rebind requested here finds nothing to bind and only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending while any flag is set, for example right after construction or after
            // invalidateAll sets 0x1.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
