/* Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), written from the app's callers:
 * one data point (x, y). */
package com.github.mikephil.charting.data;

public class Entry {
    private float x;
    private final float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    /** Moves the entry along x (grouped bars are placed this way). */
    void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }
}
