/*
 * Binds a layout made of a single recycler view inside a root layout, with no variables and no
 * observed fields. The constructor has mapBindings fill a two-slot array: slot 0 is the root, and
 * slot 1 holds the view with id recyclerView and is handed to the superclass. A dirty flag is the
 * only state, set by invalidateAll and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tellato.claro.android.R;

public class RecyclerBinding5 extends RecyclerOnlyBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is the only id-mapped view, and slot 0 is kept for the root.
        sViewsWithIds.put(R.id.recyclerView, 1);
    }
    /**
     * Nonzero means pending. The constructor's call to invalidateAll overwrites this start value
     * with 0x1.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public RecyclerBinding5(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public RecyclerBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The layout tag on the root layout is cleared, then setRootTag stores this binding on the
        // root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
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
            // Only this binding's own flag is checked, as no other bindings are contained.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The count of observed fields passed to super is 0, so there is nothing to react to.
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions in the layout, resetting the flag is the whole bind.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id returns false because the layout defines none.
        return false;
    }
}
