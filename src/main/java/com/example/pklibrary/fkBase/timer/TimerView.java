package com.example.pklibrary.fkBase.timer;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.content.res.ResourcesCompat;

import com.example.pklibrary.R;

/**
 * A BaseCountDownTimerView subclass that supplies fixed styling: text size 16, the
 * default_text_color resource, zero corner radius, and the same color string for background and
 * stroke. The kind value set through setKind is only stored here.
 */
public class TimerView extends BaseCountDownTimerView {
    private int kind;

    public TimerView(Context context) {
        this(context, null);
    }

    public TimerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    @Override
    protected int getTextSize() {
        return 16;
    }

    @Override
    protected int getTextColor() {
        // A null theme is passed, so the color is resolved without theme attributes.
        return ResourcesCompat.getColor(getResources(), R.color.default_text_color, null);
    }

    @Override
    protected String getBackgroundColor() {
        return "00000000";
    }

    @Override
    protected String getStrokeColor() {
        return "00000000";
    }

    @Override
    protected int getCornerRadius() {
        return 0;
    }
}
