// A stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served here: the slices of a pie.
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> {
    private float mSliceSpace = 0f;

    public PieDataSet(List<PieEntry> yVals, String label) {
        super(yVals, label);
    }

    public void setSliceSpace(float spaceDp) {
        if (spaceDp > 20) spaceDp = 20f;
        if (spaceDp < 0) spaceDp = 0f;
        // The space is kept in dp, while MPAndroidChart converts it to pixels.
        mSliceSpace = spaceDp;
    }
}
