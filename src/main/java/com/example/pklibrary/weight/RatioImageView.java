/*
 * An ImageView that keeps a width-to-height ratio. When one side is measured exactly, the other
 * side is derived from the ratio, with padding excluded from the calculation and added back
 * afterwards. The ratio comes from the ratio attribute or from ratio_w/ratio_h, and a ratio of 0
 * leaves measuring unchanged.
 */
package com.example.pklibrary.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.example.pklibrary.R;

public class RatioImageView extends AppCompatImageView {

    private static final String TAG = "RatioImageView";

    /**
     * Width divided by height. A value of 0 turns sizing by ratio off.
     */
    private float ratio; //比例

    public RatioImageView(Context context) {
        this(context, null);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RatioImageView, defStyleAttr, 0);
        ratio = typedArray.getFloat(R.styleable.RatioImageView_ratio, 0);
        if (ratio == 0) {
            float width = typedArray.getFloat(R.styleable.RatioImageView_ratio_w, 0);
            // The default height of 1 avoids dividing by zero. With ratio_w absent, the ratio
            // becomes 0. For example, ratio_w 16 and ratio_h 9 give about 1.78.
            float height = typedArray.getFloat(R.styleable.RatioImageView_ratio_h, 1);
            ratio = width / height;
        }
        typedArray.recycle();
    }

    public void setRatio(float ratio){
        this.ratio = ratio;
        invalidate();
    }

    public void setRatio(float ratioW,float ratioH){
        // This is float division, so a ratioH of 0 gives Infinity or NaN rather than an exception.
        setRatio(ratioW / ratioH);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //getMode取高2位为测量模式，可选模式为未指定(UNSPECIFIED)，至多(AT_MOST)和精确(EXACTLY)
        //getSize取低30位的尺寸值
        int wMode = MeasureSpec.getMode(widthMeasureSpec);
        int hMode = MeasureSpec.getMode(heightMeasureSpec);
        int paddingHorizontal = getPaddingStart() + getPaddingEnd();
        int paddingVertical = getPaddingTop() + getPaddingBottom();
        int totalWidth = MeasureSpec.getSize(widthMeasureSpec) - paddingHorizontal;
        int totalHeight = MeasureSpec.getSize(heightMeasureSpec) - paddingVertical;

        // 设定宽高比
        if (ratio != 0) {
            // Width wins when both sides are exact. For example, 1080 divided by 1.78 gives 607.5,
            // and adding 0.5 before the cast rounds it to 608, then padding is added back.
            if (wMode == MeasureSpec.EXACTLY) {
                int heightSize = (int) (((float) totalWidth / ratio) + 0.5f);
                heightSize += paddingVertical;
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.EXACTLY);
            } else if (hMode == MeasureSpec.EXACTLY) {
                // For example, an exact height of 900 at about 1.78 gives a width of 1600.
                int widthSize = (int) (((float) totalHeight * ratio) + 0.5f);
                widthSize += paddingHorizontal;
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY);
            }
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
