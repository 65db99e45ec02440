/*
 * Binds the URL blocking screen: a title, commit and filter controls, an input row with an add
 * button, a hint, and a list. The tables fill a nine-slot array where index 0 is the root, index 1
 * is the included title bar binding, and indexes 2 to 8 are the views found by id. The title bar
 * is the only observed field, with local id 0. A change to it sets dirty bit 0x1, and
 * invalidateAll sets 0x2. hasPendingBindings, executeBindings and invalidateAll each pass their
 * work on to the title bar binding as well, so parent and child stay in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.tellato.claro.android.R;
import com.tellato.dalrivo.view.InputNameLayout;

public class BlockUrlBinding extends BlockUrlBaseBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Size 9 matches the count passed to mapBindings; index 8 (recyclerView) is the highest
        // slot used.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0,
            new String[] {"include_title_bar"},
            new int[] {1},
            new int[] {R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.commit, 3);
        sViewsWithIds.put(R.id.filterSwitch, 4);
        sViewsWithIds.put(R.id.inputLayout, 5);
        sViewsWithIds.put(R.id.add, 6);
        sViewsWithIds.put(R.id.blockUrlHint, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
    }
    // views
    public final ConstraintLayout rootLayout;

    public long mDirtyFlags = -1L;

    public BlockUrlBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public BlockUrlBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves observer slot 0, which onFieldChange reads as the
        // title bar binding.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (InputNameLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (TitleBarBinding) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The title bar field is set by the base constructor from bindings[1], so it is already
        // non-null when it is registered here.
        setContainedBinding(this.titleBarBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Title bar state is read outside the synchronized block; only this binding's own flags
        // are guarded by the lock.
        if (titleBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBarBinding);
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags. For example, after invalidateAll the value
                // is 0x2, and a later title bar change gives 0x2 | 0x1 = 0x3 until executeBindings
                // clears it.
                mDirtyFlags = 0x2L;
        }
        titleBarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists; any other id returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBarBinding(((TitleBarBinding) object), fieldId);
        }
        return false;
    }
    /**
     * Field id 0 sets bit 0x1 and returns true, which tells the base class a rebind is needed.
     * Every other field id is ignored.
     */
    public final boolean onChangeTitleBarBinding(TitleBarBinding TitleBarBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables are declared, so every id is refused.
        return false;
    }
}
