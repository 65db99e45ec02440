/*
 * Concrete binding for a network info row. mapBindings finds the networkRssi and connectType
 * images and the location and routerName texts by id and hands them to the parent, and the
 * LinearLayout root is kept here. The binding has no variables or observed fields, so executing
 * bindings only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tellato.claro.android.R;

public class NetworkInfoBinding extends AbstractItemBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    public static final SparseIntArray viewIdMap;

    static {
        includedLayouts =
            null;
        // Each id takes slots 1 to 4, leaving slot 0 for the root.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.networkRssi, 1);
        viewIdMap.put(R.id.location, 2);
        viewIdMap.put(R.id.routerName, 3);
        viewIdMap.put(R.id.connectType, 4);
    }

    // Bits of pending changes; all set until the first invalidateAll
    public long dirtyFlags = -1L;

    public final LinearLayout rootLayout;

    public NetworkInfoBinding(DataBindingComponent bindingComponent, View root) {
        // 5 covers slots 0 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }

    public NetworkInfoBinding(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // The parent's order is alphabetical by id (connectType, location, networkRssi,
        // routerName), which reads slots 4, 2, 1 and 3.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (TextView) bindings[2]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // The tag is cleared so that setRootTag's record is the only one left on the root.
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to push to the views, so completing a pass just empties the pending
            // bits.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(dirtyFlags != 0) {
                        return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id returns false because the layout declares no variables.
        return false;
    }
}
