/*
 * Holds the views of a chart screen layout: a data-loading view, a line chart, value, label and
 * unit texts, a footer text, a status image, a refresh button, a divider, a layout barrier and an
 * included title bar binding. Being abstract, it is created through a subclass that finds these
 * views and hands them to the constructor, which stores them in final fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ChartBinding3 extends ViewDataBinding {

    public final com.tellato.dalrivo.view.DataInitView dataInitView;
    public final androidx.constraintlayout.widget.Barrier chartBarrier;
    public final android.widget.TextView valueText;
    public final android.widget.TextView labelText;
    public final com.github.mikephil.charting.charts.LineChart lineChart;
    public final com.tellato.dalrivo.view.InnerBlurButton refreshButton;
    public final TitleBarBinding titleBarBinding;
    public final android.view.View divider;
    public final android.widget.TextView unitText;
    public final android.widget.ImageView statusImage;
    public final android.widget.TextView footerText;

    /**
     * The first three arguments go straight to the superclass. Each view argument is stored as
     * given, with no null check. Several arguments share the TextView type, so swapping two of
     * them still compiles but attaches the wrong view to a field.
     */
    public ChartBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , com.tellato.dalrivo.view.DataInitView dataInitView
        , androidx.constraintlayout.widget.Barrier chartBarrier
        , android.widget.TextView valueText
        , android.widget.TextView labelText
        , com.github.mikephil.charting.charts.LineChart lineChart
        , com.tellato.dalrivo.view.InnerBlurButton refreshButton
        , TitleBarBinding titleBarBinding
        , android.view.View divider
        , android.widget.TextView unitText
        , android.widget.ImageView statusImage
        , android.widget.TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dataInitView = dataInitView;
        this.chartBarrier = chartBarrier;
        this.valueText = valueText;
        this.labelText = labelText;
        this.lineChart = lineChart;
        this.refreshButton = refreshButton;
        this.titleBarBinding = titleBarBinding;
        this.divider = divider;
        this.unitText = unitText;
        this.statusImage = statusImage;
        this.footerText = footerText;
    }
}
