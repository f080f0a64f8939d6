/*
 * Stand-in for Banner v1 (com.youth.banner.Transformer), written from the app's callers: the page
 * animations Banner.setBannerAnimation takes, as classes of androidx ViewPager.PageTransformer.
 */
package com.youth.banner;

import androidx.viewpager.widget.ViewPager.PageTransformer;

import com.youth.banner.transformer.DepthPageTransformer;
import com.youth.banner.transformer.FlipVerticalTransformer;

public class Transformer {
    public static Class<? extends PageTransformer> DepthPage = DepthPageTransformer.class;
    public static Class<? extends PageTransformer> FlipVertical = FlipVerticalTransformer.class;

    private Transformer() {
    }
}
