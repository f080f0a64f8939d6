/*
 * Stand-in for BackgroundLibrary (com.noober.background.view.BLImageView): an AppCompatImageView that draws its bl_
 * attributes (bl_solid_color, bl_corners_radius, bl_stroke_color, bl_stroke_width,
 * bl_pressed_solid_color, bl_selected_solid_color) as its background (see BLBackground).
 */
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class BLImageView extends AppCompatImageView {

    public BLImageView(Context context) {
        super(context);
    }

    public BLImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        BLBackground.apply(this, context, attrs);
    }

    public BLImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        BLBackground.apply(this, context, attrs);
    }
}
