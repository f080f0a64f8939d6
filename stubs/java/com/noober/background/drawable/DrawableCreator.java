/*
 * Stand-in for BackgroundLibrary (com.noober.background.drawable.DrawableCreator), written from the
 * app's callers: DrawableCreator.Builder makes a rectangle GradientDrawable with a solid colour,
 * rounded corners and a stroke, and, when a pressed or selected colour is given, a
 * StateListDrawable that switches the fill colour by state. The BL* views use it for their bl_
 * attributes.
 */
package com.noober.background.drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

public class DrawableCreator {

    private DrawableCreator() {
    }

    public static class Builder {
        private Integer solidColor;
        private Integer pressedSolidColor;
        private Integer selectedSolidColor;
        private float cornersRadius;
        private int strokeColor;
        private float strokeWidth;

        public Builder setSolidColor(int solidColor) {
            this.solidColor = solidColor;
            return this;
        }

        public Builder setCornersRadius(float cornersRadius) {
            this.cornersRadius = cornersRadius;
            return this;
        }

        /** Callers pass whole pixels too (DensityUtil.dp2px gives an Int). */
        public Builder setCornersRadius(int cornersRadius) {
            return setCornersRadius((float) cornersRadius);
        }

        public Builder setStrokeColor(int strokeColor) {
            this.strokeColor = strokeColor;
            return this;
        }

        public Builder setStrokeWidth(float strokeWidth) {
            this.strokeWidth = strokeWidth;
            return this;
        }

        /** Callers pass whole pixels too (DensityUtil.dp2px gives an Int). */
        public Builder setStrokeWidth(int strokeWidth) {
            return setStrokeWidth((float) strokeWidth);
        }

        /** Fill colour while the view is pressed. */
        public Builder setPressedSolidColor(int pressedSolidColor) {
            this.pressedSolidColor = pressedSolidColor;
            return this;
        }

        /** Fill colour while the view is selected. */
        public Builder setSelectedSolidColor(int selectedSolidColor) {
            this.selectedSolidColor = selectedSolidColor;
            return this;
        }

        public Drawable build() {
            if (pressedSolidColor == null && selectedSolidColor == null) {
                return shape(solidColor);
            }
            StateListDrawable states = new StateListDrawable();
            if (pressedSolidColor != null) {
                states.addState(new int[]{android.R.attr.state_pressed}, shape(pressedSolidColor));
            }
            if (selectedSolidColor != null) {
                states.addState(new int[]{android.R.attr.state_selected}, shape(selectedSolidColor));
            }
            states.addState(new int[]{}, shape(solidColor));
            return states;
        }

        private GradientDrawable shape(Integer fill) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            if (fill != null) {
                drawable.setColor(fill);
            }
            if (cornersRadius > 0) {
                drawable.setCornerRadius(cornersRadius);
            }
            if (strokeWidth > 0) {
                drawable.setStroke(Math.round(strokeWidth), strokeColor);
            }
            return drawable;
        }
    }
}
