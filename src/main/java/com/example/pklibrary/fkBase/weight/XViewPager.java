/*
 * A ViewPager whose swiping can be switched off with setEnableScroll; scrolling is on by default.
 */
package com.example.pklibrary.fkBase.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class XViewPager extends ViewPager {
    private boolean isEnableScroll = true;
    public XViewPager(Context context) {
        super(context);
    }

    public XViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    /**
     * 设置是否可以滑动
     * @param isEnableScroll Boolean
     */
    public void setEnableScroll(boolean isEnableScroll) {
        this.isEnableScroll = isEnableScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When scrolling is disabled, the pager neither intercepts touches from its children nor
        // consumes them itself, so swipes do not change the page.
        if(!isEnableScroll){
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if(!isEnableScroll){
            return false;
        }
        return super.onTouchEvent(ev);
    }
}
