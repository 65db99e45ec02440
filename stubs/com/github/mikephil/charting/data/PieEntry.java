// A stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served here: one pie slice value.
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {
    public PieEntry(float value) {
        super(0f, value);
    }

    public float getValue() {
        return getY();
    }
}
