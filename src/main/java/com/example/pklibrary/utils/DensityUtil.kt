package com.example.pklibrary.utils

import android.content.Context

/**
 * dp to pixel conversion by the display density of the given context.
 */
object DensityUtil {

    /**
     * Rounds to the nearest pixel, e.g. 12 dp at density 3.0 gives 36 px; negative values keep
     * their sign (-40 dp gives -120 px).
     */
    fun dp2px(context: Context, dpValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        return if (dpValue >= 0) (dpValue * scale + 0.5f).toInt() else (dpValue * scale - 0.5f).toInt()
    }
}
