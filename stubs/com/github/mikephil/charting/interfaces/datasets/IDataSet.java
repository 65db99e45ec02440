// A stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served here: a data set as the chart reads it.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface IDataSet<T extends Entry> {
    float getYMin();

    float getYMax();

    float getXMin();

    float getXMax();

    int getEntryCount();

    void setDrawValues(boolean enabled);
}
