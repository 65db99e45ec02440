/*
 * Binds a screen with an included toolbar and a radio group. mapBindings fills a 3-slot array with
 * the root at 0, the toolbar binding at 1 and the radio group at 2. The toolbar is held in this
 * class's own field and made a contained binding. Invalidation, pending checks, the lifecycle
 * owner and binding runs forward to it, while this binding's own flags only record that a rebind
 * was requested.
 */
package app.databinding;

import android.view.View;

public class RouterTypeBinding extends RadioGroupBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: the root, the toolbar include and the radio group.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        // The toolbar include sits under the root and its binding is stored in slot 1.
        sIncludes.setIncludes(0, new String[] {"include_toolbar"}, new int[] {1}, new int[] {com.tellato.claro.android.R.layout.include_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.tellato.claro.android.R.id.type, 2);
    }
    // views
    public final android.widget.LinearLayout rootLayout;
    public final app.databinding.ToolbarBinding toolbar;

    public RouterTypeBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public RouterTypeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields; the radio group in slot 2 is the only view passed to the
        // base class.
        super(bindingComponent, root, 0
            , (android.widget.RadioGroup) bindings[2]
            );
        // Must be assigned before invalidateAll below, which calls toolbar.invalidateAll and would
        // otherwise dereference a null field.
        this.toolbar = (app.databinding.ToolbarBinding) bindings[1];
        setContainedBinding(this.toolbar);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones value from the field initializer with 0x1 and schedules the
        // first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit used; with no observed fields, nothing else sets one.
                mDirtyFlags = 0x1L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar's pending work counts even when this binding's flags are zero.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar observes under the same lifecycle owner as this screen.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change is ever handled here.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The toolbar is flushed on every run, after this binding's flags are cleared.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
