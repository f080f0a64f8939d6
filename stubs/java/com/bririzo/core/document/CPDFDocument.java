// Stand-in for the PDF SDK (com.bririzo.core.document): written from the app's callers, not from
// the SDK (activity/DocumentPDFragment.kt, viewmodel/DocumentPDFViewModel.kt,
// utils/pdf/book/CPDFAnnotDatas.java). A PDF file with its page count, its bookmarks and the
// annotations imported from an XFDF file, which export writes back. Opening needs a started SDK
// (CPDFSdk), which the stand-in never is, as no licence can be verified.
package com.bririzo.core.document;

import android.content.Context;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CPDFDocument {

  public enum PDFDocumentError {
    PDFDocumentErrorSuccess,
    /** The SDK was not started with a valid licence. */
    PDFDocumentErrorLicense,
    /** The file is missing or can't be read. */
    PDFDocumentErrorFile,
    /** The file is not a PDF. */
    PDFDocumentErrorFormat
  }

  private static final byte[] PDF_MAGIC = "%PDF-".getBytes(StandardCharsets.US_ASCII);
  private static final String EMPTY_XFDF = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
      + "<xfdf xmlns=\"http://ns.adobe.com/xfdf/\" xml:space=\"preserve\">\n"
      + "<annots/>\n"
      + "</xfdf>\n";

  private final Context context;
  private File file;
  private int pageCount;
  private final List<CPDFBookmark> bookmarks = new ArrayList<>();
  /** The XFDF last imported, as read, and how many annotations it holds. */
  private byte[] xfdf;
  private int annotationCount;

  public CPDFDocument(Context context) {
    this.context = context;
  }

  public PDFDocumentError open(String path) {
    if (!CPDFSdk.isLicensed()) {
      return PDFDocumentError.PDFDocumentErrorLicense;
    }
    File f = path == null ? null : new File(path);
    if (f == null || !f.isFile() || !f.canRead()) {
      return PDFDocumentError.PDFDocumentErrorFile;
    }
    try (InputStream in = new FileInputStream(f)) {
      byte[] head = new byte[PDF_MAGIC.length];
      if (in.read(head) != head.length || !Arrays.equals(head, PDF_MAGIC)) {
        return PDFDocumentError.PDFDocumentErrorFormat;
      }
    } catch (IOException e) {
      return PDFDocumentError.PDFDocumentErrorFile;
    }
    file = f;
    pageCount = countPages(f);
    bookmarks.clear();
    xfdf = null;
    annotationCount = 0;
    return PDFDocumentError.PDFDocumentErrorSuccess;
  }

  /** The number of pages, or 0 when the platform's renderer can't tell. */
  public int getPageCount() {
    return pageCount;
  }

  /** Adds a bookmark to an open document; false for a page that is not in it. */
  public boolean addBookmark(CPDFBookmark bookmark) {
    if (file == null || bookmark == null || bookmark.getPageIndex() < 0
        || (pageCount > 0 && bookmark.getPageIndex() >= pageCount)) {
      return false;
    }
    bookmarks.add(bookmark);
    return true;
  }

  /** The bookmarks in the order they were added (a copy). */
  public List<CPDFBookmark> getBookmarks() {
    return new ArrayList<>(bookmarks);
  }

  /**
   * Takes the annotations of an XFDF file into the open document, in place of those it had.
   *
   * @param tmpDir a folder for scratch files (the stand-in needs none)
   * @return false if no document is open or the file is not XFDF
   */
  public boolean importAnnotations(String xfdfPath, String tmpDir) {
    return xfdfPath != null && importAnnotations(new File(xfdfPath), tmpDir);
  }

  public boolean importAnnotations(File xfdfFile, String tmpDir) {
    if (file == null || xfdfFile == null || !xfdfFile.isFile()) {
      return false;
    }
    byte[] data;
    try (InputStream in = new FileInputStream(xfdfFile)) {
      data = readAll(in);
    } catch (IOException e) {
      return false;
    }
    int count = countAnnotations(data);
    if (count < 0) {
      return false;
    }
    xfdf = data;
    annotationCount = count;
    return true;
  }

  /**
   * Writes the document's annotations to an XFDF file at path (an empty XFDF when it has none).
   *
   * @param tmpDir a folder for scratch files (the stand-in needs none)
   */
  public boolean exportAnnotations(String path, String tmpDir) {
    if (file == null || path == null) {
      return false;
    }
    File out = new File(path);
    File dir = out.getParentFile();
    if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
      return false;
    }
    try (OutputStream os = new FileOutputStream(out)) {
      os.write(xfdf != null ? xfdf : EMPTY_XFDF.getBytes(StandardCharsets.UTF_8));
      return true;
    } catch (IOException e) {
      return false;
    }
  }

  public boolean hasAnnotations() {
    return annotationCount > 0;
  }

  private static int countPages(File f) {
    try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(f, ParcelFileDescriptor.MODE_READ_ONLY);
        PdfRenderer renderer = new PdfRenderer(fd)) {
      return Math.max(0, renderer.getPageCount());
    } catch (IOException | RuntimeException | LinkageError e) {
      return 0;
    }
  }

  /** The elements inside {@code <annots>} of an XFDF document, or -1 if it is not XFDF. */
  private static int countAnnotations(byte[] data) {
    try {
      XmlPullParser parser = Xml.newPullParser();
      parser.setInput(new ByteArrayInputStream(data), null);
      int count = 0;
      boolean root = true;
      int annotsDepth = -1;
      for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT;
          event = parser.next()) {
        if (event == XmlPullParser.START_TAG) {
          if (root) {
            if (!"xfdf".equals(parser.getName())) {
              return -1;
            }
            root = false;
          } else if (annotsDepth < 0 && "annots".equals(parser.getName())) {
            annotsDepth = parser.getDepth();
          } else if (annotsDepth > 0 && parser.getDepth() == annotsDepth + 1) {
            count++;
          }
        } else if (event == XmlPullParser.END_TAG && parser.getDepth() == annotsDepth) {
          annotsDepth = -1;
        }
      }
      return root ? -1 : count;
    } catch (Exception e) {
      return -1;
    }
  }

  private static byte[] readAll(InputStream in) throws IOException {
    java.io.ByteArrayOutputStream buf = new java.io.ByteArrayOutputStream();
    byte[] chunk = new byte[8192];
    for (int n; (n = in.read(chunk)) > 0; ) {
      buf.write(chunk, 0, n);
    }
    return buf.toByteArray();
  }
}
