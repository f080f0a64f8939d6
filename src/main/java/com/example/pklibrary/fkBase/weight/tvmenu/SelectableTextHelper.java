/*
 * The Builder only carries the TextView, and the constructor applies the setup at once. init makes
 * the text selectable and installs an action mode callback that adds the mark item to the
 * selection menu. Tapping that item runs mark, which lays a background span over the selected
 * range, then closes the menu.
 */
package com.example.pklibrary.fkBase.weight.tvmenu;

import android.graphics.Color;
import android.text.Spannable;
import android.text.style.BackgroundColorSpan;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

/**
 * Makes a TextView's text selectable. The selection menu keeps the system's copy item and adds
 * "标记", which highlights the selected range.
 */
public class SelectableTextHelper {

    /**
     * onActionItemClicked checks this id to tell the mark item from the system items.
     */
    private static final int MENU_MARK = Menu.FIRST + 100;
    private static final int MARK_COLOR = Color.parseColor("#66FFD54F");

    private final TextView mTextView;

    public SelectableTextHelper(Builder builder) {
        mTextView = builder.mTextView;
        init();
    }

    private void init() {
        // Turns the text into a Spannable, so marks can be set on it.
        mTextView.setTextIsSelectable(true);
        mTextView.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                // The mark item is added next to the items the system already put in the menu.
                // Returning true lets the selection menu open.
                menu.add(Menu.NONE, MENU_MARK, Menu.NONE, "标记");
                return true;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                // False reports that the menu was not changed again before showing.
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                if (item.getItemId() == MENU_MARK) {
                    mark();
                    mode.finish();
                    return true;
                }
                // Any other item, such as copy, is left to the system's handling.
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
            }
        });
    }

    private void mark() {
        // Start can lie after end when the selection was dragged backwards. For example, 7 and 3
        // give the range 3 to 7.
        int start = Math.min(mTextView.getSelectionStart(), mTextView.getSelectionEnd());
        int end = Math.max(mTextView.getSelectionStart(), mTextView.getSelectionEnd());
        CharSequence text = mTextView.getText();
        // -1 means there is no selection, and equal bounds mean an empty range, so nothing is
        // marked.
        if (start < 0 || start == end || !(text instanceof Spannable)) {
            return;
        }
        ((Spannable) text).setSpan(new BackgroundColorSpan(MARK_COLOR), start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public static class Builder {
        private final TextView mTextView;

        public Builder(TextView textView) {
            mTextView = textView;
        }
    }
}
