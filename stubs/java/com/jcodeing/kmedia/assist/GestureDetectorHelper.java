// Stand-in for KMedia (com.jcodeing.kmedia.assist): written from the app's callers, not from the
// library. The gesture hooks of video.ControlGroupView: pktest/ai/util/ZxVideoPopupWindow.java
// overrides onTouchEvent and the vertical scrolls on the left and right halves (brightness and
// volume).
package com.jcodeing.kmedia.assist;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class GestureDetectorHelper {

  /**
   * A gesture listener with the control group's extra hooks. Each hook returns whether it handled
   * the event.
   */
  public static class SimpleGestureListenerExtendProxy extends GestureDetector.SimpleOnGestureListener {

    /** Sees every touch event of the control group first. */
    public boolean onTouchEvent(MotionEvent event) {
      return false;
    }

    /**
     * A mostly vertical drag that began on the left half.
     *
     * @param e the current event
     * @param e1 the event where the drag began
     * @param e2 the event the drag has reached
     * @param distanceX x distance since the last scroll event
     * @param distanceY y distance since the last scroll event
     */
    public boolean onScrollLongitudinalLeft(MotionEvent e, MotionEvent e1, MotionEvent e2,
        float distanceX, float distanceY) {
      return false;
    }

    /** A mostly vertical drag that began on the right half; parameters as on the left. */
    public boolean onScrollLongitudinalRight(MotionEvent e, MotionEvent e1, MotionEvent e2,
        float distanceX, float distanceY) {
      return false;
    }
  }
}
