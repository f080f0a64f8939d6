/*
 * A LinearLayout the user drags by touch inside a RelativeLayout parent. It moves only vertically
 * by default, and also horizontally after setTbScroll(false). Each move past an 8 px threshold
 * repositions the view with layout(), clamped to the screen width and to screenHeight, then stores
 * the result in layout params. isDrag lets callers tell a drag from a tap once the gesture is
 * done.
 */
package com.example.pklibrary.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.example.pklibrary.fkBase.util.StatusBarUtil;

public class DragLayout extends LinearLayout {

    private int width;
    private int height;
    private float downX;
    private float downY;
    /**
     * Read once at construction and used as the right edge limit.
     */
    private int screenWidth = ScreenUtils.getScreenWidth();
    private int screenHeight;
    private boolean tbScroll = true; //是否只上下滚动
    private boolean isDrag = false;

    public DragLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The default lower limit excludes the status bar. For example, 2000 minus 80 gives 1920.
        // setDragHeight can replace it.
        screenHeight = ScreenUtils.getScreenHeight() - StatusBarUtil.getStatusBarHeight(context);
    }

    public void setTbScroll(boolean tbScroll) {
        this.tbScroll = tbScroll;
    }

    /**
     * Reset on each ACTION_DOWN and set once a move passes the threshold.
     */
    public boolean isDrag() {
        return isDrag;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Cached so that new bounds can be computed from the current size while moving.
        width = getMeasuredWidth();
        height = getMeasuredHeight();
    }

    public void setDragHeight(int screenHeight) {
        this.screenHeight = screenHeight;
    }

    public void setDragHeight(int screenHeight, DragListener dragListener) {
        this.screenHeight = screenHeight;
        this.listener = dragListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // super runs first so that normal click handling still sees the events. Returning true
        // while enabled keeps the MOVE events coming.
        super.onTouchEvent(event);
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isDrag = false;
                // Coordinates are relative to this view. Because the view is moved by the offset
                // on each drag step, the later difference measures the movement since the last
                // step, not the total.
                downX = event.getX();
                downY = event.getY();
                if(listener != null){
                    listener.dragging();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                Log.e("kid", "ACTION_MOVE");
                //获得滑动的偏移量
                float moveX = event.getX() - downX;
                float moveY = event.getY() - downY;

                // 如果移动距离大于阈值，则判定为拖动事件(防抖)
                int thresold = 8;
                // Each axis is checked separately, for example a move of 5, 9 counts as a drag.
                // Every step must pass the threshold, so smaller moves leave the view where it is.
                if (Math.abs(moveX) > thresold || Math.abs(moveY) > thresold) {
                    Log.e("kid", "Drag");
                    isDrag = true;
                    //获得Layout的位置偏移量
                    int l = 0;
                    if (tbScroll) {
                        l = getLeft();
                    } else {
                        l = (int) (getLeft() + moveX);
                    }
                    int r = l + width;
                    int t = (int) (getTop() + moveY);
                    int b = t + height;
                    //判断view是否完全移出屏幕，并作出相应的响应
                    if (l < 0) {
                        l = 0;
                        r = l + width;
                    } else if (r > screenWidth) {
                        r = screenWidth;
                        l = r - width;
                    }
                    if (t < 0) {
                        t = 0;
                        b = t + height;
                    } else if (b > screenHeight) {
                        b = screenHeight;
                        t = b - height;
                    }
                    layout(l, t, r, b);
                    updateParam();
                }
                break;
            default:
                break;
        }
        return true;
    }

    private void updateParam() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        // The position is stored as a bottom margin so it survives the next layout pass. For
        // example, screenHeight 1800 and bottom 1500 give 300. Horizontally the view stays aligned
        // to the parent's end, offset by a right margin when horizontal dragging is enabled, and
        // the parent must be a RelativeLayout.
        layoutParams.setMargins(0, 0, tbScroll ? 0 : (screenWidth - this.getRight()), (screenHeight - this.getBottom()));
        setLayoutParams(layoutParams);
    }

    public interface DragListener{
        void dragging();
    }

    private DragListener listener;
}
