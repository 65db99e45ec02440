/*
 * Base binding holding a LineChart and a title TextView, plus a nullable ChartViewModel variable
 * that subclasses set through setChartData and that getChartData reads back.
 */
package app.databinding;

import app.chart.ChartViewModel;

public abstract class BaseChartBinding2 extends androidx.databinding.ViewDataBinding {
    @androidx.annotation.NonNull
    public final com.github.mikephil.charting.charts.LineChart chart;
    @androidx.annotation.NonNull
    public final android.widget.TextView title;
    @androidx.annotation.Nullable
    public ChartViewModel chartData;

    public BaseChartBinding2(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , com.github.mikephil.charting.charts.LineChart chart
        , android.widget.TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chart = chart;
        this.title = title;
    }
    public abstract void setChartData(@androidx.annotation.Nullable ChartViewModel chartData);
    @androidx.annotation.Nullable
    public ChartViewModel getChartData() {
        // Returns the field as it stands, null while it has not been assigned.
        return chartData;
    }
}
