/*
 * Binds a layout made of an included toolbar and one SwitchCompat to SwitchBinding. mapBindings
 * fills three slots: 0 is the root LinearLayout, 1 is the include_toolbar child, and 2 is the
 * switch found by id. The toolbar child is held in toolbarBinding and linked with
 * setContainedBinding, but it is not an observed field, so onFieldChange has no cases. Every
 * invalidation, pending check, lifecycle owner and pass is forwarded to toolbarBinding after
 * mDirtyFlags is handled under a lock on this instance.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ToolbarSwitchBinding extends SwitchBinding  {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;
    static {
        // Three slots: the root, the toolbar include in slot 1, and the switch in slot 2.
        includes = new ViewDataBinding.IncludedLayouts(3);
        includes.setIncludes(0, 
            new String[] {"include_toolbar"},
            new int[] {1},
            new int[] {com.tellato.claro.android.R.layout.include_toolbar});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.tellato.claro.android.R.id.open, 2);
    }
    // views
    public final android.widget.LinearLayout root;
    public final ToolbarBinding toolbarBinding;

    public ToolbarSwitchBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    public ToolbarSwitchBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields; only the switch in slot 2 goes to the superclass.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            );
        this.toolbarBinding = (ToolbarBinding) bindings[1];
        // Assigned and linked before invalidateAll, which calls toolbarBinding.invalidateAll.
        setContainedBinding(this.toolbarBinding);
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // Runs last, after the toolbar and the root tag are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1, the single flag, stands for a full rebind.
                mDirtyFlags = 0x1L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending toolbar work makes this binding pending too.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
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
        // This binding binds nothing itself, so a pass is just the toolbar's bindings.
        executeBindingsOn(toolbarBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
