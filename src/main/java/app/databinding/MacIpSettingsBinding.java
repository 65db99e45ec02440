/*
 * Binds a settings screen for an IP address and a MAC address: an included title bar, two text
 * fields with their input layouts, and save and cancel buttons. mapBindings finds them once and
 * they are passed to the parent class. The title bar binding is its single observable field, and
 * changes to it set bit 0x1 of the dirty flags. invalidateAll sets another bit and cascades to the
 * title bar, and executeBindings clears the flags and runs only the title bar's bindings. The view
 * model is stored but not read while binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class MacIpSettingsBinding extends AbstractInputNameBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Eight slots: the root at 0, the title bar include at 1, and ipAddress, its input layout,
        // mac, its input layout, save and cancel at 2 through 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0,
            new String[] {"include_title_bar"},
            new int[] {1},
            new int[] {com.tellato.claro.android.R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.tellato.claro.android.R.id.ipAddress, 2);
        sViewsWithIds.put(com.tellato.claro.android.R.id.ipAddressInputLayout, 3);
        sViewsWithIds.put(com.tellato.claro.android.R.id.mac, 4);
        sViewsWithIds.put(com.tellato.claro.android.R.id.macInputLayout, 5);
        sViewsWithIds.put(com.tellato.claro.android.R.id.save, 6);
        sViewsWithIds.put(com.tellato.claro.android.R.id.cancel, 7);
    }

    // pending rebind flags; bit 0 is set when the title bar changes
    public long mDirtyFlags = -1L;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public MacIpSettingsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public MacIpSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent expects cancel (slot 7) first and save (slot 6) just before the title bar, so
        // the arguments do not follow slot order.
        super(bindingComponent, root, 1
            , (com.tellato.dalrivo.view.InnerBlurButton) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (com.tellato.dalrivo.view.InputNameLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.tellato.dalrivo.view.InputNameLayout) bindings[5]
            , (com.tellato.dalrivo.view.InnerBlurButton) bindings[6]
            , (app.databinding.TitleBarBinding) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.titleBarBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks a full rebind, separate from bit 0x1, which onModelChanged sets
                // for the title bar.
                mDirtyFlags = 0x4L;
        }
        this.titleBarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending title bar rebind also counts, since executeBindings runs it from here.
        if (this.titleBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down to the included title bar after the parent has stored it.
        this.titleBarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onModelChanged((app.databinding.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onModelChanged(app.databinding.TitleBarBinding Model, int fieldId) {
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
    public void setViewModel(@Nullable app.dhcp.ReservationViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBarBinding);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
