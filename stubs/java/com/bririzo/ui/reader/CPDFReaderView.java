// Stand-in for the PDF SDK's UI (com.bririzo.ui.reader): written from the app's callers, not from
// the SDK (activity/DocumentPDFragment.kt, databinding/ActivityDocumentPdfBinding.java). The
// reader with annotation tools: a view mode, the annotation attributes (ReaderAttribute), an edit
// manager and the context menu listener. The stand-in has no annotation tools to show, so no
// annotation gets focus and edit mode is never entered.
package com.bririzo.ui.reader;

import android.content.Context;
import android.util.AttributeSet;

import com.bririzo.ui.contextmenu.IContextMenuShowListener;

public class CPDFReaderView extends ReaderView {

  public enum ViewMode {
    /** Reading only. */
    VIEW,
    /** Reading and annotating. */
    ANNOT
  }

  private ViewMode viewMode = ViewMode.VIEW;
  private IContextMenuShowListener contextMenuShowListener;
  private ReaderAttribute readerAttribute;
  private final CPDFEditManager editManager = new CPDFEditManager();

  public CPDFReaderView(Context context) {
    super(context);
  }

  public CPDFReaderView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public CPDFReaderView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public void setViewMode(ViewMode viewMode) {
    this.viewMode = viewMode == null ? ViewMode.VIEW : viewMode;
  }

  public ViewMode getViewMode() {
    return viewMode;
  }

  public void setContextMenuShowListener(IContextMenuShowListener listener) {
    contextMenuShowListener = listener;
  }

  public IContextMenuShowListener getContextMenuShowListener() {
    return contextMenuShowListener;
  }

  /** The attributes new annotations take (colours, opacity), kept across runs. */
  public ReaderAttribute getReaderAttribute() {
    if (readerAttribute == null) {
      readerAttribute = new ReaderAttribute(getContext());
    }
    return readerAttribute;
  }

  /** Ends the focus on any annotation (none takes focus in the stand-in). */
  public void removeAllAnnotFocus() {
  }

  public CPDFEditManager getEditManager() {
    return editManager;
  }
}
