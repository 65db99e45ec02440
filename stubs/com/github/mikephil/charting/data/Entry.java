// A stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served here: one point (x, y) with optional attached data.
package com.github.mikephil.charting.data;

public class Entry {
    private float x;
    private float y;
    private Object mData;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public Entry(float x, float y, Object data) {
        this(x, y);
        mData = data;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public Object getData() {
        return mData;
    }
}
