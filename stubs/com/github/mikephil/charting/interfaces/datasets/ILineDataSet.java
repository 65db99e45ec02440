// A stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served here: a line data set as the chart reads it.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface ILineDataSet extends IDataSet<Entry> {
}
