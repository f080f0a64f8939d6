/* Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), written from the app's callers:
 * the base of the four chart views. It holds the data, the no-data text, the description, the legend,
 * the x axis and the extra offsets, draws the legend and the description, and leaves the data to the
 * subclass. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

public abstract class Chart<T extends ChartData<?>> extends View {
    protected T chartData;
    private String noDataText = "No chart data available.";
    private final Description description = new Description();
    private final Legend legend = new Legend();
    protected final XAxis xAxis = new XAxis();
    protected final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final float[] extraOffsets = new float[4];
    private float dragDecelerationFrictionCoef = 0.9f;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public T getData() {
        return chartData;
    }

    public void setData(T data) {
        chartData = data;
        notifyDataSetChanged();
        invalidate();
    }

    /** Recomputes the value range of the data and the ranges of the axes. */
    public void notifyDataSetChanged() {
        if (chartData == null) return;
        chartData.notifyDataChanged();
        calcRanges();
    }

    protected abstract void calcRanges();

    /** Draws the data inside content (padding, extra offsets and legend already taken off). */
    protected abstract void drawChart(Canvas canvas, RectF content);

    /** Shown in the middle of the view while the data is null or has no entries. */
    public void setNoDataText(String text) {
        noDataText = text;
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    /** Extra space in dp around the chart, inside the padding. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsets[0] = left;
        extraOffsets[1] = top;
        extraOffsets[2] = right;
        extraOffsets[3] = bottom;
        invalidate();
    }

    public float getDragDecelerationFrictionCoef() {
        return dragDecelerationFrictionCoef;
    }

    /** Kept (0 to 0.999); this chart has no fling. */
    public void setDragDecelerationFrictionCoef(float coef) {
        dragDecelerationFrictionCoef = Math.max(0f, Math.min(0.999f, coef));
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    protected void setText(float sizeDp, int color, Paint.Align align) {
        textPaint.setTextSize(dp(sizeDp));
        textPaint.setColor(color);
        textPaint.setTextAlign(align);
    }

    /** Draws the formatted value of e centred on x with its baseline at y, if the set shows values. */
    protected void drawValue(Canvas canvas, DataSet<?> set, int setIndex, Entry e, float value, float x, float y) {
        if (!set.isDrawValuesEnabled() || set.getValueTextSize() <= 0f) return;
        String text = set.getValueFormatter().getFormattedValue(value, e, setIndex, viewPortHandler);
        if (text == null || text.isEmpty()) return;
        setText(set.getValueTextSize(), set.getValueTextColor(), Paint.Align.CENTER);
        canvas.drawText(text, x, y, textPaint);
    }

    /** The legend items: the label and first colour of each data set. */
    protected void collectLegend(List<String> labels, List<Integer> colors) {
        for (int i = 0; i < chartData.getDataSetCount(); i++) {
            DataSet<?> set = chartData.getDataSetByIndex(i);
            labels.add(set.getLabel() == null ? "" : set.getLabel());
            colors.add(set.getColor());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (chartData == null || chartData.getEntryCount() == 0) {
            if (noDataText != null && !noDataText.isEmpty()) {
                setText(12f, Color.rgb(247, 189, 51), Paint.Align.CENTER);
                canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, textPaint);
            }
            return;
        }
        notifyDataSetChanged();
        RectF content = new RectF(getPaddingLeft() + dp(extraOffsets[0]), getPaddingTop() + dp(extraOffsets[1]),
                getWidth() - getPaddingRight() - dp(extraOffsets[2]),
                getHeight() - getPaddingBottom() - dp(extraOffsets[3]));
        float descriptionX = content.right;
        float descriptionY = content.bottom - dp(2f);
        if (legend.isEnabled()) {
            float height = drawLegend(null, content, 0f);
            if (legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP) {
                drawLegend(canvas, content, content.top);
                content.top += height;
            } else {
                drawLegend(canvas, content, content.bottom - height);
                content.bottom -= height;
            }
        }
        if (content.width() > 0 && content.height() > 0) {
            drawChart(canvas, new RectF(content));
        }
        if (description.isEnabled() && !description.getText().isEmpty()) {
            setText(description.getTextSize(), description.getTextColor(), Paint.Align.RIGHT);
            canvas.drawText(description.getText(), descriptionX, descriptionY, textPaint);
        }
    }

    /**
     * Lays the legend out in rows across the width of content (one item per row when vertical),
     * draws it from y = top when canvas is not null, and returns its height.
     */
    private float drawLegend(Canvas canvas, RectF content, float top) {
        List<String> labels = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        collectLegend(labels, colors);
        setText(legend.getTextSize(), legend.getTextColor(), Paint.Align.LEFT);
        float form = dp(8f), gap = dp(4f), space = dp(12f);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float lineHeight = Math.max(form, fm.descent - fm.ascent) + gap;
        boolean vertical = legend.getOrientation() == Legend.LegendOrientation.VERTICAL;
        float y = top + gap;
        int i = 0;
        while (i < labels.size()) {
            int end = i;
            float rowWidth = 0f;
            while (end < labels.size()) {
                float w = form + gap + textPaint.measureText(labels.get(end));
                float next = end == i ? w : rowWidth + space + w;
                if (end > i && (vertical || next > content.width())) break;
                rowWidth = next;
                end++;
            }
            if (canvas != null) {
                float x;
                switch (legend.getHorizontalAlignment()) {
                    case CENTER: x = content.centerX() - rowWidth / 2f; break;
                    case RIGHT: x = content.right - rowWidth; break;
                    default: x = content.left;
                }
                float centerY = y + (lineHeight - gap) / 2f;
                for (int k = i; k < end; k++) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(colors.get(k));
                    canvas.drawRect(x, centerY - form / 2f, x + form, centerY + form / 2f, paint);
                    x += form + gap;
                    canvas.drawText(labels.get(k), x, centerY - (fm.ascent + fm.descent) / 2f, textPaint);
                    x += textPaint.measureText(labels.get(k)) + space;
                }
            }
            y += lineHeight;
            i = end;
        }
        return y - top;
    }
}
