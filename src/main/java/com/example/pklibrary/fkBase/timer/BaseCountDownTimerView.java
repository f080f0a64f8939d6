package com.example.pklibrary.fkBase.timer;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

/**
 * A clock in a rounded box. It either counts down from a number of seconds
 * (setDownTimerListener + startDownTimer), reporting each second and the end to a listener, or
 * counts up from zero (startTimer). Subclasses fix the look.
 */
public abstract class BaseCountDownTimerView extends LinearLayout {

    private static final long ONE_SECOND = 1000L;

    private final TextView tvTime;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable tickRunnable;

    private long downSeconds;
    private long remainingSeconds;
    private long elapsedSeconds;
    private OnCountDownTimerListener downTimerListener;

    public BaseCountDownTimerView(Context context) {
        this(context, null);
    }

    public BaseCountDownTimerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseCountDownTimerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        tvTime = new TextView(context);
        tvTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, getTextSize());
        tvTime.setTextColor(getTextColor());
        tvTime.setGravity(Gravity.CENTER);
        addView(tvTime, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        GradientDrawable background = new GradientDrawable();
        background.setColor(parseColor(getBackgroundColor()));
        background.setStroke(1, parseColor(getStrokeColor()));
        background.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                getCornerRadius(), getResources().getDisplayMetrics()));
        setBackground(background);

        showTime(0);
    }

    /**
     * Text size in sp.
     */
    protected abstract int getTextSize();

    /**
     * Text colour as a colour int.
     */
    protected abstract int getTextColor();

    /**
     * Background colour as hex digits without '#', RRGGBB or AARRGGBB.
     */
    protected abstract String getBackgroundColor();

    /**
     * Border colour as hex digits without '#', RRGGBB or AARRGGBB.
     */
    protected abstract String getStrokeColor();

    /**
     * Corner radius in dp.
     */
    protected abstract int getCornerRadius();

    private static int parseColor(String hex) {
        return Color.parseColor(hex.startsWith("#") ? hex : "#" + hex);
    }

    /**
     * Prepares a countdown of the given seconds and shows it; startDownTimer starts it.
     *
     * @param listener gets onTick with the seconds still left after each second (seconds - 1 down
     *                 to 1), then onFinish when none are left
     */
    public void setDownTimerListener(long seconds, OnCountDownTimerListener listener) {
        release();
        this.downSeconds = Math.max(0, seconds);
        this.remainingSeconds = downSeconds;
        this.downTimerListener = listener;
        showTime(remainingSeconds);
    }

    public void startDownTimer() {
        stopTicking();
        remainingSeconds = downSeconds;
        showTime(remainingSeconds);
        tickRunnable = new Runnable() {
            @Override
            public void run() {
                remainingSeconds--;
                showTime(Math.max(remainingSeconds, 0));
                if (remainingSeconds > 0) {
                    if (downTimerListener != null) {
                        downTimerListener.onTick(remainingSeconds);
                    }
                    handler.postDelayed(this, ONE_SECOND);
                } else {
                    tickRunnable = null;
                    if (downTimerListener != null) {
                        downTimerListener.onFinish();
                    }
                }
            }
        };
        handler.postDelayed(tickRunnable, ONE_SECOND);
    }

    /**
     * Counts up from zero, one second at a time, with no listener.
     */
    public void startTimer() {
        stopTicking();
        elapsedSeconds = 0;
        showTime(elapsedSeconds);
        tickRunnable = new Runnable() {
            @Override
            public void run() {
                elapsedSeconds++;
                showTime(elapsedSeconds);
                handler.postDelayed(this, ONE_SECOND);
            }
        };
        handler.postDelayed(tickRunnable, ONE_SECOND);
    }

    /**
     * Stops whichever clock runs; no further onTick or onFinish is delivered.
     */
    public void release() {
        stopTicking();
    }

    private void stopTicking() {
        if (tickRunnable != null) {
            handler.removeCallbacks(tickRunnable);
            tickRunnable = null;
        }
    }

    /**
     * mm:ss below an hour, h:mm:ss from an hour on.
     */
    private void showTime(long seconds) {
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        long secs = seconds % 60;
        if (hours > 0) {
            tvTime.setText(String.format(Locale.US, "%d:%02d:%02d", hours, minutes, secs));
        } else {
            tvTime.setText(String.format(Locale.US, "%02d:%02d", minutes, secs));
        }
    }
}
