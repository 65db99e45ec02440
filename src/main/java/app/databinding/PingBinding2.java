/*
 * Binds a ping screen with an included title bar, a description, an address input, a start button,
 * a divider view and a result text to InputNameButtonBinding. mapBindings fills seven slots: 0 is
 * the root ConstraintLayout, 1 is the include_title_bar child, and 2 to 6 come from viewsWithIds.
 * The title bar, itemBinding, is the one observed local field. Its whole-object changes set bit
 * 0x1, and invalidateAll sets bit 0x2. Every pass, pending check, invalidation and lifecycle owner
 * is forwarded to itemBinding, and mDirtyFlags is only read or written under a lock on this
 * instance.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class PingBinding2 extends InputNameButtonBinding  {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;
    static {
        // Seven slots, matching the 7 passed to mapBindings. The title bar include occupies slot 1
        // under the root.
        includes = new ViewDataBinding.IncludedLayouts(7);
        includes.setIncludes(0, 
            new String[] {"include_title_bar"},
            new int[] {1},
            new int[] {com.tellato.claro.android.R.layout.include_title_bar});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.tellato.claro.android.R.id.desc, 2);
        viewsWithIds.put(com.tellato.claro.android.R.id.address, 3);
        viewsWithIds.put(com.tellato.claro.android.R.id.startPing, 4);
        viewsWithIds.put(com.tellato.claro.android.R.id.spaceLine, 5);
        viewsWithIds.put(com.tellato.claro.android.R.id.pingResult, 6);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout root;

    public PingBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }
    public PingBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 is cast to a plain View, since the divider needs no widget type. The 1 counts the
        // observed title bar in slot 1.
        super(bindingComponent, root, 1
            , (com.tellato.dalrivo.view.InputNameLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[5]
            , (com.tellato.dalrivo.view.InnerBlurButton) bindings[4]
            , (TitleBarBinding) bindings[1]
            );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        // Connects the title bar to this binding so that its changes reach onFieldChange as field
        // 0.
        setContainedBinding(this.itemBinding);
        setRootTag(root);
        // Runs after itemBinding is set, since invalidateAll calls through to it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full rebind is bit 0x2. Bit 0x1 belongs to title bar changes.
                mDirtyFlags = 0x2L;
        }
        itemBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the title bar also counts as pending here.
        if (itemBinding.hasPendingBindings()) {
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
        // The title bar uses the same owner as this binding.
        itemBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks 0x1 and returns true. Any other fieldId is ignored and returns false.
     */
    public final boolean onChangeViewModel(TitleBarBinding ViewModel, int fieldId) {
        // field id 0 stands for any change of the observed object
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
            mDirtyFlags = 0;
        }
        // The child's bindings run after this binding's flags are cleared.
        executeBindingsOn(itemBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
