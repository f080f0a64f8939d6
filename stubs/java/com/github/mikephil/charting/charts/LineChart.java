/* Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), written from the app's callers:
 * a line chart. Each data set is a line through its entries (in list order), optionally filled down
 * to the bottom of the chart and with circles at the points. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

public class LineChart extends BarLineChartBase<LineData> {
    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawData(Canvas canvas, boolean values) {
        for (int s = 0; s < chartData.getDataSetCount(); s++) {
            LineDataSet set = chartData.getDataSetByIndex(s);
            int n = set.getEntryCount();
            if (n == 0) continue;
            if (values) {
                for (int i = 0; i < n; i++) {
                    Entry e = set.getEntryForIndex(i);
                    float x = px(e.getX());
                    if (x >= content.left && x <= content.right) drawValue(canvas, set, s, e, e.getY(), x, py(e.getY()) - dp(5f));
                }
                continue;
            }
            Path line = new Path();
            for (int i = 0; i < n; i++) {
                Entry e = set.getEntryForIndex(i);
                if (i == 0) line.moveTo(px(e.getX()), py(e.getY()));
                else line.lineTo(px(e.getX()), py(e.getY()));
            }
            if (set.isDrawFilledEnabled()) {
                Path fill = new Path(line);
                // The fill always runs down to the bottom of the content area; MPAndroidChart's
                // default fill formatter instead fills to zero when the data crosses it.
                fill.lineTo(px(set.getEntryForIndex(n - 1).getX()), content.bottom);
                fill.lineTo(px(set.getEntryForIndex(0).getX()), content.bottom);
                fill.close();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getFillColor());
                paint.setAlpha(set.getFillAlpha());
                canvas.drawPath(fill, paint);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(set.getLineWidth()));
            paint.setColor(set.getColor());
            canvas.drawPath(line, paint);
            if (set.isDrawCirclesEnabled()) {
                paint.setStyle(Paint.Style.FILL);
                for (int i = 0; i < n; i++) {
                    Entry e = set.getEntryForIndex(i);
                    paint.setColor(set.getColor(i));
                    // Circles use fixed 4 dp and 2 dp radii and the line's own colours;
                    // MPAndroidChart uses the set's circle radii (8 and 4 dp by default) and its
                    // separate circle colours.
                    canvas.drawCircle(px(e.getX()), py(e.getY()), dp(4f), paint);
                    if (set.isDrawCircleHoleEnabled()) {
                        paint.setColor(Color.WHITE);
                        canvas.drawCircle(px(e.getX()), py(e.getY()), dp(2f), paint);
                    }
                }
            }
        }
    }
}
