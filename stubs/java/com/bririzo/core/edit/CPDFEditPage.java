// Stand-in for the PDF SDK (com.bririzo.core.edit): written from the app's callers, not from the
// SDK. Only the lock that edits of a page's objects share (com/bririzo/core/edit/
// CPDFEditImageArea.java synchronizes on it).
package com.bririzo.core.edit;

public class CPDFEditPage {

  public static final Object lockObj = new Object();
}
