/* Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting), written from the app's callers:
 * what bar and line charts share: a left and a right y axis, the x axis with its labels and grid
 * lines, and a horizontal viewport. setScaleMinima zooms x in; the visible part is then moved with
 * moveViewToX or by dragging sideways. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;

public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {
    protected final YAxis axisLeft = new YAxis();
    protected final YAxis axisRight = new YAxis();
    private boolean scaleXEnabled = true;
    private boolean scaleYEnabled = true;
    /** Left end of the visible x range, NaN for the axis minimum. */
    private float viewX = Float.NaN;
    private float lastTouchX;
    /** Set for each draw: visible x range and the content rectangle. */
    protected float visibleMin, visibleMax;
    protected RectF content = new RectF();

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /** Kept; this chart has no pinch zoom. */
    public void setScaleXEnabled(boolean enabled) {
        scaleXEnabled = enabled;
    }

    public boolean isScaleXEnabled() {
        return scaleXEnabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        scaleYEnabled = enabled;
    }

    public boolean isScaleYEnabled() {
        return scaleYEnabled;
    }

    /** Zooms in so that 1/scaleX of the x range is visible (values below 1 count as 1). */
    public void setScaleMinima(float scaleX, float scaleY) {
        // scaleY is ignored here and scaleX becomes the current zoom at once. The library sets
        // both values as minimum scales on the viewport, so y is held too.
        viewPortHandler.setScale(scaleX);
        invalidate();
    }

    /** Shows the visible range from x on (kept inside the axis range). */
    public void moveViewToX(float x) {
        // Only stored here and clamped at the next draw, while the library posts a job that moves
        // the viewport.
        viewX = x;
        invalidate();
    }

    /** The x range of the data that the x axis should cover. */
    protected float[] xDataRange() {
        return new float[]{chartData.getXMin(), chartData.getXMax()};
    }

    /** Draws the data sets (clipped to the content) or, when values is true, their value texts. */
    protected abstract void drawData(Canvas canvas, boolean values);

    @Override
    protected void calcRanges() {
        float[] x = xDataRange();
        xAxis.calculate(x[0], x[1]);
        // Both y axes get one range, built from every data set whatever axis the set depends on.
        // The library ranges each axis on its own sets. Here the bottom is at most 0 and only the
        // top gets 10% of the span: data from 5 to 25 gives 0 to 27.5.
        float min = Math.min(0f, chartData.getYMin());
        float max = chartData.getYMax() + 0.1f * (chartData.getYMax() - min);
        axisLeft.calculate(min, max);
        axisRight.calculate(min, max);
    }

    protected float px(float x) {
        return content.left + (x - visibleMin) / (visibleMax - visibleMin) * content.width();
    }

    /** The pixel y of a value on the left axis, which the data is drawn against. */
    protected float py(float y) {
        return py(axisLeft, y);
    }

    private float py(AxisBase axis, float y) {
        float min = axis.getAxisMinimum(), max = axis.getAxisMaximum();
        return content.bottom - (y - min) / (max - min) * content.height();
    }

    @Override
    protected void drawChart(Canvas canvas, RectF area) {
        content = area;
        boolean bottom = xAxis.getPosition() != XAxis.XAxisPosition.TOP
                && xAxis.getPosition() != XAxis.XAxisPosition.TOP_INSIDE;
        boolean top = xAxis.getPosition() != XAxis.XAxisPosition.BOTTOM
                && xAxis.getPosition() != XAxis.XAxisPosition.BOTTOM_INSIDE;
        if (showsLabels(xAxis)) {
            setText(xAxis.getTextSize(), xAxis.getTextColor(), Paint.Align.CENTER);
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            float h = fm.descent - fm.ascent + dp(4f);
            if (bottom) content.bottom -= h;
            if (top) content.top += h;
        }
        if (showsLabels(axisLeft) || showsLabels(axisRight)) {
            // room for half of the top y label and for the last x label
            setText(axisLeft.getTextSize(), axisLeft.getTextColor(), Paint.Align.LEFT);
            if (!top) content.top += textPaint.getTextSize() / 2f;
            if (!showsLabels(axisRight)) content.right -= dp(8f);
        }
        float[] leftLabels = axisLeft.computeEntries();
        float[] rightLabels = axisRight.computeEntries();
        content.left += labelWidth(axisLeft, leftLabels);
        content.right -= labelWidth(axisRight, rightLabels);
        if (content.width() <= 0 || content.height() <= 0) return;

        float min = xAxis.getAxisMinimum(), max = xAxis.getAxisMaximum();
        float visible = (max - min) / viewPortHandler.getScaleX();
        float left = Float.isNaN(viewX) ? min : Math.max(min, Math.min(max - visible, viewX));
        if (!Float.isNaN(viewX)) viewX = left;
        visibleMin = left;
        visibleMax = left + visible;

        float[] xLabels = xAxis.computeEntries();
        float half = xAxis.isCenterAxisLabelsEnabled() && xLabels.length > 1 ? (xLabels[1] - xLabels[0]) / 2f : 0f;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(0.75f));
        // Grid lines are always light grey and axis lines grey here, whatever colours the axes are
        // given. The library uses each axis's own grid and line colours.
        paint.setColor(Color.rgb(220, 220, 220));
        if (xAxis.isEnabled() && xAxis.isDrawGridLinesEnabled()) {
            for (float v : xLabels) {
                float x = px(v + half);
                if (x >= content.left - 0.5f && x <= content.right + 0.5f) canvas.drawLine(x, content.top, x, content.bottom, paint);
            }
        }
        // Only the left axis draws horizontal grid lines here. The library also draws the right
        // axis's grid lines when they are enabled.
        if (axisLeft.isEnabled() && axisLeft.isDrawGridLinesEnabled()) {
            for (float v : leftLabels) canvas.drawLine(content.left, py(v), content.right, py(v), paint);
        }
        paint.setColor(Color.GRAY);
        if (xAxis.isEnabled()) {
            if (bottom) canvas.drawLine(content.left, content.bottom, content.right, content.bottom, paint);
            if (top) canvas.drawLine(content.left, content.top, content.right, content.top, paint);
        }
        if (axisLeft.isEnabled()) canvas.drawLine(content.left, content.top, content.left, content.bottom, paint);
        if (axisRight.isEnabled()) canvas.drawLine(content.right, content.top, content.right, content.bottom, paint);

        canvas.save();
        canvas.clipRect(content);
        drawData(canvas, false);
        canvas.restore();
        drawData(canvas, true);

        if (showsLabels(xAxis)) {
            setText(xAxis.getTextSize(), xAxis.getTextColor(), Paint.Align.CENTER);
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            for (float v : xLabels) {
                float x = px(v + half);
                if (x < content.left - 0.5f || x > content.right + 0.5f) continue;
                String text = xAxis.getValueFormatter().getFormattedValue(v, xAxis);
                if (text == null || text.isEmpty()) continue;
                if (xAxis.isAvoidFirstLastClipping()) {
                    float w = textPaint.measureText(text) / 2f;
                    x = Math.max(content.left + w, Math.min(content.right - w, x));
                }
                if (bottom) canvas.drawText(text, x, content.bottom + dp(2f) - fm.ascent, textPaint);
                if (top) canvas.drawText(text, x, content.top - dp(2f) - fm.descent, textPaint);
            }
        }
        drawYLabels(canvas, axisLeft, leftLabels, content.left - dp(4f), Paint.Align.RIGHT);
        drawYLabels(canvas, axisRight, rightLabels, content.right + dp(4f), Paint.Align.LEFT);
    }

    private static boolean showsLabels(AxisBase axis) {
        return axis.isEnabled() && axis.isDrawLabelsEnabled();
    }

    private float labelWidth(AxisBase axis, float[] values) {
        if (!showsLabels(axis)) return 0f;
        setText(axis.getTextSize(), axis.getTextColor(), Paint.Align.LEFT);
        float w = 0f;
        for (float v : values) {
            String text = axis.getValueFormatter().getFormattedValue(v, axis);
            if (text != null) w = Math.max(w, textPaint.measureText(text));
        }
        return w + dp(8f);
    }

    private void drawYLabels(Canvas canvas, AxisBase axis, float[] values, float x, Paint.Align align) {
        if (!showsLabels(axis)) return;
        setText(axis.getTextSize(), axis.getTextColor(), align);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        for (float v : values) {
            String text = axis.getValueFormatter().getFormattedValue(v, axis);
            if (text != null && !text.isEmpty()) canvas.drawText(text, x, py(axis, v) - (fm.ascent + fm.descent) / 2f, textPaint);
        }
    }

    /** Drags the visible x range sideways while the chart is zoomed in. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a sideways drag while zoomed in is handled, and the drag setting is not checked.
        // The library also pinch-zooms, zooms on double tap, flings and highlights entries.
        if (chartData == null || viewPortHandler.getScaleX() <= 1f || content.width() <= 0) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = event.getX();
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                viewX = visibleMin - (event.getX() - lastTouchX) / content.width() * (visibleMax - visibleMin);
                lastTouchX = event.getX();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                performClick();
                break;
            default:
                break;
        }
        return true;
    }
}
