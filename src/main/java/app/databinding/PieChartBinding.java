/*
 * Holds the views of a chart screen as final fields set once by the constructor: a data-init view,
 * an action button, a title text, a pie chart from the charting library and an included title bar
 * binding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.PieChart;
import com.tellato.dalrivo.view.DataInitView;
import com.tellato.dalrivo.view.InnerBlurButton;

public abstract class PieChartBinding extends ViewDataBinding {
  @NonNull
  public final DataInitView dataInitView;

  @NonNull
  public final InnerBlurButton actionButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final PieChart pieChart;

  /**
   * Holds a TitleBarBinding, the binding of an included layout, rather than a view.
   */
  @NonNull
  public final TitleBarBinding viewModel;

  public PieChartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DataInitView dataInitView, InnerBlurButton actionButton, TextView titleText,
      PieChart pieChart, TitleBarBinding viewModel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataInitView = dataInitView;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.pieChart = pieChart;
    this.viewModel = viewModel;
  }
}
