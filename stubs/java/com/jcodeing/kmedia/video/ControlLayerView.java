// Stand-in for KMedia (com.jcodeing.kmedia.video): written from the app's callers, not from the
// library. One layer of player controls (portrait, landscape...) inside a ControlGroupView; its
// parts (top, middle, bottom, buffer) carry the kmedia R ids.
package com.jcodeing.kmedia.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class ControlLayerView extends FrameLayout {

  public ControlLayerView(Context context) {
    super(context);
  }

  public ControlLayerView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ControlLayerView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /** Takes the part with this id (e.g. R.id.k_ctrl_layer_part_middle) out of the layer. */
  public boolean removePart(int id) {
    View part = findViewById(id);
    if (part == null || part == this || !(part.getParent() instanceof ViewGroup)) {
      return false;
    }
    ((ViewGroup) part.getParent()).removeView(part);
    return true;
  }
}
