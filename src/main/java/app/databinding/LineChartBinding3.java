/*
 * Binds a layout with a line chart and three text views to a ChartViewModel. The views are final
 * fields set by the constructor, and the model sits in a public field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.LineChart;

import app.chart.ChartViewModel;

public abstract class LineChartBinding3 extends ViewDataBinding {
  public final TextView titleView;

  public final LineChart chart;

  public final TextView legendView;

  public final TextView valueView;

  public ChartViewModel mViewModel;

  public LineChartBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, LineChart chart, TextView legendView, TextView valueView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.chart = chart;
    this.legendView = legendView;
    this.valueView = valueView;
  }

  /**
   * A subclass decides how storing the model affects the views. getViewModel below only returns
   * mViewModel, so it gives null until a subclass assigns it.
   */
  public abstract void setViewModel(ChartViewModel viewModel);

  public ChartViewModel getViewModel() {
    return mViewModel;
  }
}
