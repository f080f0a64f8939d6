/*
 * A text span that draws its characters on a rounded, filled rectangle. getSize reserves the text
 * width plus one radius of padding on each side and stores it, and draw uses that stored width for
 * the background.
 */
package com.example.pklibrary.fkBase.weight;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

public class RadiusBackgroundSpan extends ReplacementSpan {
    private int mColor;
    private int mTextColor;
    private int mRadius;
    private int mSize;

    public RadiusBackgroundSpan(int mColor, int mTextColor, int mRadius) {
        super();
        this.mColor = mColor;
        this.mTextColor = mTextColor;
        this.mRadius = mRadius;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // For example, text 40px wide with a radius of 6 reserves 52px, and the value is kept in
        // mSize for draw.
        return mSize = (int) (paint.measureText(text, start, end) + mRadius * 2);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        paint.setColor(mColor);
        paint.setAntiAlias(true);
        // Runs from the font ascent to the descent around baseline y, so the background covers the
        // glyph height; the text is then inset by one radius.
        RectF oval = new RectF(x, y + paint.ascent(), x + mSize, y + paint.descent());
        canvas.drawRoundRect(oval, mRadius, mRadius, paint);
        paint.setColor(mTextColor);
        canvas.drawText(text, start, end, x + mRadius, y, paint);
    }
}
