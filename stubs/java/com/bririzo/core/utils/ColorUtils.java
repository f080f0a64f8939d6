// Stand-in for the PDF SDK (com.bririzo.core.utils): written from the app's callers, not from the
// SDK. Used by the app's com/bririzo/core/edit/CPDFEditConfig.java.
package com.bririzo.core.utils;

public class ColorUtils {

  /** A colour int from its alpha, red, green and blue parts (each 0..255). */
  public static int parseColor(int alpha, int red, int green, int blue) {
    return (alpha & 0xff) << 24 | (red & 0xff) << 16 | (green & 0xff) << 8 | (blue & 0xff);
  }
}
