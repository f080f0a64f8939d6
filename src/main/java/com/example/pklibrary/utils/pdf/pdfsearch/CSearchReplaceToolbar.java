package com.example.pklibrary.utils.pdf.pdfsearch;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririzo.ui.reader.CPDFReaderView;

/**
 * The search bar over a reader (activity/DocumentPDFragment.kt, in
 * R.layout.activity_document_pdf): a search field and a cancel button that leaves search. The PDF
 * SDK stand-in has no text search, so the field searches nothing yet.
 */
public class CSearchReplaceToolbar extends LinearLayout {

    public enum ViewType {
        Search
    }

    /** Told when the user leaves search. */
    public interface OnExitSearchListener {
        void onExit();
    }

    private final EditText searchEdit;
    private CPDFReaderView readerView;
    private OnExitSearchListener exitSearchListener;
    private ViewType viewType = ViewType.Search;

    public CSearchReplaceToolbar(Context context) {
        this(context, null);
    }

    public CSearchReplaceToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                getResources().getDisplayMetrics());
        setPadding(pad, pad / 2, pad, pad / 2);

        searchEdit = new EditText(context);
        searchEdit.setSingleLine(true);
        searchEdit.setHint("搜索");
        searchEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        addView(searchEdit, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        TextView cancel = new TextView(context);
        cancel.setText("取消");
        cancel.setPadding(pad, pad, pad, pad);
        cancel.setOnClickListener(v -> exitSearch());
        addView(cancel, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** The reader searched. */
    public void initWithPDFView(CPDFReaderView readerView) {
        this.readerView = readerView;
    }

    public void setExitSearchListener(OnExitSearchListener listener) {
        exitSearchListener = listener;
    }

    public void setViewType(ViewType viewType) {
        this.viewType = viewType == null ? ViewType.Search : viewType;
    }

    /** Focuses the search field and opens the keyboard. */
    public void showKeyboard() {
        searchEdit.requestFocus();
        InputMethodManager imm =
                (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(searchEdit, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /** Leaves search: closes the keyboard, clears the field and tells the exit listener. */
    public void exitSearch() {
        InputMethodManager imm =
                (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
        }
        searchEdit.setText("");
        searchEdit.clearFocus();
        if (exitSearchListener != null) {
            exitSearchListener.onExit();
        }
    }
}
