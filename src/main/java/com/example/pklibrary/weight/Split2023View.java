package com.example.pklibrary.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Vertical question layout split in two: the first child is the top part (the material of a
 * question), the last child the bottom part; a child between them is the divider. The top part,
 * with its divider, can be hidden so the bottom part takes the whole height.
 */
public class Split2023View extends LinearLayout {

    public Split2023View(Context context) {
        this(context, null);
    }

    public Split2023View(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Split2023View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    /**
     * show true shows the top part (and the divider), false hides them (GONE). With fewer than two
     * children there is no top part and nothing changes.
     */
    public void showOrHideTopView(boolean show) {
        int count = getChildCount();
        if (count < 2) {
            return;
        }
        int visibility = show ? View.VISIBLE : View.GONE;
        for (int i = 0; i < count - 1; i++) {
            getChildAt(i).setVisibility(visibility);
        }
    }
}
