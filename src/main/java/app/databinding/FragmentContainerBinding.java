/*
 * Binds a container screen made of a title bar include and a frame that hosts fragments, in a
 * three-slot array: root at 0, the title bar binding at 1, and the frame at 2. An add-slave view
 * model can be stored through setFragmentModel. The title bar is observed as local field 0, and
 * its changes set dirty bit 0x1. Lifecycle owner, pending checks, execution and invalidation are
 * each passed on to the title bar binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.addslave.AddSlaveViewModel;

import com.tellato.claro.android.R;

public class FragmentContainerBinding extends FragmentContainerBaseBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Size 3 covers the root, the include and the one id in the map.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"include_title_bar"},
            new int[] {1},
            new int[] {R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragmentContainer, 2);
    }
    // views
    public final ConstraintLayout rootLayout;

    public long mDirtyFlags = -1L;

    public FragmentContainerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public FragmentContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The title bar binding is passed last, after the frame at index 2, to match the base
        // constructor's parameter order.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            , (TitleBarBinding) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Must follow the base constructor, which fills the title bar field this call reads.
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
        if (titleBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setFragmentModel(AddSlaveViewModel FragmentModel) {
        // Only stores the model; it sets no dirty bit and requests no rebind.
        this.mFragmentModel = FragmentModel;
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
                // For example, after invalidateAll the flags are 0x4, and a title bar change
                // during the same frame makes them 0x4 | 0x1 = 0x5.
                mDirtyFlags = 0x4L;
        }
        titleBarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the title bar binding; any other id returns false.
                return onChangeTitleBarBinding(((TitleBarBinding) object), fieldId);
        }
        return false;
    }
    /**
     * Field id 0 sets bit 0x1 and returns true so the base class schedules a rebind; other ids
     * change nothing.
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
        return false;
    }
}
