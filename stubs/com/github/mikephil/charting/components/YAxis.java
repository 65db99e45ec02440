// A stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served here: a y axis.
package com.github.mikephil.charting.components;

/**
 * It keeps the plain data range, while MPAndroidChart's YAxis pads the range by 10% above and
 * below unless that end was set.
 */
public class YAxis extends AxisBase {
}
