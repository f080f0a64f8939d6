package com.example.pklibrary.fkBase.util;

import android.content.Context;

/**
 * Status bar measurements.
 */
public class StatusBarUtil {

    /**
     * The platform's status_bar_height in pixels, or 0 when the dimension is absent or the
     * context is null.
     */
    public static int getStatusBarHeight(Context context) {
        if (context == null) {
            return 0;
        }
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
