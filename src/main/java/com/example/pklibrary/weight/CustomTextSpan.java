/*
 * Draws its text in a fixed colour with a straight line under it in a second colour. The width is
 * measured with the same paint that draws the text, so the space the layout reserves matches what
 * is drawn, and line height is left unchanged.
 */
package com.example.pklibrary.weight;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

public class CustomTextSpan extends ReplacementSpan {
    private final int underlineThickness = 2; // 下划线厚度，可以根据需要调整
    private final int underlineColor;
    private final int textColor;

    public CustomTextSpan(int underlineColor, int textColor) {
        this.underlineColor = underlineColor;
        this.textColor = textColor;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        return Math.round(paint.measureText(text, start, end));
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // Copies are changed instead of the passed paint, so the rest of the line keeps its own
        // colour and stroke.
        Paint textPaint = new Paint(paint);
        textPaint.setColor(textColor);

        Paint linePaint = new Paint(paint);
        linePaint.setColor(underlineColor);
        linePaint.setStrokeWidth(underlineThickness);
        linePaint.setStyle(Paint.Style.STROKE);

        // 计算文本宽度
        float textWidth = paint.measureText(text, start, end);

        // 绘制文本
        canvas.drawText(text, start, end, x, y, textPaint);

        // 绘制下划线
        float lineY = y + underlineThickness / 2f; // 下划线位置
        // The line runs from x to x plus the text width. At 2 px thick and centred at baseline
        // plus 1, its top edge sits on the baseline.
        canvas.drawLine(x, lineY, x + textWidth, lineY, linePaint);
    }
}
