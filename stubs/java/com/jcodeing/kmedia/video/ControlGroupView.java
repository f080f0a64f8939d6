// Stand-in for KMedia (com.jcodeing.kmedia.video): written from the app's callers, not from the
// library. Holds the control layers of a PlayerView (one shown at a time), a tips view (e.g. the
// brightness or volume while dragging) and the gesture detection that feeds a
// GestureDetectorHelper.SimpleGestureListenerExtendProxy.
package com.jcodeing.kmedia.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jcodeing.kmedia.assist.GestureDetectorHelper;

public class ControlGroupView extends FrameLayout {

  private static final int SCROLL_NONE = 0;
  private static final int SCROLL_LEFT = 1;
  private static final int SCROLL_RIGHT = 2;
  private static final int SCROLL_OTHER = 3;

  private GestureDetector gestureDetector;
  private boolean useGestureDetector = true;
  private GestureDetectorHelper.SimpleGestureListenerExtendProxy gestureProxy;
  private int scrollKind = SCROLL_NONE;
  private TextView tipsView;

  public ControlGroupView(Context context) {
    super(context);
  }

  public ControlGroupView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ControlGroupView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /** Turns gesture detection on or off; a non-null proxy also becomes the gesture proxy. */
  public void setUseGestureDetector(boolean use,
      GestureDetectorHelper.SimpleGestureListenerExtendProxy proxy) {
    useGestureDetector = use;
    if (proxy != null) {
      gestureProxy = proxy;
    }
  }

  public void setGestureProxy(GestureDetectorHelper.SimpleGestureListenerExtendProxy proxy) {
    gestureProxy = proxy;
  }

  /**
   * Shows or hides the tips view in the middle of the group.
   *
   * @param text the text shown (ignored when hiding)
   * @param drawableRes an icon above the text, or a value &lt;= 0 for none
   */
  public void showTipsView(boolean show, String text, int drawableRes) {
    if (!show) {
      if (tipsView != null) {
        tipsView.setVisibility(View.GONE);
      }
      return;
    }
    if (tipsView == null) {
      tipsView = new TextView(getContext());
      tipsView.setTextColor(Color.WHITE);
      tipsView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
      tipsView.setGravity(Gravity.CENTER);
      tipsView.setBackgroundColor(0x99000000);
      int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
          getResources().getDisplayMetrics());
      tipsView.setPadding(pad, pad, pad, pad);
      tipsView.setCompoundDrawablePadding(pad / 2);
      addView(tipsView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
          Gravity.CENTER));
    }
    tipsView.setText(text);
    tipsView.setCompoundDrawablesWithIntrinsicBounds(0, drawableRes > 0 ? drawableRes : 0, 0, 0);
    tipsView.setVisibility(View.VISIBLE);
    tipsView.bringToFront();
  }

  /** Shows the control layer with this id and hides the group's other layers. */
  public void switchControlLayer(int id) {
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      if (child instanceof ControlLayerView) {
        child.setVisibility(child.getId() == id ? View.VISIBLE : View.GONE);
      }
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (!useGestureDetector) {
      return super.onTouchEvent(event);
    }
    if (gestureProxy != null && gestureProxy.onTouchEvent(event)) {
      return true;
    }
    if (gestureDetector == null) {
      gestureDetector = new GestureDetector(getContext(), detectorListener);
    }
    gestureDetector.onTouchEvent(event);
    return true;
  }

  private final GestureDetector.SimpleOnGestureListener detectorListener =
      new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
          scrollKind = SCROLL_NONE;
          if (gestureProxy != null) {
            gestureProxy.onDown(e);
          }
          return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
          return gestureProxy != null && gestureProxy.onSingleTapConfirmed(e);
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
          return gestureProxy != null && gestureProxy.onDoubleTap(e);
        }

        @Override
        public void onLongPress(MotionEvent e) {
          if (gestureProxy != null) {
            gestureProxy.onLongPress(e);
          }
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
          if (gestureProxy == null || e1 == null) {
            return false;
          }
          // The kind of a drag is fixed by its first scroll: mostly vertical on the left or right
          // half, or anything else.
          if (scrollKind == SCROLL_NONE) {
            float dx = Math.abs(e2.getX() - e1.getX());
            float dy = Math.abs(e2.getY() - e1.getY());
            if (dy > dx) {
              scrollKind = e1.getX() < getWidth() / 2f ? SCROLL_LEFT : SCROLL_RIGHT;
            } else {
              scrollKind = SCROLL_OTHER;
            }
          }
          if (scrollKind == SCROLL_LEFT) {
            return gestureProxy.onScrollLongitudinalLeft(e2, e1, e2, distanceX, distanceY);
          } else if (scrollKind == SCROLL_RIGHT) {
            return gestureProxy.onScrollLongitudinalRight(e2, e1, e2, distanceX, distanceY);
          }
          return gestureProxy.onScroll(e1, e2, distanceX, distanceY);
        }
      };
}
