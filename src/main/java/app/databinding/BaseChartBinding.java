/*
 * Exposes a line chart and its unit label as fixed fields, plus a chart model slot that subclasses
 * fill through setChartData and callers read back through getChartData.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.chart.ChartViewModel;

import com.github.mikephil.charting.charts.LineChart;

public abstract class BaseChartBinding extends ViewDataBinding {
  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final TextView unitText;

  /**
   * Null until a subclass stores a model; the getter returns it as is.
   */
  public ChartViewModel mChartData;

  public BaseChartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LineChart lineChart, TextView unitText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lineChart = lineChart;
    this.unitText = unitText;
  }

  public abstract void setChartData(@Nullable ChartViewModel chartData);

  @Nullable
  public ChartViewModel getChartData() {
    return mChartData;
  }
}
