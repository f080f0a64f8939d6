/*
 * Stand-in for Banner v1 (com.youth.banner.BannerConfig), written from the app's callers: the
 * indicator style and gravity values that Banner.setBannerStyle and setIndicatorGravity take.
 */
package com.youth.banner;

public class BannerConfig {
    /** setBannerStyle: one dot per image, the current one highlighted. */
    public static final int CIRCLE_INDICATOR = 1;
    /** setIndicatorGravity: dots at the bottom right. */
    public static final int RIGHT = 7;

    private BannerConfig() {
    }
}
