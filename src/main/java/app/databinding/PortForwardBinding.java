/*
 * Binds a form layout that includes a toolbar binding and a header item binding alongside its own
 * edit fields. The header binding is the one observed field (local id 0). A change in it sets bit
 * 0x1, and invalidateAll sets bit 0x2 and also invalidates both included bindings.
 * hasPendingBindings checks this binding's own flags and then each included binding.
 * executeBindings clears the flags and runs the included bindings, toolbar first, then header.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class PortForwardBinding extends EditFieldsBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The include table's size matches the 9 binding slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // Declares both includes as children of slot 0: include_toolbar fills slot 1 and
        // item_connection_device fills slot 2. The ids, layouts and slots line up by array
        // position.
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar", "item_connection_device"},
            new int[] {1, 2},
            new int[] {com.tellato.claro.android.R.layout.include_toolbar, com.tellato.claro.android.R.layout.item_connection_device});
        sViewsWithIds = new SparseIntArray();
        // Views with ids take slots 3 to 8 after the two included layouts.
        sViewsWithIds.put(com.tellato.claro.android.R.id.protocolAndPort, 3);
        sViewsWithIds.put(com.tellato.claro.android.R.id.internalPortNumber, 4);
        sViewsWithIds.put(com.tellato.claro.android.R.id.externalPortNumber, 5);
        sViewsWithIds.put(com.tellato.claro.android.R.id.protocolParent, 6);
        sViewsWithIds.put(com.tellato.claro.android.R.id.protocol, 7);
        sViewsWithIds.put(com.tellato.claro.android.R.id.save, 8);
    }
    /**
     * Bit 0x1 marks a header binding change and bit 0x2 marks a full rebind. The value is replaced
     * by invalidateAll in the constructor.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final BaseToolbarBinding toolbarBinding;
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public PortForwardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public PortForwardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed fields, and onFieldChange handles that field at local id
        // 0.
        super(bindingComponent, root, 1
            , (app.databinding.ImageTextBinding) bindings[2]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[6]
            , (com.tellato.dalrivo.view.InnerBlurLayout) bindings[8]
            );
        // headerItem is assigned by the superclass from slot 2, so it can be registered here
        // right after super returns.
        setContainedBinding(this.headerItem);
        this.toolbarBinding = (app.databinding.BaseToolbarBinding) bindings[1];
        // Registering the toolbar as a contained binding ties it to this binding's lifecycle and
        // rebind handling.
        setContainedBinding(this.toolbarBinding);
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's layout tag is cleared, then setRootTag stores this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is set inside the lock, but the included bindings are invalidated and
                // the rebind requested after the lock is released.
                mDirtyFlags = 0x2L;
        }
        toolbarBinding.invalidateAll();
        headerItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are checked first. The included bindings are polled only when those flags are
        // zero, and the first one pending ends the search.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (headerItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
        // The lifecycle owner is passed down so that both included bindings observe under the same
        // owner as this one.
        headerItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the only observed field, the header item binding, and any other id
                // returns false.
                return onChangeItemBinding((app.databinding.ImageTextBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeItemBinding(app.databinding.ImageTextBinding ItemBinding, int fieldId) {
        // Only a change reported with field id 0 sets bit 0x1, and any other field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Own flags are cleared before the included bindings run, so a change they report
            // during their bind sets a fresh bit rather than being wiped.
            mDirtyFlags = 0L;
        }
        executeBindingsOn(toolbarBinding);
        executeBindingsOn(headerItem);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is rejected.
        return false;
    }
}
