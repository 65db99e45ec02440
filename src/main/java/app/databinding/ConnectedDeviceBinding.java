/*
 * Binds a linear layout that includes a toolbar layout and seven text views, locating them once
 * through mapBindings and handing the text views to the parent class. It observes no fields and
 * accepts no variables. Its rebind cycle tracks one dirty bit and forwards invalidation, the
 * pending check, the lifecycle owner and execution to the included toolbar binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ConnectedDeviceBinding extends AbstractSevenLabelBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Nine slots in all: slot 0 is the root, whose include of the toolbar layout lands in slot
        // 1, and slots 2 to 8 come from the id table below.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0,
            new String[] {"include_toolbar"},
            new int[] {1},
            new int[] {com.tellato.claro.android.R.layout.include_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.tellato.claro.android.R.id.connectedMode, 2);
        sViewsWithIds.put(com.tellato.claro.android.R.id.connectionDevice, 3);
        sViewsWithIds.put(com.tellato.claro.android.R.id.onlineDuration, 4);
        sViewsWithIds.put(com.tellato.claro.android.R.id.ipAddress, 5);
        sViewsWithIds.put(com.tellato.claro.android.R.id.macAddress, 6);
        sViewsWithIds.put(com.tellato.claro.android.R.id.rssi, 7);
        sViewsWithIds.put(com.tellato.claro.android.R.id.uplinkMac, 8);
    }

    // pending rebind flags
    public long mDirtyFlags = -1L;
    @Nullable
    public final app.databinding.BaseToolbarBinding toolbarBinding;
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ConnectedDeviceBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ConnectedDeviceBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are not passed in slot order: onlineDuration in slot 4 goes fifth, after ipAddress
        // (5) and macAddress (6), so the argument order must follow the parent constructor, not
        // the id table.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.toolbarBinding = (app.databinding.BaseToolbarBinding) bindings[1];
        // Registers the toolbar binding as contained by this one, so its rebind requests are
        // routed through this binding.
        setContainedBinding(this.toolbarBinding);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true until executeBindings
                // resets it to zero.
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
        // Pending work in the included toolbar counts as pending here too, even when this
        // binding's own flags are clear.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarBinding);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
