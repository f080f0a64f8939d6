/* Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), written from the app's callers:
 * a bar chart. Each entry is a bar of the data's bar width centred on its x, from 0 to its y, in the
 * colour of its data set; groupBars puts the bars of several data sets side by side. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

public class BarChart extends BarLineChartBase<BarData> {
    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Groups the data sets' bars (see BarData.groupBars); call it after setData and setBarWidth. */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        if (chartData == null) return;
        chartData.groupBars(fromX, groupSpace, barSpace);
        notifyDataSetChanged();
        invalidate();
    }

    @Override
    protected float[] xDataRange() {
        float half = chartData.getBarWidth() / 2f;
        return new float[]{chartData.getXMin() - half, chartData.getXMax() + half};
    }

    @Override
    protected void drawData(Canvas canvas, boolean values) {
        float half = chartData.getBarWidth() / 2f;
        float base = Math.max(axisLeft.getAxisMinimum(), Math.min(axisLeft.getAxisMaximum(), 0f));
        paint.setStyle(Paint.Style.FILL);
        for (int s = 0; s < chartData.getDataSetCount(); s++) {
            BarDataSet set = chartData.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float left = px(e.getX() - half), right = px(e.getX() + half);
                if (right < content.left || left > content.right) continue;
                float top = py(Math.max(e.getY(), base)), bottom = py(Math.min(e.getY(), base));
                if (values) {
                    float y = e.getY() >= 0 ? top - dp(3f) : bottom + dp(3f) + dp(set.getValueTextSize());
                    drawValue(canvas, set, s, e, e.getY(), (left + right) / 2f, y);
                } else {
                    paint.setColor(set.getColor(i));
                    canvas.drawRect(left, top, right, bottom, paint);
                }
            }
        }
    }
}
