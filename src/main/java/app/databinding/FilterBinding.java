/*
 * Binds a filter list screen with eight slots: the root, the included title bar binding in slot 1
 * and six views found by id, passed to the superclass in its parameter order. mDirtyFlags tracks
 * pending work, and each executeBindings pass clears it and delegates to the title bar binding,
 * the only part of the layout with bindings to run.
 */
package app.databinding;

import android.view.View;

import com.tellato.claro.android.R;

public class FilterBinding extends HotspotListBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // The root in slot 0 includes include_title_bar, and its binding goes to slot 1, which is
        // why the id table starts at 2.
        sIncludes.setIncludes(0, 
            new String[] {"include_title_bar"},
            new int[] {1},
            new int[] {R.layout.include_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.save, 2);
        sViewsWithIds.put(R.id.filterSwitch, 3);
        sViewsWithIds.put(R.id.inputLayout, 4);
        sViewsWithIds.put(R.id.add, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.dataInitView, 7);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FilterBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public FilterBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 (the add id) comes first because the superclass constructor orders its parameters
        // that way; casting a slot to the wrong view type throws ClassCastException here.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[5]
            , (com.tellato.dalrivo.view.DataInitView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (com.tellato.dalrivo.view.InputNameLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (TitleBarBinding) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit; title bar field changes add 0x1 instead.
                mDirtyFlags = 0x4L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts too, so this reports true until both have
        // executed.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included title bar on the same lifecycle owner as this binding.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are reset before the child executes, so bits set by changes during the
            // pass survive for the next one.
            mDirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(titleBar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * No variable is accepted by id; every call reports false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
