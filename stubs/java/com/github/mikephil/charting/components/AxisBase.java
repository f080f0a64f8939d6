/* Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), written from the app's callers:
 * what the x and y axes share: range, label spacing, grid lines and the label formatter. */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public abstract class AxisBase extends ComponentBase {
    private float granularity;
    private boolean centerAxisLabels;
    private boolean drawGridLines = true;
    private boolean drawLabels = true;
    private int labelCount = 6;
    private boolean forceLabels;
    private boolean customMinimum;
    private boolean customMaximum;
    private float axisMinimum;
    private float axisMaximum;
    private IAxisValueFormatter valueFormatter;

    /** Default label text: whole numbers without decimals, others with up to two. */
    private static final IAxisValueFormatter DEFAULT_FORMATTER = (value, axis) -> {
        if (value == Math.rint(value) && Math.abs(value) < 1e9f) return String.valueOf((long) value);
        String s = String.format(java.util.Locale.US, "%.2f", value);
        return s.replaceAll("0+$", "").replaceAll("\\.$", "");
    };

    /** The smallest step between two labels. */
    public float getGranularity() {
        return granularity;
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    /** When on, each label is drawn in the middle between its value and the next one. */
    public void setCenterAxisLabels(boolean enabled) {
        centerAxisLabels = enabled;
    }

    public boolean isCenterAxisLabelsEnabled() {
        return centerAxisLabels;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setDrawLabels(boolean enabled) {
        drawLabels = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return drawLabels;
    }

    /** About how many labels to show; force puts exactly count labels evenly over the range. */
    public void setLabelCount(int count, boolean force) {
        labelCount = Math.max(1, count);
        forceLabels = force;
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }

    /** Fixes the lower end of the axis; the data no longer moves it. */
    public void setAxisMinimum(float min) {
        customMinimum = true;
        axisMinimum = min;
    }

    public float getAxisMaximum() {
        return axisMaximum;
    }

    /** Fixes the upper end of the axis; the data no longer moves it. */
    public void setAxisMaximum(float max) {
        customMaximum = true;
        axisMaximum = max;
    }

    public IAxisValueFormatter getValueFormatter() {
        return valueFormatter == null ? DEFAULT_FORMATTER : valueFormatter;
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        valueFormatter = formatter;
    }

    /** Sets the ends not fixed by the app from the range of the data (the chart calls this). */
    public void calculate(float dataMin, float dataMax) {
        float min = customMinimum ? axisMinimum : dataMin;
        float max = customMaximum ? axisMaximum : dataMax;
        if (max - min == 0f) {
            if (!customMaximum) max += 1f;
            if (!customMinimum) min -= 1f;
        }
        axisMinimum = min;
        axisMaximum = max;
    }

    /**
     * The values that get a label (and a grid line) between the axis ends: about labelCount of them,
     * a round step (1, 2 or 5 times a power of ten) apart and never closer than the granularity.
     */
    public float[] computeEntries() {
        double min = axisMinimum;
        double range = (double) axisMaximum - min;
        if (!(range > 0)) return new float[0];
        if (forceLabels) {
            float[] out = new float[labelCount];
            double step = labelCount > 1 ? range / (labelCount - 1) : 0;
            for (int i = 0; i < labelCount; i++) out[i] = (float) (min + i * step);
            return out;
        }
        double raw = Math.max(range / labelCount, granularity);
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double norm = raw / magnitude;
        double step = (norm <= 1 ? 1 : norm <= 2 ? 2 : norm <= 5 ? 5 : 10) * magnitude;
        if (granularity > 0 && step < granularity) step = granularity;
        long first = (long) Math.ceil(min / step - 1e-6);
        long last = (long) Math.floor(axisMaximum / step + 1e-6);
        int n = (int) Math.max(0, last - first + 1);
        float[] out = new float[n];
        for (int i = 0; i < n; i++) out[i] = (float) ((first + i) * step);
        return out;
    }
}
