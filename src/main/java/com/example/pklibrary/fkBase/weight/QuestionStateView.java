/*
 * A question header that shows the question's type, its position such as an index plus "/sum", an
 * optional source line, and mark and query icons. Callers toggle the icons and attach click
 * listeners to them; the view itself keeps no question state.
 */
package com.example.pklibrary.fkBase.weight;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.pklibrary.R;

public class QuestionStateView extends RelativeLayout {
    private View rootView;
    private View iqs_lines;
    private TextView iqsIndex;
    private TextView iqsMark;
    private AppCompatImageView iqsQuery;
    private TextView iqsSum;
    private TextView iqsType;
    private ConstraintLayout iqsRoot;
    private TextView iqsSourceText;
    private LinearLayout iqsSourceLayout;

    private boolean currentMark = false;

    public QuestionStateView(Context context) {
        super(context);
    }

    public QuestionStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public QuestionStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void init() {
        // Inflates into this layout, attachToRoot true, and then looks up the child views that
        // every setter below uses.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.tk_item_question_state, this, true);
        findViews();
    }

    private void findViews() {
        iqsRoot = rootView.findViewById(R.id.iqs_root);
        iqsType = rootView.findViewById(R.id.iqs_type);
        iqsSum = rootView.findViewById(R.id.iqs_sum);
        iqsIndex = rootView.findViewById(R.id.iqs_index);
        iqsMark = rootView.findViewById(R.id.iqs_mark);
        iqsQuery = rootView.findViewById(R.id.iqs_query);
        iqsSourceLayout = rootView.findViewById(R.id.iqs_source_layout);
        iqs_lines = rootView.findViewById(R.id.iqs_lines);
        iqsSourceText = rootView.findViewById(R.id.iqs_source_text);
    }

    public void changeMark(boolean isVisible) {
        if (isVisible) {
            iqsMark.setVisibility(VISIBLE);
        } else {
            iqsMark.setVisibility(GONE);
        }
    }

    public void changeQuery(boolean isVisible) {
        if (isVisible) {
            iqsQuery.setVisibility(VISIBLE);
        } else {
            iqsQuery.setVisibility(GONE);
        }
    }

    public void setQuestionType(String type) {
        iqsType.setText(type);
    }

    public void setQuestionSource(String source) {
        // A null or empty source hides the whole source row; the old text is left in place but not
        // shown.
        if (TextUtils.isEmpty(source)) {
            iqsSourceLayout.setVisibility(GONE);
        } else {
            iqsSourceLayout.setVisibility(VISIBLE);
            iqsSourceText.setText(source);
        }
    }

    public void setCountNum(int sum) {
        // Only the total is prefixed, so a sum of 12 shows as "/12" in its own view.
        iqsSum.setText("/" + sum);
    }

    public void setCurrentIndex(int index) {
        iqsIndex.setText("" + index);
    }

    /**
     * Same pattern as the mark listener: the given listener is attached directly to the icon view.
     */
    public void setOnQueryClickListener(View.OnClickListener listener) {
        iqsQuery.setOnClickListener(listener);
    }

    public void setOnMarkClickListener(View.OnClickListener listener) {
        iqsMark.setOnClickListener(listener);
    }
}
