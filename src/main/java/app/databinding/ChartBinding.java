/*
 * Binds the chart layout, a line chart and a unit label, found by id in a three-slot array with
 * the root at index 0. There are no includes and no observed fields. A chart model can be stored
 * through setChartData. executeBindings does no view work of its own; it only clears the dirty
 * flags that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.chart.ChartViewModel;

import com.tellato.claro.android.R;

public class ChartBinding extends ChartBaseBinding  {

    /**
     * Null tells mapBindings that this layout has no included layouts.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lineChart, 1);
        sViewsWithIds.put(R.id.unit, 2);
    }
    // views
    public final ConstraintLayout rootLayout;

    public long mDirtyFlags = -1L;

    public ChartBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root plus the two ids in the map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ChartBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (com.github.mikephil.charting.charts.LineChart) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setChartData(ChartViewModel ChartData) {
        // Only stores the model; no dirty bit is set and no rebind is requested by this call.
        this.mChartData = ChartData;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only bit set here, and hasPendingBindings reports true until
                // executeBindings resets the flags to 0.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
