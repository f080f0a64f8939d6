package com.example.pklibrary.utils.pdf.book;

import com.bririzo.core.document.CPDFDocument;
import com.bririzo.ui.reader.ReaderView;

import java.io.File;

/**
 * The annotations of the document a reader shows: whether there are any, and their export to an
 * XFDF file (activity/DocumentPDFragment.kt zips and uploads it).
 */
public class CPDFAnnotDatas {

    private CPDFAnnotDatas() {
    }

    /** False when the reader has no document. */
    public static boolean hasAnnotation(ReaderView readerView) {
        if (readerView == null) {
            return false;
        }
        CPDFDocument document = readerView.getPDFDocument();
        return document != null && document.hasAnnotations();
    }

    /**
     * Writes the document's annotations to "dir/name.xfdf", e.g. dir ".../xfdf" and name "7_42"
     * give ".../xfdf/7_42.xfdf".
     *
     * @return whether the file was written
     */
    public static boolean exportAnnotations(CPDFDocument document, String dir, String name) {
        if (document == null || dir == null || name == null) {
            return false;
        }
        File xfdf = new File(dir, name + ".xfdf");
        return document.exportAnnotations(xfdf.getAbsolutePath(), dir);
    }
}
