/*
 * Binds the DHCP settings form layout. It maps the inflated views into a nine-slot array and hands
 * seven of them to the BlurFormBinding2 superclass, keeping the root layout and an included
 * toolbar binding for itself. No data expressions are bound here, so mDirtyFlags only records that
 * a rebind is pending. executeBindings clears the flags and then runs the toolbar's own bindings.
 * The lifecycle owner, invalidation and pending checks are all passed on to the toolbar so the
 * parent and the included layout stay in step.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.tellato.claro.android.R;

public class DhcpSettingsBinding extends BlurFormBinding2 {
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Nine slots: 0 is the root, 1 is the included toolbar, and 2 to 8 are the views listed
        // below. The same 9 is passed to mapBindings in the constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"include_toolbar"}, new int[]{1}, new int[]{R.layout.include_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.status, 2);
        sViewsWithIds.put(R.id.useLocalAddress, 3);
        sViewsWithIds.put(R.id.params, 4);
        sViewsWithIds.put(R.id.prefilX, 5);
        sViewsWithIds.put(R.id.prefilXLength, 6);
        sViewsWithIds.put(R.id.leaseTime, 7);
        sViewsWithIds.put(R.id.save, 8);
    }

    public final android.widget.LinearLayout rootLayout;
    // toolbar
    public final ToolbarBinding toolbarBinding;

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x1.
     */
    public long mDirtyFlags = -1L;

    public DhcpSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public DhcpSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument is 0, matching onFieldChange, which handles no local field ids. Each
        // cast must match the view type in the layout, or construction fails with
        // ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.EditText) bindings[7]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.EditText) bindings[5]
                , (android.widget.EditText) bindings[6]
                , (com.tellato.dalrivo.view.InnerBlurLayout) bindings[8]
                , (androidx.appcompat.widget.SwitchCompat) bindings[2]
                , (androidx.appcompat.widget.SwitchCompat) bindings[3]
        );

        this.toolbarBinding = (ToolbarBinding) bindings[1];
        setContainedBinding(toolbarBinding);

        this.rootLayout = ((LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Cleared under the lock before the toolbar runs, so a rebind requested meanwhile
            // marks this binding dirty again instead of being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(this.toolbarBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        this.toolbarBinding.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
