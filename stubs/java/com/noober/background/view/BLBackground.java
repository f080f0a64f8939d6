/*
 * Stand-in for BackgroundLibrary (com.noober.background): the part its views share. It reads the
 * bl_ attributes of a BL* view (declared in stubs/res/values/attrs.xml, styleable BLView) and,
 * when any is given, sets the drawable DrawableCreator makes from them as the view's background:
 * a rounded, stroked GradientDrawable, or a StateListDrawable when a pressed or selected colour is
 * given. A view without bl_ attributes keeps its android:background.
 */
package com.noober.background.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.noober.background.R;
import com.noober.background.drawable.DrawableCreator;

final class BLBackground {

    private BLBackground() {
    }

    static void apply(View view, Context context, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BLView);
        try {
            boolean any = false;
            DrawableCreator.Builder builder = new DrawableCreator.Builder();
            if (a.hasValue(R.styleable.BLView_bl_solid_color)) {
                builder.setSolidColor(a.getColor(R.styleable.BLView_bl_solid_color, 0));
                any = true;
            }
            if (a.hasValue(R.styleable.BLView_bl_corners_radius)) {
                builder.setCornersRadius(a.getDimension(R.styleable.BLView_bl_corners_radius, 0f));
                any = true;
            }
            if (a.hasValue(R.styleable.BLView_bl_stroke_color)) {
                builder.setStrokeColor(a.getColor(R.styleable.BLView_bl_stroke_color, 0));
                any = true;
            }
            if (a.hasValue(R.styleable.BLView_bl_stroke_width)) {
                builder.setStrokeWidth(a.getDimension(R.styleable.BLView_bl_stroke_width, 0f));
                any = true;
            }
            if (a.hasValue(R.styleable.BLView_bl_pressed_solid_color)) {
                builder.setPressedSolidColor(a.getColor(R.styleable.BLView_bl_pressed_solid_color, 0));
                any = true;
            }
            if (a.hasValue(R.styleable.BLView_bl_selected_solid_color)) {
                builder.setSelectedSolidColor(a.getColor(R.styleable.BLView_bl_selected_solid_color, 0));
                any = true;
            }
            if (any) {
                view.setBackground(builder.build());
            }
        } finally {
            a.recycle();
        }
    }
}
