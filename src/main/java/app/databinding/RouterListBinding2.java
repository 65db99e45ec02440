/*
 * Concrete binding for a layout whose mapped views are only its root ConstraintLayout and one
 * RecyclerView, handed to the RecyclerBinding3 base. It observes no fields and accepts no
 * variables. Its dirty flag therefore only records the initial or forced rebind, which
 * executeBindings clears without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class RouterListBinding2 extends RecyclerBinding3 {
    /**
     * No included layouts, so mapBindings receives null for the include table.
     */
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(com.tellato.claro.android.R.id.recyclerView, 1);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public RouterListBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 for the root, 1 for the RecyclerView mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }
    public RouterListBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing is observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 marks a pending rebind until executeBindings resets it to
                // zero.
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

    public boolean setVariable(int variableId, Object variable)  {
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // pending-change bits; non-zero means a rebind is due
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
