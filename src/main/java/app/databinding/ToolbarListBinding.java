/*
 * Binds a LinearLayout root holding an included toolbar and a RecyclerView. The two-argument
 * constructor fills a three-slot array with mapBindings: slot 0 is the root, slot 1 the toolbar
 * include and slot 2 the RecyclerView. It keeps the toolbar binding in its own toolbarBinding
 * field rather than passing it to RecyclerBinding8. With no observed fields and no variables, its
 * binding work is forwarding invalidation, lifecycle and execution to toolbarBinding, tracked by
 * one dirty bit.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tellato.claro.android.R;

public class ToolbarListBinding extends RecyclerBinding8 {
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
    public static final android.util.SparseIntArray viewIdMap;
    static {
        includedLayouts.setIncludes(0
            , new String[] {"include_toolbar"},
            new int[] {1},
            new int[] {R.layout.include_toolbar});
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.recyclerView, 2);
    }
    // views
    @NonNull
    public final app.databinding.BaseToolbarBinding toolbarBinding;
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ToolbarListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }
    public ToolbarListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so onFieldChange never has a field to handle.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Assigned before setContainedBinding and before invalidateAll below, both of which use
        // toolbarBinding.
        this.toolbarBinding = (app.databinding.BaseToolbarBinding) bindings[1];
        setContainedBinding(this.toolbarBinding);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x1 is the only flag this binding uses.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts no variable ids, yet returns true for any id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Clears the single bit, then runs any pending toolbar bindings.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarBinding);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
