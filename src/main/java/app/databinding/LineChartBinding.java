/*
 * Binds a chart layout with a line chart and a unit label, and carries a ChartViewModel for
 * callers. No expressions read the model, so executeBindings only clears flags, and rebinding
 * changes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.chart.ChartViewModel;

import com.tellato.claro.android.R;

public class LineChartBinding extends BaseChartBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * lineChart goes to slot 1 and unit to slot 2; slot 0 is the root layout, giving three slots.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.lineChart, 1);
    sViewsWithIds.put(R.id.unit, 2);
  }

  // views

  public final ConstraintLayout rootLayout;

  public long dirtyFlags = -1;

  public LineChartBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  @Override
  public void setChartData(ChartViewModel chartData) {
    // Only records the model for getChartData; no flag is set and no view is changed.
    mChartData = chartData;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
        dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Any nonzero value marks the binding as pending until executeBindings resets it to 0.
        dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object variable, int variableId) {
      return false;
  }

  public LineChartBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.github.mikephil.charting.charts.LineChart) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns false for every id, so the chart model is supplied through setChartData, not through
    // setVariable.
    return false;
  }
}
