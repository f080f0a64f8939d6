// Stand-in for the PDF SDK (com.bririzo.core.document): written from the app's callers, not from
// the SDK. A bookmark of a document page (viewmodel/DocumentPDFViewModel.kt).
package com.bririzo.core.document;

public class CPDFBookmark {

  private final int pageIndex;
  private final String title;
  private final String date;

  /**
   * @param pageIndex the zero-based page
   * @param date when it was made, as text ("" for none)
   */
  public CPDFBookmark(int pageIndex, String title, String date) {
    this.pageIndex = pageIndex;
    this.title = title;
    this.date = date;
  }

  public int getPageIndex() {
    return pageIndex;
  }

  public String getTitle() {
    return title;
  }

  @Override
  public String toString() {
    return "CPDFBookmark{" + pageIndex + ", " + title + ", " + date + "}";
  }
}
