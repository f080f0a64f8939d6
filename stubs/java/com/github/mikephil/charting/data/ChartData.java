/* Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), written from the app's callers:
 * the data sets a chart shows and the range of their values. */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.IValueFormatter;

import java.util.ArrayList;
import java.util.List;

public abstract class ChartData<S extends DataSet<? extends Entry>> {
    private final List<S> dataSets = new ArrayList<>();
    private float xMin, xMax, yMin, yMax;

    protected ChartData(List<S> sets) {
        for (S set : sets) if (set != null) dataSets.add(set);
        notifyDataChanged();
    }

    public void addDataSet(S set) {
        if (set == null) return;
        dataSets.add(set);
        notifyDataChanged();
    }

    /** The data set at index, or null when there is none. */
    public S getDataSetByIndex(int index) {
        return index >= 0 && index < dataSets.size() ? dataSets.get(index) : null;
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    /** The number of entries of all data sets together. */
    public int getEntryCount() {
        int n = 0;
        for (S set : dataSets) n += set.getEntryCount();
        return n;
    }

    /** Sets the formatter of every data set held now. */
    public void setValueFormatter(IValueFormatter formatter) {
        for (S set : dataSets) set.setValueFormatter(formatter);
    }

    /** Recomputes the value range after the entries changed. */
    public void notifyDataChanged() {
        boolean any = false;
        for (S set : dataSets) {
            if (set.getEntryCount() == 0) continue;
            set.calcMinMax();
            xMin = any ? Math.min(xMin, set.xMin) : set.xMin;
            xMax = any ? Math.max(xMax, set.xMax) : set.xMax;
            yMin = any ? Math.min(yMin, set.yMin) : set.yMin;
            yMax = any ? Math.max(yMax, set.yMax) : set.yMax;
            any = true;
        }
        if (!any) xMin = xMax = yMin = yMax = 0f;
    }

    public float getXMin() {
        return xMin;
    }

    public float getXMax() {
        return xMax;
    }

    public float getYMin() {
        return yMin;
    }

    public float getYMax() {
        return yMax;
    }
}
