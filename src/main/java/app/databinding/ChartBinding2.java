/*
 * Abstract base binding that keeps a LineChart and three TextViews (down, unit, up) of one layout
 * as final fields. Each is set once in the constructor from the views that a subclass resolves out
 * of its bindings array.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.LineChart;

public abstract class ChartBinding2 extends ViewDataBinding {

    public final TextView down, unit, up;
    public final LineChart lineChart;

    public ChartBinding2(Object _bindingComponent, View _root, int _localFieldCount, TextView down, LineChart lineChart, TextView unit, TextView up) {
        super(_bindingComponent, _root, _localFieldCount);
        this.down = down;
        this.lineChart = lineChart;
        this.unit = unit;
        this.up = up;
    }
}
