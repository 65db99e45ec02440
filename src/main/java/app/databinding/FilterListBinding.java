/*
 * Binds a list screen with an included title bar and six id-tagged views to DataInitListBinding.
 * mapBindings fills eight slots: 0 is the root ConstraintLayout, 1 is the include_title_bar child
 * binding described by includes, and 2 to 7 come from viewsWithIds. The child, held as
 * itemBinding, is observed as local field 0 and linked with setContainedBinding, so its changes
 * set bit 0x1 through onFieldChange and onChangeViewModel. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each pass through to itemBinding, which keeps parent and
 * child in step. mDirtyFlags is only touched under a lock on this instance.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class FilterListBinding extends DataInitListBinding  {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;
    static {
        // Sized 8 to match the slot count given to mapBindings. The include sits under root index
        // 0, lands in slot 1, and is inflated from include_title_bar.
        includes = new ViewDataBinding.IncludedLayouts(8);
        includes.setIncludes(0, 
            new String[] {"include_title_bar"},
            new int[] {1},
            new int[] {com.tellato.claro.android.R.layout.include_title_bar});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.tellato.claro.android.R.id.save, 2);
        viewsWithIds.put(com.tellato.claro.android.R.id.filterSwitch, 3);
        viewsWithIds.put(com.tellato.claro.android.R.id.inputLayout, 4);
        viewsWithIds.put(com.tellato.claro.android.R.id.add, 5);
        viewsWithIds.put(com.tellato.claro.android.R.id.recyclerView, 6);
        viewsWithIds.put(com.tellato.claro.android.R.id.dataInitView, 7);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout root;

    public FilterListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }
    public FilterListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field, which is used for the title bar binding in slot
        // 1.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[5]
            , (com.tellato.dalrivo.view.DataInitView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (com.tellato.dalrivo.view.InputNameLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (TitleBarBinding) bindings[1]
            );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        // Links the child so that a change in it reaches onFieldChange as field 0. This runs after
        // super has assigned itemBinding.
        setContainedBinding(this.itemBinding);
        setRootTag(root);
        // Must come last, because invalidateAll calls itemBinding.invalidateAll and so needs
        // itemBinding already set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is bit 2, the full-rebind flag, and bit 0 stays reserved for title bar
                // changes. After this call the value is 0x4, so hasPendingBindings reports true
                // until a pass runs.
                mDirtyFlags = 0x4L;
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
        // Pending work in the title bar counts as pending here, even when this binding's own flags
        // are zero.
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
        // Gives the title bar the same lifecycle owner as this binding.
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
     * Although named for a view model, it receives the title bar binding. It only marks 0x1 and
     * returns true when fieldId is 0; any other fieldId returns false and marks nothing.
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
        // Flags are cleared before the child runs, so a change made during the child's pass sets a
        // fresh bit for the next pass.
        executeBindingsOn(itemBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
