// Stand-in for the PDF SDK's UI (com.bririzo.ui.reader): written from the app's callers, not from
// the SDK. What a ReaderView reports (activity/DocumentPDFragment.kt implements it).
package com.bririzo.ui.reader;

public interface IReaderViewCallback {

  /** The page shown changed; index is zero-based. */
  void onMoveToChild(int index);

  void onEndScroll();

  void onTapMainDocArea();

  void onScrolling();

  /** The page shown before a jump (zero-based). */
  void onRecordLastJumpPageNum(int page);
}
