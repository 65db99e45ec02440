/*
 * Binds a screen with an included title bar, an input field, a clear button, a title, a list and a
 * save button to InputNameListBinding. mapBindings fills seven slots: 0 is the root, 1 is the
 * include_title_bar child, and 2 to 6 are views found by id. The child binding, itemBinding, is
 * the one observed local field. Its changes arrive at onFieldChange as field 0 and set bit 0x1,
 * while invalidateAll sets bit 0x2. Every invalidate, pending check, lifecycle owner and execution
 * pass is forwarded to itemBinding after this binding handles its own flags under a lock on this
 * instance.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class InputListBinding extends InputNameListBinding  {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;
    static {
        // Seven slots: 0 for the root, 1 for the title bar include, and 2 to 6 for the ids below.
        // The size matches the 7 given to mapBindings.
        includes = new ViewDataBinding.IncludedLayouts(7);
        includes.setIncludes(0, 
            new String[] {"include_title_bar"},
            new int[] {1},
            new int[] {com.tellato.claro.android.R.layout.include_title_bar});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.tellato.claro.android.R.id.save, 2);
        viewsWithIds.put(com.tellato.claro.android.R.id.inputLayout, 3);
        viewsWithIds.put(com.tellato.claro.android.R.id.clearInput, 4);
        viewsWithIds.put(com.tellato.claro.android.R.id.recommendTitle, 5);
        viewsWithIds.put(com.tellato.claro.android.R.id.recyclerView, 6);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout root;

    public InputListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }
    public InputListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the title bar in slot 1. The remaining views are passed in the
        // superclass's parameter order, so slot 4 comes first.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (com.tellato.dalrivo.view.InputNameLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (TitleBarBinding) bindings[1]
            );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        // Registers itemBinding as a child so that its changes are reported back as field 0.
        setContainedBinding(this.itemBinding);
        setRootTag(root);
        // Kept after setContainedBinding and super, since invalidateAll dereferences itemBinding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit. After this the value is 0x2, which is non-zero, so
                // hasPendingBindings returns true.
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
        // A pending pass in the title bar also makes this binding pending.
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
        // Keeps the title bar on the same lifecycle owner as this binding.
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
     * Only fieldId 0, a change of the whole child, sets 0x1. A specific fieldId returns false and
     * sets no flag.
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
        // Runs the title bar's pending bindings after this binding's own flags are cleared.
        executeBindingsOn(itemBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
