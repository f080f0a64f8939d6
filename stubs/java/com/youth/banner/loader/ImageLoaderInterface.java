/*
 * Stand-in for Banner v1 (com.youth.banner.loader.ImageLoaderInterface), written from the app's
 * callers: makes the view of a banner page (null lets Banner use a plain ImageView) and shows one
 * of the objects given to Banner.setImages in it.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

public interface ImageLoaderInterface<T extends View> {

    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
