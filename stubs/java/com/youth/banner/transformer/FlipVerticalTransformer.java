/*
 * Stand-in for Banner v1 (the page animation behind com.youth.banner.Transformer.FlipVertical):
 * the pages stay in place and turn about their horizontal axis like a card; each page shows only
 * during the half of the turn in which it faces the viewer.
 */
package com.youth.banner.transformer;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public class FlipVerticalTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(@NonNull View page, float position) {
        // cancel the pager's own slide so the page turns where it is
        page.setTranslationX(page.getWidth() * -position);
        page.setPivotX(page.getWidth() * 0.5f);
        page.setPivotY(page.getHeight() * 0.5f);
        page.setRotationX(-180f * position);
        page.setAlpha(Math.abs(position) < 0.5f ? 1f : 0f);
    }
}
