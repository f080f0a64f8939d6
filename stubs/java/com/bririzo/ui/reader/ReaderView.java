// Stand-in for the PDF SDK's UI (com.bririzo.ui.reader): written from the app's callers, not from
// the SDK (activity/DocumentPDFragment.kt, utils/pdf/...). The view that shows a CPDFDocument's
// pages: it keeps the document, the page shown and the display options and reports page changes
// to its IReaderViewCallback; it draws no pages.
package com.bririzo.ui.reader;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.bririzo.core.document.CPDFDocument;

public class ReaderView extends FrameLayout {

  private CPDFDocument pdfDocument;
  private int displayPageIndex;
  private boolean doublePageMode;
  private boolean minScaleEnable = true;
  private IReaderViewCallback readerViewCallback;

  public ReaderView(Context context) {
    super(context);
  }

  public ReaderView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ReaderView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /** Shows document, from its first page. */
  public void setPDFDocument(CPDFDocument document) {
    pdfDocument = document;
    displayPageIndex = 0;
    reloadPages();
  }

  public CPDFDocument getPDFDocument() {
    return pdfDocument;
  }

  /** Shows the page at index (zero-based, kept within the document) and reports it. */
  public void setDisplayPageIndex(int index) {
    int count = pdfDocument != null ? pdfDocument.getPageCount() : 0;
    int page = Math.max(0, count > 0 ? Math.min(index, count - 1) : index);
    int last = displayPageIndex;
    displayPageIndex = page;
    if (readerViewCallback != null) {
      if (last != page) {
        readerViewCallback.onRecordLastJumpPageNum(last);
      }
      readerViewCallback.onMoveToChild(page);
    }
    invalidate();
  }

  public int getDisplayPageIndex() {
    return displayPageIndex;
  }

  /** Two pages side by side, or one. */
  public void setDoublePageMode(boolean doublePageMode) {
    this.doublePageMode = doublePageMode;
    reloadPages();
  }

  public boolean isDoublePageMode() {
    return doublePageMode;
  }

  /** Whether zooming out below the fitting scale is allowed. */
  public void setMinScaleEnable(boolean minScaleEnable) {
    this.minScaleEnable = minScaleEnable;
  }

  public boolean isMinScaleEnable() {
    return minScaleEnable;
  }

  public void setReaderViewCallback(IReaderViewCallback callback) {
    readerViewCallback = callback;
  }

  /** Shows the pages again, e.g. after annotations were imported. */
  public void reloadPages() {
    requestLayout();
    invalidate();
  }
}
