/* Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), written from the app's callers:
 * the chart's zoom. The app only names the type (value formatters receive it). */
package com.github.mikephil.charting.utils;

public class ViewPortHandler {
    private float scaleX = 1f;

    /** How many times the x range is zoomed in (1 shows the whole range). */
    public float getScaleX() {
        return scaleX;
    }

    public void setScale(float scaleX) {
        this.scaleX = Math.max(1f, scaleX);
    }
}
