/* Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), written from the app's callers:
 * a pie chart. Slices start at the top and go clockwise, each in its colour, with its label and value
 * (or its percent of the total) on it; an optional hole with a translucent ring around it. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

public class PieChart extends Chart<PieData> {
    private boolean rotationEnabled = true;
    private boolean usePercentValues;
    private float entryLabelTextSize = 13f;
    private boolean drawHole = true;
    private int holeColor = Color.WHITE;
    private int transparentCircleColor = Color.WHITE;
    private int transparentCircleAlpha = 100;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Kept; this chart does not turn under the finger. */
    public boolean isRotationEnabled() {
        return rotationEnabled;
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    /** When on, the value drawn on a slice is its percent of the total. */
    public boolean isUsePercentValues() {
        return usePercentValues;
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    /** Size in dp of the entry labels on the slices; 0 hides them. */
    public void setEntryLabelTextSize(float size) {
        entryLabelTextSize = size;
    }

    public boolean isDrawHoleEnabled() {
        return drawHole;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public int getHoleColor() {
        return holeColor;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    public void setTransparentCircleColor(int color) {
        transparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        transparentCircleAlpha = alpha;
    }

    @Override
    protected void calcRanges() {
    }

    /** One legend item per slice. */
    @Override
    protected void collectLegend(List<String> labels, List<Integer> colors) {
        PieDataSet set = chartData.getDataSetByIndex(0);
        for (int i = 0; set != null && i < set.getEntryCount(); i++) {
            String label = set.getEntryForIndex(i).getLabel();
            labels.add(label == null ? "" : label);
            colors.add(set.getColor(i));
        }
    }

    @Override
    protected void drawChart(Canvas canvas, RectF content) {
        PieDataSet set = chartData.getDataSetByIndex(0);
        float total = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) total += Math.abs(set.getEntryForIndex(i).getY());
        // The pie fills the shorter side of the content area; MPAndroidChart first shrinks it by
        // the data set's selection shift.
        float radius = Math.min(content.width(), content.height()) / 2f;
        float cx = content.centerX(), cy = content.centerY();
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        paint.setStyle(Paint.Style.FILL);
        float angle = 270f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = total > 0f ? Math.abs(set.getEntryForIndex(i).getY()) / total * 360f : 0f;
            paint.setColor(set.getColor(i));
            canvas.drawArc(oval, angle, sweep, true, paint);
            angle += sweep;
        }
        if (drawHole) {
            paint.setColor(transparentCircleColor);
            paint.setAlpha(transparentCircleAlpha);
            canvas.drawCircle(cx, cy, radius * 0.55f, paint);
            paint.setColor(holeColor);
            canvas.drawCircle(cx, cy, radius * 0.5f, paint);
        }
        float textRadius = drawHole ? radius * 0.775f : radius * 0.6f;
        angle = 270f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = total > 0f ? Math.abs(e.getY()) / total * 360f : 0f;
            double mid = Math.toRadians(angle + sweep / 2f);
            angle += sweep;
            float x = cx + (float) Math.cos(mid) * textRadius;
            float y = cy + (float) Math.sin(mid) * textRadius;
            boolean label = entryLabelTextSize > 0f && e.getLabel() != null && !e.getLabel().isEmpty();
            // The entry label goes on the slice point with the value one text line below it;
            // MPAndroidChart puts the value on the point and the entry label below it.
            if (label) {
                setText(entryLabelTextSize, Color.WHITE, Paint.Align.CENTER);
                canvas.drawText(e.getLabel(), x, y, textPaint);
            }
            float value = usePercentValues && total > 0f ? e.getY() / total * 100f : e.getY();
            drawValue(canvas, set, 0, e, value, x, label ? y + dp(set.getValueTextSize()) + dp(2f) : y);
        }
    }
}
