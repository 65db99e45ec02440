/*
 * Binds a device-details layout in which eight text and status views go to the base class and slot
 * 1 holds the nested binding of an included toolbar. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each act on this binding first and then on mboundView1,
 * which keeps the toolbar in step with its parent. Apart from the child, the binding has no
 * expressions and tracks a single dirty flag.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SuppressWarnings("unchecked")
public class DeviceInfoBindingImpl extends BaseSettingsBinding2 {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViews;
    static {
        // The include entry says the root (index 0) contains one include_toolbar whose binding
        // goes in slot 1. The size 10 matches the count given to mapBindings, and slots 2 to 9
        // come from sViews.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar"},
            new int[] {1},
            new int[] { com.tellato.claro.android.R.layout.include_toolbar});
        sViews = new android.util.SparseIntArray();
        sViews.put(com.tellato.claro.android.R.id.model, 2);
        sViews.put(com.tellato.claro.android.R.id.firmwareVersion, 3);
        sViews.put(com.tellato.claro.android.R.id.ipAddress, 4);
        sViews.put(com.tellato.claro.android.R.id.wanMacAddress, 5);
        sViews.put(com.tellato.claro.android.R.id.lanMacAddress, 6);
        sViews.put(com.tellato.claro.android.R.id.g24WifiAddress, 7);
        sViews.put(com.tellato.claro.android.R.id.g5WifiAddress, 8);
        sViews.put(com.tellato.claro.android.R.id.dataInitView, 9);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final ToolbarBinding mboundView1;

    public DeviceInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViews));
    }
    public DeviceInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not the slot numbers:
        // bindings[9] (dataInitView) comes first and bindings[5] (wanMacAddress) last. Swapping
        // two TextView slots would still compile but attach the wrong view.
        super(bindingComponent, root, 0
            , (com.tellato.dalrivo.view.DataInitView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView1 = (ToolbarBinding) bindings[1];
        // Registering the toolbar binding as contained makes this binding its parent, so the
        // toolbar's rebinds are driven from here.
        setContainedBinding(this.mboundView1);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The child is invalidated as well, so one requestRebind refreshes both layouts.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending for this binding, even when its own flag
        // is already clear.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner goes to both the base class and the toolbar, so the included layout runs under
        // the same lifecycle as its parent.
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Own flags are cleared first, and then executeBindingsOn runs any pending bindings of
            // the toolbar in the same pass.
            mDirtyFlags = 0;
        }
        // Execute ChildDataBinding
        executeBindingsOn(mboundView1);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
