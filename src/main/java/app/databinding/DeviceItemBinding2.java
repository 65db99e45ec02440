/*
 * Binds a list-item layout to IconTextBinding: a root ConstraintLayout with five id-tagged views,
 * and no variables or observed fields. The public constructor walks the view tree with mapBindings
 * into a six-slot array, with slot 0 as the root and slots 1 to 5 taken from viewsWithIds. The
 * second constructor then casts each slot to its widget type. invalidateAll, hasPendingBindings
 * and executeBindings share mDirtyFlags under a lock on this instance. Since nothing is bound, a
 * pass only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class DeviceItemBinding2 extends IconTextBinding  {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;
    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // Keys are view ids and values are slots in the array that mapBindings fills. Slot 0 is
        // kept for the root, so numbering starts at 1.
        viewsWithIds.put(com.tellato.claro.android.R.id.icon, 1);
        viewsWithIds.put(com.tellato.claro.android.R.id.master, 2);
        viewsWithIds.put(com.tellato.claro.android.R.id.delete, 3);
        viewsWithIds.put(com.tellato.claro.android.R.id.name, 4);
        viewsWithIds.put(com.tellato.claro.android.R.id.mac, 5);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout root;

    public DeviceItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 6 must be larger than the highest slot in viewsWithIds, which is 5, or
        // mapBindings would have nowhere to put that view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
    public DeviceItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which is why onFieldChange has no cases.
        // Slots are passed in the order the superclass constructor takes its views, not in slot
        // order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the layout's tag from the root so that only the binding tag set by setRootTag
        // remains on it.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, mapped to null in the table below, and stands for a full
                // rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
