/*
 * Binds a settings card with an included title bar, a title, an input field and a save button to
 * InputNameCardBinding. mapBindings fills five slots: 0 is the root ConstraintLayout, 1 is the
 * include_title_bar child, and 2 to 4 are views found by id. No root field is declared here; the
 * root goes to the superclass along with the other views. The title bar child is observed as local
 * field 0, which sets bit 0x1, and invalidateAll sets bit 0x2. Each state method handles
 * mDirtyFlags under a lock on this instance and then forwards to itemBinding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class MtuBinding extends InputNameCardBinding  {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;
    static {
        // Five slots: root, the title bar include in slot 1, and the three ids below in slots 2 to
        // 4.
        includes = new ViewDataBinding.IncludedLayouts(5);
        includes.setIncludes(0, 
            new String[] {"include_title_bar"},
            new int[] {1},
            new int[] {com.tellato.claro.android.R.layout.include_title_bar});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.tellato.claro.android.R.id.mtuTitle, 2);
        viewsWithIds.put(com.tellato.claro.android.R.id.mtuInputLayout, 3);
        viewsWithIds.put(com.tellato.claro.android.R.id.save, 4);
    }

    public MtuBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    public MtuBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in slot 0 is passed to the superclass with the other views instead of being
        // stored in a field of this class. The 1 reserves one observed field for the title bar in
        // slot 1.
        super(bindingComponent, root, 1
            , (com.tellato.dalrivo.view.InputNameLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.tellato.dalrivo.view.InnerBlurButton) bindings[4]
            , (TitleBarBinding) bindings[1]
            );
        // Clears the layout tag on contentLayout before setRootTag tags the root with this
        // binding.
        this.contentLayout.setTag(null);
        // Links the title bar binding so that its changes come back through onFieldChange as field
        // 0.
        setContainedBinding(this.itemBinding);
        setRootTag(root);
        // Last step, because it calls itemBinding.invalidateAll and needs the child already
        // linked.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit 0x2, leaving 0x1 for title bar changes.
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
        // True when the title bar still has work pending, even if this binding's flags are zero.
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
        // Passes the same owner on to the included title bar.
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
     * Sets 0x1 only for fieldId 0, a change of the whole title bar binding. It returns whether a
     * flag was set.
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
        // This binding clears its flags, then runs the child's pending bindings.
        executeBindingsOn(itemBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
