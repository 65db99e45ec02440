/*
 * Binds a screen with two left-text spinners, a frame that hosts fragments, and a title bar
 * include, in a five-slot array. Index 0 is the root, index 1 the title bar binding, 2 and 3 the
 * spinners, and 4 the frame. A chart model can be stored as the spinner data. The title bar is
 * observed as local field 0 and sets dirty bit 0x1 on change, while invalidateAll sets 0x4.
 * Lifecycle owner, pending checks, execution and invalidation each pass on to the title bar
 * binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.chart.ChartViewModel;

import com.tellato.claro.android.R;
import com.tellato.dalrivo.view.LeftTextSpinner;

public class SpinnerFragmentBinding extends SpinnerFragmentBaseBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Size 5 must match the count passed to mapBindings; index 4 (fragmentContainer) is the
        // highest slot.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"include_title_bar"},
            new int[] {1},
            new int[] {R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dataTypeSpinner, 2);
        sViewsWithIds.put(R.id.timeLengthSpinner, 3);
        sViewsWithIds.put(R.id.fragmentContainer, 4);
    }
    // views
    public final ConstraintLayout rootLayout;

    public long mDirtyFlags = -1L;

    public SpinnerFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public SpinnerFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The frame at bindings[4] sits between the two spinners in the argument list because the
        // base constructor's parameter order decides placement, not the index.
        super(bindingComponent, root, 1
            , (LeftTextSpinner) bindings[2]
            , (android.widget.FrameLayout) bindings[4]
            , (LeftTextSpinner) bindings[3]
            , (TitleBarBinding) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Uses the title bar field the base constructor just filled from bindings[1].
        setContainedBinding(this.titleBarBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child binding gets the same owner so both stop and resume together.
        titleBarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Read after leaving the synchronized block; only this binding's flags are under the lock.
        if (titleBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setSpinnerData(ChartViewModel SpinnerData) {
        // Only stores the model; no dirty bit is set and no rebind is requested.
        this.mSpinnerData = SpinnerData;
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
                // For example, after invalidateAll the flags are 0x4, and a title bar change then
                // makes them 0x5 until executeBindings clears them.
                mDirtyFlags = 0x4L;
        }
        titleBarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the title bar; any other id returns false.
                return onChangeTitleBarBinding(((TitleBarBinding) object), fieldId);
        }
        return false;
    }
    /**
     * Field id 0 sets bit 0x1 and returns true so a rebind follows; other ids are ignored.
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
