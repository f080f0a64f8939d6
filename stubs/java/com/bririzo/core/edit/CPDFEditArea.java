// Stand-in for the PDF SDK (com.bririzo.core.edit): written from the app's callers, not from the
// SDK. The base of an editable object on a page, over a native handle; the app's
// com/bririzo/core/edit/CPDFEditImageArea.java extends it and overrides release, getFrame,
// setFrame and rotate with its native calls. Here the base keeps the frame in Java only.
package com.bririzo.core.edit;

import android.graphics.RectF;

public class CPDFEditArea {

  /** The native handle; 0 once released. */
  protected volatile long ptr;
  /** The object's bounds on the page, as last read or set. */
  protected volatile RectF frame;
  protected final int type;

  protected CPDFEditArea(long pointer, int type) {
    this.ptr = pointer;
    this.type = type;
  }

  public boolean isValid() {
    return ptr != 0;
  }

  public void release() {
    ptr = 0;
  }

  /** The bounds, or null when released; isForce asks the native side again where there is one. */
  public RectF getFrame(boolean isForce) {
    return isValid() ? frame : null;
  }

  /** Sets the bounds (a copy of rect); notifyNative also applies them natively where there is a native side. */
  public boolean setFrame(RectF rect, boolean notifyNative) {
    if (!isValid() || rect == null) {
      return false;
    }
    frame = new RectF(rect);
    return true;
  }

  /** Rotates the object; the base has nothing to rotate. */
  public boolean rotate(float angle) {
    return false;
  }
}
