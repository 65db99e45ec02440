/*
 * Binds a form of three text and input pairs, two labelled spinners, a save button and a
 * DataInitView under an included title bar, fourteen slots in all. The constructor passes them to
 * the superclass in its parameter order and links the title bar. Flags set by invalidateAll or by
 * title bar changes are cleared by executeBindings, which then runs only the title bar's bindings.
 */
package app.databinding;

import android.view.View;

import com.tellato.claro.android.R;

import app.portforward.PortForwardingViewModel;

public class PortMappingBinding extends WifiFormBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 includes include_title_bar in slot 1, and the ids fill slots 2 to 13, so there
        // are 14 slots in all.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"include_title_bar"},
            new int[] {1},
            new int[] {R.layout.include_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ip, 2);
        sViewsWithIds.put(R.id.ipInputLayout, 3);
        sViewsWithIds.put(R.id.exPort, 4);
        sViewsWithIds.put(R.id.exPortInputLayout, 5);
        sViewsWithIds.put(R.id.inPort, 6);
        sViewsWithIds.put(R.id.inPortInputLayout, 7);
        sViewsWithIds.put(R.id.server, 8);
        sViewsWithIds.put(R.id.serviceSpinner, 9);
        sViewsWithIds.put(R.id.protocol, 10);
        sViewsWithIds.put(R.id.protocolSpinner, 11);
        sViewsWithIds.put(R.id.save, 12);
        sViewsWithIds.put(R.id.dataInitView, 13);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public PortMappingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public PortMappingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first argument is slot 13 and later ones jump around the slots to match the
        // superclass parameter order; a view of the wrong type at a slot throws ClassCastException
        // here.
        super(bindingComponent, root, 1
            , (com.tellato.dalrivo.view.DataInitView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (com.tellato.dalrivo.view.InputNameLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.tellato.dalrivo.view.InputNameLayout) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (com.tellato.dalrivo.view.InputNameLayout) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (com.tellato.dalrivo.view.CustomSpinner) bindings[11]
            , (com.tellato.dalrivo.view.InnerBlurButton) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (com.tellato.dalrivo.view.CustomSpinner) bindings[9]
            , (TitleBarBinding) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links the title bar as a contained child, so its rebind requests run through this
        // binding.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit; title bar changes set 0x1.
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
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(PortForwardingViewModel ViewModel) {
        // Stores the model without marking anything dirty or requesting a rebind, so this alone
        // changes nothing on screen.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included title bar gets the same lifecycle owner.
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
            // Clearing first means that changes made while the title bar executes set new bits for
            // a later pass.
            mDirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(titleBar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused; the model can only arrive through setViewModel.
        return false;
    }
}
