/*
 * Abstract base that holds the views of a chart screen as public final fields for subclasses and
 * callers: an included title bar binding, a LineChart, a DataInitView, a button, texts, a divider,
 * an icon and a Barrier. It adds no binding logic. The constructor forwards the component, root
 * and local field count to ViewDataBinding and stores each view it is given.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseChartBinding3 extends ViewDataBinding {
    // views
    @NonNull
    public final com.tellato.dalrivo.view.DataInitView dataInitView;
    @NonNull
    public final androidx.constraintlayout.widget.Barrier barrier;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView descriptionText;
    @NonNull
    public final com.github.mikephil.charting.charts.LineChart chart;
    @NonNull
    public final com.tellato.dalrivo.view.InnerBlurButton actionButton;
    /**
     * This is the binding of an included layout rather than a view, so it has its own bindings to
     * run.
     */
    @NonNull
    public final TitleBarBinding titleBarBinding;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.widget.TextView valueText;
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final android.widget.TextView footerText;

    /**
     * _localFieldCount is the number of observable slots the subclass tracks; every view argument
     * is stored as given, with no null check.
     */
    public BaseChartBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , com.tellato.dalrivo.view.DataInitView dataInitView
        , androidx.constraintlayout.widget.Barrier barrier
        , android.widget.TextView titleText
        , android.widget.TextView descriptionText
        , com.github.mikephil.charting.charts.LineChart chart
        , com.tellato.dalrivo.view.InnerBlurButton actionButton
        , TitleBarBinding titleBarBinding
        , android.view.View divider
        , android.widget.TextView valueText
        , android.widget.ImageView iconView
        , android.widget.TextView footerText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dataInitView = dataInitView;
        this.barrier = barrier;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.chart = chart;
        this.actionButton = actionButton;
        this.titleBarBinding = titleBarBinding;
        this.divider = divider;
        this.valueText = valueText;
        this.iconView = iconView;
        this.footerText = footerText;
    }

}
