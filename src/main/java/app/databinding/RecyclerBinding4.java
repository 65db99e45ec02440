/*
 * Binds a layout holding a single RecyclerView to RecyclerViewModelBinding, with a
 * MessageViewModel setter. mapBindings fills two slots: 0 is the root ConstraintLayout and 1 is
 * the list found by id. The flag table gives bit 0x1 to viewModel and bit 0x2 to a full rebind.
 * invalidateAll sets 0x2 and requests a pass, and executeBindings clears mDirtyFlags under a lock
 * on this instance without reading viewModel.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.message.MessageViewModel;

public class RecyclerBinding4 extends RecyclerViewModelBinding  {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;
    static {
        // No includes; the single id below fills slot 1.
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.tellato.claro.android.R.id.recyclerView, 1);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout root;

    public RecyclerBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots: the root and the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }
    public RecyclerBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x2, the full-rebind bit. Bit 0x1 maps to viewModel in the table below, but
                // no method here sets it.
                mDirtyFlags = 0x2L;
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
    public void setViewModel(MessageViewModel viewModel) {
        this.viewModel = viewModel;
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
            // A pass only clears the flags, since no view takes a value from viewModel.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
