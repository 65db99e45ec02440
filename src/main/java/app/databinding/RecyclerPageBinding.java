/*
 * Binds a page whose ConstraintLayout root holds a single RecyclerView, found by mapBindings in a
 * 2-slot array and passed to RecyclerBinding2. With no includes, variables or observed fields, the
 * binding methods only move one dirty bit: invalidateAll sets 0x1 and asks for a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is set.
 */
package app.databinding;

public class RecyclerPageBinding extends RecyclerBinding2 {

    /**
     * The layout has no include tags.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    public static final android.util.SparseIntArray viewsWithIds;
    // views
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public long dirtyFlags = -1L;

    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(com.tellato.claro.android.R.id.recyclerView, 1);
    }

    public RecyclerPageBinding(
            @androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent,
            @androidx.annotation.NonNull android.view.View root) {
        // Slot 0 is the root and slot 1 the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }

    public RecyclerPageBinding(
            androidx.databinding.DataBindingComponent bindingComponent,
            android.view.View root,
            Object[] bindings) {
        // Zero local fields, so onFieldChange always reports no change.
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used to find the root.
        this.rootLayout.setTag(null);
        // Stores this binding on the root so it can be looked up from the view.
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
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected.
        return false;
    }
}
