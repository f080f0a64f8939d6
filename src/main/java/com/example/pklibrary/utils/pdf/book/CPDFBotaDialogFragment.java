/*
 * Before showing, the caller makes the fragment with newInstance, then gives it the reader and
 * current page with initWithPDFView and the tabs with setBotaDialogTabs. onCreateView builds the
 * whole view in code: a row of tab labels, an empty-text line, and a list 360 dp tall. It then
 * selects a starting tab. select recolors the labels and builds one row and one page index per
 * bookmark, and showRows binds those rows, scrolls to the current page and turns a tap into a page
 * jump followed by dismiss.
 */
package com.example.pklibrary.utils.pdf.book;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.bririzo.core.document.CPDFBookmark;
import com.bririzo.core.document.CPDFDocument;
import com.bririzo.ui.reader.CPDFReaderView;
import com.example.pklibrary.utils.pdf.book.others.CPDFBotaFragmentTabs;

import java.util.ArrayList;
import java.util.List;

/**
 * The dialog of a reader's bookmarks, outlines and annotations, one tab each
 * (activity/DocumentPDFragment.kt showBOTA). The bookmarks tab lists the document's bookmarks, and
 * picking one shows its page; the outline and annotation tabs list nothing, as the PDF SDK
 * stand-in reads no outlines and lists no annotations.
 */
public class CPDFBotaDialogFragment extends DialogFragment {

    private CPDFReaderView readerView;
    /**
     * Zero-based; showRows starts the list at the first entry on or after it.
     */
    private int pageIndex;
    /**
     * The tabs are copied, so later changes to the caller's list do not reach the dialog.
     */
    private final List<CPDFBotaFragmentTabs> tabs = new ArrayList<>();
    /**
     * Kept parallel to tabs by index; select colors tabViews.get(i) by tabs.get(i), so both lists
     * must keep the same order and size.
     */
    private final List<TextView> tabViews = new ArrayList<>();
    private ListView listView;
    private TextView emptyView;

    public static CPDFBotaDialogFragment newInstance() {
        return new CPDFBotaDialogFragment();
    }

    /** The reader the dialog lists for, and the page it shows now (zero-based). */
    public void initWithPDFView(CPDFReaderView readerView, int pageIndex) {
        this.readerView = readerView;
        this.pageIndex = pageIndex;
    }

    public void setBotaDialogTabs(List<CPDFBotaFragmentTabs> tabs) {
        this.tabs.clear();
        if (tabs != null) {
            this.tabs.addAll(tabs);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        int pad = dp(12);

        LinearLayout tabRow = new LinearLayout(requireContext());
        tabRow.setOrientation(LinearLayout.HORIZONTAL);
        // Cleared so a recreated view does not pile new labels onto those of an earlier one.
        tabViews.clear();
        for (CPDFBotaFragmentTabs tab : tabs) {
            TextView tv = new TextView(requireContext());
            tv.setText(tab.getTitle());
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(pad, pad, pad, pad);
            tv.setOnClickListener(v -> select(tab));
            tabRow.addView(tv, new LinearLayout.LayoutParams(0,
                    ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            tabViews.add(tv);
        }
        root.addView(tabRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        emptyView = new TextView(requireContext());
        emptyView.setText("暂无内容");
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setPadding(pad, pad * 2, pad, pad * 2);
        root.addView(emptyView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        listView = new ListView(requireContext());
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                dp(360)));

        CPDFBotaFragmentTabs first = null;
        for (CPDFBotaFragmentTabs tab : tabs) {
            // && binds before ||, so the first tab is taken, then replaced by the first
            // default-select tab if there is one. For tabs [outline, bookmarks(default),
            // annotations(default)], bookmarks is chosen.
            if (first == null || tab.isDefaultSelect() && !first.isDefaultSelect()) {
                first = tab;
            }
        }
        if (first != null) {
            select(first);
        } else {
            // No tabs: an empty list with null pages, so the empty text shows and a tap on the
            // list never changes the page.
            showRows(new ArrayList<>(), null);
        }
        return root;
    }

    private void select(CPDFBotaFragmentTabs selected) {
        for (int i = 0; i < tabs.size(); i++) {
            tabViews.get(i).setTextColor(tabs.get(i) == selected ? Color.parseColor("#1460F3")
                    : Color.DKGRAY);
        }
        List<String> rows = new ArrayList<>();
        List<Integer> pages = new ArrayList<>();
        CPDFDocument document = readerView != null ? readerView.getPDFDocument() : null;
        // Any other tab type, or a reader without a document, leaves rows empty.
        if (selected.getBotaType() == CPDFBotaFragmentTabs.TYPE_BOOKMARKS && document != null) {
            for (CPDFBookmark bookmark : document.getBookmarks()) {
                // Page numbers are shown one-based: page index 4 shows "第5页".
                rows.add("第" + (bookmark.getPageIndex() + 1) + "页  " + bookmark.getTitle());
                pages.add(bookmark.getPageIndex());
            }
        }
        showRows(rows, pages);
    }

    private void showRows(List<String> rows, @Nullable List<Integer> pages) {
        // The list stays in the layout even when empty; only the empty text toggles.
        emptyView.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
        listView.setAdapter(new ArrayAdapter<>(requireContext(),
                android.R.layout.simple_list_item_1, rows));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // Rows and pages are built together in select, so position indexes both alike; the
            // dialog closes whether or not the page changed.
            if (readerView != null && pages != null) {
                readerView.setDisplayPageIndex(pages.get(position));
            }
            dismiss();
        });
        // Starts at the first entry on or after the page the reader shows.
        if (pages != null) {
            for (int i = 0; i < pages.size(); i++) {
                // For pages [0, 3, 9] and pageIndex 5 the list starts at entry 2 (page 9); if no
                // entry qualifies it stays at the top.
                if (pages.get(i) >= pageIndex) {
                    listView.setSelection(i);
                    break;
                }
            }
        }
    }

    private int dp(int value) {
        // dp to px cast down: on a density of 2.0, dp(12) gives 24.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
