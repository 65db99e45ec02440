/*
 * Data-binding glue for a pie-chart screen that includes the title bar layout as a nested binding,
 * next to a chart, a percent text, a detail button and a data init view. The constructor has
 * mapBindings fill a 6-slot array, with the included title bar binding in slot 1. The title bar is
 * the single observed local field. Lifecycle owner, invalidation, pending checks and binding
 * passes are all forwarded to that nested binding, so both stay in step. A reported title bar
 * change sets dirty bit 0x1, and a full invalidation sets 0x2.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.tellato.claro.android.R;

public class PieChartBinding4 extends PieChartBinding3 {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The 6 matches the bindings array size. setIncludes at index 0 says the root view holds
        // the include tagged include_title_bar, whose binding is placed in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0
            , new String[] {"include_title_bar"}
            , new int[] {1}
            , new int[] {R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pieChart, 2);
        sViewsWithIds.put(R.id.percent, 3);
        sViewsWithIds.put(R.id.moreDetail, 4);
        sViewsWithIds.put(R.id.dataInitView, 5);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public PieChartBinding4(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public PieChartBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of local fields the base class can observe. It matches the single
        // case 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (com.tellato.dalrivo.view.DataInitView) bindings[5]
            , (com.tellato.dalrivo.view.InnerBlurButton) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.github.mikephil.charting.charts.PieChart) bindings[2]
            , (TitleBarBinding) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Makes the title bar binding a child of this one.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding keeps its own owner, so the same owner is passed on to it.
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // A full refresh must also cover the nested title bar views.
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
        // The outer flags are checked under the lock first. The nested binding is checked outside
        // it, so pending work in either one gives true.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the title bar binding; any other id is ignored.
                return onViewModelChanged((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onViewModelChanged(TitleBarBinding ViewModel, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets bit 0x1 and returns true to ask for a rebind.
            case 0 :
                {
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
            mDirtyFlags = 0;
        }
        // Own flags are cleared first, then the nested title bar runs its pending bindings.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected with false.
        return false;
    }
}
