package com.example.pklibrary.fkBase.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Vertical container that stacks the stem area above the sub-question area of the subjective
 * question and report pages (tk_zx_fragment_ai_question / tk_zx_fragment_ai_report).
 */
public class SplitView extends LinearLayout {

    public SplitView(Context context) {
        this(context, null);
    }

    public SplitView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SplitView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }
}
