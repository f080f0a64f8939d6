/* Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), written from the app's callers:
 * a radar (spider web) chart. Entry i of every data set sits on spoke i (spokes start at the top and go
 * clockwise), at its y's share of the y axis range; the x axis formatter names the spokes
 * (value = index) and the y axis labels set the web's rings. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.data.RadarEntry;

public class RadarChart extends Chart<RadarData> {
    private final YAxis yAxis = new YAxis();
    private int webColor = Color.rgb(122, 122, 122);
    private int webColorInner = Color.rgb(122, 122, 122);

    public RadarChart(Context context) {
        super(context);
    }

    public RadarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YAxis getYAxis() {
        return yAxis;
    }

    /** Colour of the spokes. */
    public int getWebColor() {
        return webColor;
    }

    public void setWebColor(int color) {
        webColor = color;
    }

    /** Colour of the rings. */
    public int getWebColorInner() {
        return webColorInner;
    }

    public void setWebColorInner(int color) {
        webColorInner = color;
    }

    @Override
    protected void calcRanges() {
        float min = Math.min(0f, chartData.getYMin());
        // The stub clamps the minimum to zero or below and pads only the top, by 10% of the range:
        // yMin 2 and yMax 8 give 0 to 8.8. MPAndroidChart keeps the data minimum and pads both
        // ends by 10%, giving 1.4 to 8.6.
        yAxis.calculate(min, chartData.getYMax() + 0.1f * (chartData.getYMax() - min));
    }

    @Override
    protected void drawChart(Canvas canvas, RectF content) {
        int n = 0;
        for (int s = 0; s < chartData.getDataSetCount(); s++) n = Math.max(n, chartData.getDataSetByIndex(s).getEntryCount());
        boolean labels = xAxis.isEnabled() && xAxis.isDrawLabelsEnabled();
        setText(xAxis.getTextSize(), xAxis.getTextColor(), Paint.Align.CENTER);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float labelSpace = labels ? (fm.descent - fm.ascent) * 1.5f : 0f;
        float radius = Math.min(content.width(), content.height()) / 2f - labelSpace;
        if (radius <= 0f) radius = Math.min(content.width(), content.height()) / 2f;
        float cx = content.centerX(), cy = content.centerY();
        float min = yAxis.getAxisMinimum(), range = yAxis.getAxisMaximum() - min;

        paint.setStyle(Paint.Style.STROKE);
        // Spokes and rings are drawn at fixed 1 dp and 0.75 dp widths with the web colours' full
        // alpha; MPAndroidChart uses its web line widths (2.5 and 1.5 dp by default) and a web
        // alpha of 150.
        paint.setStrokeWidth(dp(1f));
        paint.setColor(webColor);
        for (int i = 0; i < n; i++) canvas.drawLine(cx, cy, cx + dx(i, n, radius), cy + dy(i, n, radius), paint);
        float[] rings = yAxis.computeEntries();
        paint.setStrokeWidth(dp(0.75f));
        paint.setColor(webColorInner);
        for (float v : rings) {
            float r = (v - min) / range * radius;
            if (r <= 0f) continue;
            for (int i = 0; i < n; i++) {
                canvas.drawLine(cx + dx(i, n, r), cy + dy(i, n, r), cx + dx(i + 1, n, r), cy + dy(i + 1, n, r), paint);
            }
        }

        for (int s = 0; s < chartData.getDataSetCount(); s++) {
            RadarDataSet set = chartData.getDataSetByIndex(s);
            if (set.getEntryCount() == 0) continue;
            Path path = new Path();
            for (int i = 0; i < set.getEntryCount(); i++) {
                float r = (set.getEntryForIndex(i).getY() - min) / range * radius;
                if (i == 0) path.moveTo(cx + dx(i, n, r), cy + dy(i, n, r));
                else path.lineTo(cx + dx(i, n, r), cy + dy(i, n, r));
            }
            path.close();
            if (set.isDrawFilledEnabled()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getFillColor());
                paint.setAlpha(set.getFillAlpha());
                canvas.drawPath(path, paint);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(set.getLineWidth()));
            paint.setColor(set.getColor());
            canvas.drawPath(path, paint);
            for (int i = 0; i < set.getEntryCount(); i++) {
                RadarEntry e = set.getEntryForIndex(i);
                float r = (e.getY() - min) / range * radius;
                drawValue(canvas, set, s, e, e.getY(), cx + dx(i, n, r), cy + dy(i, n, r) - dp(4f));
            }
        }

        if (labels) {
            setText(xAxis.getTextSize(), xAxis.getTextColor(), Paint.Align.CENTER);
            float r = radius + labelSpace / 2f;
            for (int i = 0; i < n; i++) {
                String text = xAxis.getValueFormatter().getFormattedValue(i, xAxis);
                if (text == null || text.isEmpty()) continue;
                canvas.drawText(text, cx + dx(i, n, r), cy + dy(i, n, r) - (fm.ascent + fm.descent) / 2f, textPaint);
            }
        }
        if (yAxis.isEnabled() && yAxis.isDrawLabelsEnabled()) {
            setText(yAxis.getTextSize(), yAxis.getTextColor(), Paint.Align.LEFT);
            for (float v : rings) {
                String text = yAxis.getValueFormatter().getFormattedValue(v, yAxis);
                if (text != null) canvas.drawText(text, cx + dp(2f), cy - (v - min) / range * radius, textPaint);
            }
        }
    }

    /** x offset of the point at distance r on spoke i of n (spoke 0 points up). */
    private static float dx(int i, int n, float r) {
        return (float) Math.cos(Math.toRadians(-90.0 + 360.0 * i / n)) * r;
    }

    private static float dy(int i, int n, float r) {
        return (float) Math.sin(Math.toRadians(-90.0 + 360.0 * i / n)) * r;
    }
}
