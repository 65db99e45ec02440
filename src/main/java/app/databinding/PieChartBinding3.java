/*
 * Holds a chart screen: an MPAndroidChart PieChart, a summary TextView, an InnerBlurButton, a
 * DataInitView and the binding of an included title bar. Each is stored once from the subclass
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.PieChart;
import com.tellato.dalrivo.view.DataInitView;
import com.tellato.dalrivo.view.InnerBlurButton;

public abstract class PieChartBinding3 extends ViewDataBinding {
  public final InnerBlurButton actionButton;

  public final DataInitView dataInitView;

  public final PieChart pieChart;

  public final TextView summaryText;

  public final TitleBarBinding titleBar;

  /**
   * dataInitView is the first argument although it is the second field. A subclass must follow the
   * argument order, not the field order.
   */
  public PieChartBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      DataInitView dataInitView, InnerBlurButton actionButton, TextView summaryText, PieChart pieChart,
      TitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.dataInitView = dataInitView;
    this.pieChart = pieChart;
    this.summaryText = summaryText;
    this.titleBar = titleBar;
  }
}
