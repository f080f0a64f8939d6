package com.example.pklibrary.fkBase.weight;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

/**
 * Touch listener for a multi-line EditText inside a scrolling parent: while the text itself can
 * scroll, the parent is asked not to take the gesture, so a drag scrolls the text instead of the
 * page. Once the finger lifts the parent may intercept again.
 */
public class SolveEditTextScrollClash implements View.OnTouchListener {

    private final EditText editText;

    public SolveEditTextScrollClash(EditText editText) {
        this.editText = editText;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (view == editText && canVerticalScroll(editText)) {
            view.getParent().requestDisallowInterceptTouchEvent(true);
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                view.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        // The EditText still handles the touch itself (cursor, selection, scrolling).
        return false;
    }

    private boolean canVerticalScroll(EditText editText) {
        return editText.canScrollVertically(1) || editText.canScrollVertically(-1);
    }
}
