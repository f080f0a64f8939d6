package com.example.pklibrary.utils.pdf.menu;

import com.bririzo.ui.contextmenu.IContextMenuShowListener;
import com.bririzo.ui.reader.CPDFReaderView;

/**
 * The context menus of a reader (activity/DocumentPDFragment.kt:
 * {@code Builder().defaultHelper().create(readerView)}). The PDF SDK stand-in's reader asks for no
 * menus, so the helper only keeps its reader.
 */
public class CPDFContextMenuHelper implements IContextMenuShowListener {

    private final CPDFReaderView readerView;

    private CPDFContextMenuHelper(CPDFReaderView readerView) {
        this.readerView = readerView;
    }

    public static class Builder {

        /** The default menus. */
        public Builder defaultHelper() {
            return this;
        }

        public CPDFContextMenuHelper create(CPDFReaderView readerView) {
            return new CPDFContextMenuHelper(readerView);
        }
    }
}
