/*
 * Binds a ConstraintLayout chart layout, supplying ChartBinding2 with its LineChart and its up,
 * down and unit TextViews without binding any data into them. The constructor maps five slots and
 * marks the binding dirty. The remaining overrides only maintain that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.tellato.claro.android.R;

public class TrafficChartBinding extends ChartBinding2 {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout mboundView0;
    /**
     * Starts with every bit set, so the binding counts as pending from field initialisation
     * onward. invalidateAll in the constructor then replaces the value with 2.
     */
    public long mDirtyFlags = -1L;

    public TrafficChartBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public TrafficChartBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // ChartBinding2 takes down, lineChart, unit and up in that order, so slots 3, 1, 4 and 2
        // are passed. For example, the view with id down sits in slot 3 and arrives first.
        super(bindingComponent, root, 0,
                (TextView) bindings[3], (LineChart) bindings[1],
                (TextView) bindings[4], (TextView) bindings[2]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lineChart, 1);
        sViewsWithIds.put(R.id.up, 2);
        sViewsWithIds.put(R.id.down, 3);
        sViewsWithIds.put(R.id.unit, 4);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
