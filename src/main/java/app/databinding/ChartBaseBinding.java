/*
 * Abstract base for a chart layout that holds the line chart and the unit label and has one
 * ChartViewModel variable.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import app.chart.ChartViewModel;
import com.github.mikephil.charting.charts.LineChart;

/**
 * A line chart with its unit label, bound to a chart model.
 */
public abstract class ChartBaseBinding extends ViewDataBinding {
    public final LineChart lineChart;
    public final TextView unit;
    protected ChartViewModel mChartData;

    public ChartBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, LineChart lineChart, TextView unit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lineChart = lineChart;
        this.unit = unit;
    }

    /**
     * Implemented by the concrete binding. getChartData returns mChartData, which stays null until
     * a subclass sets it.
     */
    public abstract void setChartData(ChartViewModel chartData);

    public ChartViewModel getChartData() {
        return mChartData;
    }
}
