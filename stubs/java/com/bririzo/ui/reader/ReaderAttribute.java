// Stand-in for the PDF SDK's UI (com.bririzo.ui.reader): written from the app's callers, not from
// the SDK. The attributes new annotations take; activity/DocumentPDFragment.kt sets the colour and
// opacity of the four text markups and stores them (onstore), which keeps them in the app's
// SharedPreferences for the next reader.
package com.bririzo.ui.reader;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

public class ReaderAttribute {

  private static final String PREFS = "cpdf_reader_attribute";

  private final AnnotAttribute annotAttribute;

  ReaderAttribute(Context context) {
    annotAttribute = new AnnotAttribute(context.getSharedPreferences(PREFS, Context.MODE_PRIVATE));
  }

  public AnnotAttribute getAnnotAttribute() {
    return annotAttribute;
  }

  /** The attributes of each kind of annotation. */
  public static class AnnotAttribute {
    private final MarkupAttr highlightAttr;
    private final MarkupAttr underlineAttr;
    private final MarkupAttr squigglyAttr;
    private final MarkupAttr strikeoutAttr;

    AnnotAttribute(SharedPreferences prefs) {
      highlightAttr = new MarkupAttr(prefs, "highlight", Color.YELLOW);
      underlineAttr = new MarkupAttr(prefs, "underline", Color.BLUE);
      squigglyAttr = new MarkupAttr(prefs, "squiggly", Color.RED);
      strikeoutAttr = new MarkupAttr(prefs, "strikeout", Color.RED);
    }

    public MarkupAttr getHighlightAttr() {
      return highlightAttr;
    }

    public MarkupAttr getUnderlineAttr() {
      return underlineAttr;
    }

    public MarkupAttr getSquigglyAttr() {
      return squigglyAttr;
    }

    public MarkupAttr getStrikeoutAttr() {
      return strikeoutAttr;
    }
  }

  /** Colour and opacity (0..255) of one text markup kind; onstore keeps them. */
  public static class MarkupAttr {
    private final SharedPreferences prefs;
    private final String key;
    private int color;
    private int alpha;

    MarkupAttr(SharedPreferences prefs, String key, int defaultColor) {
      this.prefs = prefs;
      this.key = key;
      color = prefs.getInt(key + "_color", defaultColor);
      alpha = prefs.getInt(key + "_alpha", 255);
    }

    public int getColor() {
      return color;
    }

    public void setColor(int color) {
      this.color = color;
    }

    public int getAlpha() {
      return alpha;
    }

    public void setAlpha(int alpha) {
      this.alpha = Math.max(0, Math.min(255, alpha));
    }

    /** Keeps the current colour and opacity for later readers. */
    public void onstore() {
      prefs.edit().putInt(key + "_color", color).putInt(key + "_alpha", alpha).apply();
    }
  }
}
