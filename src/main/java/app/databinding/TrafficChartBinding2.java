/*
 * Binds a traffic chart panel. mapBindings fills a 5-slot array with the root at 0 and a line
 * chart and three text views at 1 to 4, which go to the base class in its parameter order. With no
 * includes, observed fields or binding expressions, the flag word only records a requested rebind
 * and executeBindings clears it.
 */
package app.databinding;

import android.view.View;

import app.chart.ChartViewModel;

public class TrafficChartBinding2 extends LineChartBinding3 {

    /**
     * Null because this layout includes no other layouts.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // lineChart maps to slot 1, which the constructor passes as the second argument.
        sViewsWithIds.put(com.tellato.claro.android.R.id.lineChart, 1);
        sViewsWithIds.put(com.tellato.claro.android.R.id.up, 2);
        sViewsWithIds.put(com.tellato.claro.android.R.id.down, 3);
        sViewsWithIds.put(com.tellato.claro.android.R.id.unit, 4);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public TrafficChartBinding2(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public TrafficChartBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields. The arguments follow the base constructor's order, not slot order:
        // down (3), lineChart (1), unit (4), then up (2).
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (com.github.mikephil.charting.charts.LineChart) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones value from the field initializer with 0x2 and schedules the
        // first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(ChartViewModel viewModel) {
        // Stored only; executeBindings never reads the view model, so no rebind is requested.
        this.mViewModel = viewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound from the view model, so a run only resets the flags that
            // hasPendingBindings checks.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
