/*
 * Binds a chart screen of three slots: the root ConstraintLayout, a LineChart and a unit TextView.
 * Nothing is bound from data, so a binding pass only clears the dirty flags, and chart data handed
 * in is stored without triggering a pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.chart.ChartViewModel;
import com.github.mikephil.charting.charts.LineChart;
import com.tellato.claro.android.R;

public class LineChartBinding2 extends BaseChartBinding2  {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    // views
    public final ConstraintLayout rootLayout;

    static {
        // These slot numbers are the indexes the second constructor reads; slot 0 holds the root.
        viewIds.put(R.id.lineChart, 1);
        viewIds.put(R.id.unit, 2);
    }

    public LineChartBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIds));
    }
    public LineChartBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means this binding observes nothing, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0, (LineChart) bindings[1], (TextView) bindings[2]);

        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
    public void setChartData(ChartViewModel chartData) {
        // Sets the superclass field only; no flag or rebind follows, so the views are not
        // refreshed by this call.
        this.chartData = chartData;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 makes hasPendingBindings return true until executeBindings resets the
                // word to zero.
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
