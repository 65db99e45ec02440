/*
 * Binds a form with an included title bar, an ImageView at the ddnsSwitch id, a CustomSpinner,
 * domain, username and password TextView views with their input layouts, a save button and a
 * DataInitView. The two-argument constructor uses mapBindings to fill a twelve-slot array: slot 0
 * is the root, slot 1 the title bar, and slots 2 to 11 come from viewIdMap. The three-argument
 * constructor then passes slots 1 to 11 to AddNetworkBinding. It declares no variables of its own;
 * its work is keeping the title bar's invalidation, lifecycle and rebinds in step with its own
 * mDirtyFlags.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tellato.claro.android.BR;
import com.tellato.claro.android.R;

public class DdnsSettingsBinding extends AddNetworkBinding {
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
    public static final android.util.SparseIntArray viewIdMap;
    static {
        includedLayouts.setIncludes(0
            , new String[] {"include_title_bar"},
            new int[] {1},
            new int[] {R.layout.include_title_bar});
        // Each id maps to its slot, and the casts in the three-argument constructor assume these
        // positions; for example, slot 10, save, is cast to InnerBlurButton.
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.ddnsSwitch, 2);
        viewIdMap.put(R.id.serviceProviderSpinner, 3);
        viewIdMap.put(R.id.domain, 4);
        viewIdMap.put(R.id.domainInputLayout, 5);
        viewIdMap.put(R.id.username, 6);
        viewIdMap.put(R.id.usernameInputLayout, 7);
        viewIdMap.put(R.id.password, 8);
        viewIdMap.put(R.id.passwordInputLayout, 9);
        viewIdMap.put(R.id.save, 10);
        viewIdMap.put(R.id.dataInitView, 11);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public DdnsSettingsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includedLayouts, viewIdMap));
    }
    public DdnsSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.tellato.dalrivo.view.DataInitView) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (com.tellato.dalrivo.view.InputNameLayout) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (com.tellato.dalrivo.view.InputPasswordLayout) bindings[9]
            , (com.tellato.dalrivo.view.InnerBlurButton) bindings[10]
            , (com.tellato.dalrivo.view.CustomSpinner) bindings[3]
            , (TitleBarBinding) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (com.tellato.dalrivo.view.InputNameLayout) bindings[7]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x4 marks a full invalidation; bit 0x1 is the one onChangeTitleBar sets.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work from the title bar too, since its bindings run inside executeBindings
     * here.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Handles no variable ids, yet returns true for every id passed in.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Passes the owner on so the title bar observes the same lifecycle as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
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
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Nothing here reads the flags; clearing them under the lock and running the title bar is the
     * whole bind pass.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
