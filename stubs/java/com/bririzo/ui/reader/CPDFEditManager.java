// Stand-in for the PDF SDK's UI (com.bririzo.ui.reader): written from the app's callers, not from
// the SDK. The content-edit mode of a CPDFReaderView (activity/DocumentPDFragment.kt ends it
// before search and the outline dialog); the stand-in reader never enters it.
package com.bririzo.ui.reader;

public class CPDFEditManager {

  private boolean editMode;

  public boolean isEditMode() {
    return editMode;
  }

  public void endEdit() {
    editMode = false;
  }
}
