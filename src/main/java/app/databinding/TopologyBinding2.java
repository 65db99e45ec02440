/*
 * Binds a topology screen: a NestedScrollView root, a ConstraintLayout that includes an
 * item_topology_router_info layout, and a router icon, device count, fork views, a RecyclerView
 * and a SevenForkTopologyView found by id. mapBindings fills a 10-slot array that the constructor
 * passes to TopologyBinding. The included AbstractItemBinding, reached through the toolbar field,
 * is the one observed field: its changes set bit 0x1, invalidateAll sets 0x8, and executeBindings
 * clears the flags and runs the item binding.
 */
package app.databinding;

public class TopologyBinding2 extends TopologyBinding {

    /**
     * The include sits in view index 1, the inner ConstraintLayout, not in the root; its binding
     * goes into slot 2.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    public static final android.util.SparseIntArray viewsWithIds;
    // views
    @androidx.annotation.NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public long dirtyFlags = -1L;

    static {
        includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        includes.setIncludes(1, new String[]{"item_topology_router_info"}, new int[]{2}, new int[]{com.tellato.claro.android.R.layout.item_topology_router_info});
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(com.tellato.claro.android.R.id.routerIcon, 3);
        viewsWithIds.put(com.tellato.claro.android.R.id.subDevicesCount, 4);
        viewsWithIds.put(com.tellato.claro.android.R.id.forkContent, 5);
        viewsWithIds.put(com.tellato.claro.android.R.id.centerVertical, 6);
        viewsWithIds.put(com.tellato.claro.android.R.id.forkView, 7);
        viewsWithIds.put(com.tellato.claro.android.R.id.recyclerView, 8);
        viewsWithIds.put(com.tellato.claro.android.R.id.forkTopologyView, 9);
    }

    public TopologyBinding2(
            @androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent,
            @androidx.annotation.NonNull android.view.View root) {
        // Ten slots: 0 the scroll view, 1 the inner layout, 2 the included item binding, and 3 to
        // 9 the views by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }

    public TopologyBinding2(
            androidx.databinding.DataBindingComponent bindingComponent,
            android.view.View root,
            Object[] bindings) {
        // Local field count 1 lets the item binding in slot 2 report changes as field 0.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.Guideline) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (com.tellato.dalrivo.view.SevenForkTopologyView) bindings[9]
                , (android.view.View) bindings[7]
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]
                , (android.widget.ImageView) bindings[3]
                , (AbstractItemBinding) bindings[2]
                , (android.widget.TextView) bindings[4]
        );
        // The scroll view takes slot 0, the root slot.
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        // Routes the included binding's rebind requests through this binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((AbstractItemBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeToolbar(AbstractItemBinding Toolbar, int fieldId) {
        // field id 0 stands for the whole included binding
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 only makes the next pass run; executeBindings tests no bits.
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Every pass does the same work, so the flags are cleared without being read.
            this.dirtyFlags = 0;
        }
        executeBindingsOn(this.toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit here; any non-zero value makes hasPendingBindings
                // true.
                this.dirtyFlags = 0x8L;
        }
        // Invalidating the item binding too makes the next pass rebind it fully.
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Shares the lifecycle owner with the included item binding.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected.
        return false;
    }
}
