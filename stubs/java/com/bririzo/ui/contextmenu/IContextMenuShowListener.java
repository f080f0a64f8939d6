// Stand-in for the PDF SDK's UI (com.bririzo.ui.contextmenu): written from the app's callers, not
// from the SDK. What a CPDFReaderView asks for the menus it shows over a selection or an
// annotation (activity/DocumentPDFragment.kt sets the one that
// utils/pdf/menu/CPDFContextMenuHelper builds). The stand-in reader shows no such menus, so the
// app calls nothing on it and it declares nothing.
package com.bririzo.ui.contextmenu;

public interface IContextMenuShowListener {
}
