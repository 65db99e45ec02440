/*
 * Binds a reboot screen to DeviceInfoBinding: an icon, rebooting and success sections, Wi-Fi band,
 * name and password texts, an ok layout, and an included toolbar. mapBindings fills thirteen
 * slots: 0 is the root LinearLayout, 1 is the include_toolbar child, and 2 to 12 come from
 * viewsWithIds. The toolbar child is kept in this class's own toolbarBinding field and linked with
 * setContainedBinding, but it is not counted as an observed field, so onFieldChange has no cases.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each forward to
 * toolbarBinding after handling mDirtyFlags under a lock on this instance.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class RebootBinding extends DeviceInfoBinding  {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;
    static {
        // Thirteen slots. The include under root index 0 is inflated from include_toolbar into
        // slot 1.
        includes = new ViewDataBinding.IncludedLayouts(13);
        includes.setIncludes(0, 
            new String[] {"include_toolbar"},
            new int[] {1},
            new int[] {com.tellato.claro.android.R.layout.include_toolbar});
        viewsWithIds = new SparseIntArray();
        // Eleven ids fill slots 2 to 12. Slot 1 is taken by the toolbar include.
        viewsWithIds.put(com.tellato.claro.android.R.id.icon, 2);
        viewsWithIds.put(com.tellato.claro.android.R.id.rebooting, 3);
        viewsWithIds.put(com.tellato.claro.android.R.id.rebootSuccess, 4);
        viewsWithIds.put(com.tellato.claro.android.R.id.successTitle, 5);
        viewsWithIds.put(com.tellato.claro.android.R.id.successMessage, 6);
        viewsWithIds.put(com.tellato.claro.android.R.id.wifiHz, 7);
        viewsWithIds.put(com.tellato.claro.android.R.id.name, 8);
        viewsWithIds.put(com.tellato.claro.android.R.id.wifiName, 9);
        viewsWithIds.put(com.tellato.claro.android.R.id.password, 10);
        viewsWithIds.put(com.tellato.claro.android.R.id.wifiPassword, 11);
        viewsWithIds.put(com.tellato.claro.android.R.id.ok, 12);
    }
    // views
    public final android.widget.LinearLayout root;
    /**
     * Child binding for the toolbar in slot 1. It is stored here rather than passed to the
     * superclass.
     */
    public final ToolbarBinding toolbarBinding;

    public RebootBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includes, viewsWithIds));
    }
    public RebootBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so toolbar changes never reach onFieldChange. Slot 12 is cast to
        // InnerBlurLayout and slot 4 to ConstraintLayout.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (com.tellato.dalrivo.view.InnerBlurLayout) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            );
        // Must be assigned before invalidateAll, which calls toolbarBinding.invalidateAll.
        this.toolbarBinding = (ToolbarBinding) bindings[1];
        // Registers the toolbar as a child binding of this one.
        setContainedBinding(this.toolbarBinding);
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // Last step, once toolbarBinding and the root tag are in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1, the only flag, stands for a full rebind.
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
        // A pending toolbar pass also makes this binding pending.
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
        // Passes the lifecycle owner on to the toolbar.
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
        // Only the toolbar's bindings run, since nothing in this layout is bound from data.
        executeBindingsOn(toolbarBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
