/*
 * Stand-in for Banner v1 (com.youth.banner.listener.OnBannerListener), written from the app's
 * callers: told which image (index in the list given to Banner.setImages) was tapped.
 */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
