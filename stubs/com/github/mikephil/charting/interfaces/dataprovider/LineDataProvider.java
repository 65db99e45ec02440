// A stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served here: what a line chart offers to its formatters.
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.data.LineData;

/**
 * It offers only getLineData, while MPAndroidChart's version also gives the y axis for a side.
 */
public interface LineDataProvider {
    LineData getLineData();
}
