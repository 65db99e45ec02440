/*
 * Holds a chart screen's views: a data-type spinner and a time-length spinner above a frame for a
 * child fragment, with an included title bar. The chart view model that the layout binds is kept
 * in mSpinnerData. A subclass sets it through setSpinnerData, and getSpinnerData returns it, or
 * null before the first set.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.ViewDataBinding;
import app.chart.ChartViewModel;
import com.tellato.dalrivo.view.LeftTextSpinner;

/**
 * Data-type and time-length spinners over a fragment container, under a title bar.
 */
public abstract class SpinnerFragmentBaseBinding extends ViewDataBinding {
    public final LeftTextSpinner dataTypeSpinner;
    public final FrameLayout fragmentContainer;
    public final LeftTextSpinner timeLengthSpinner;
    public final TitleBarBinding titleBarBinding;
    protected ChartViewModel mSpinnerData;

    public SpinnerFragmentBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, LeftTextSpinner dataTypeSpinner, FrameLayout fragmentContainer, LeftTextSpinner timeLengthSpinner, TitleBarBinding titleBarBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dataTypeSpinner = dataTypeSpinner;
        this.fragmentContainer = fragmentContainer;
        this.timeLengthSpinner = timeLengthSpinner;
        this.titleBarBinding = titleBarBinding;
    }

    public abstract void setSpinnerData(ChartViewModel spinnerData);

    public ChartViewModel getSpinnerData() {
        return mSpinnerData;
    }
}
