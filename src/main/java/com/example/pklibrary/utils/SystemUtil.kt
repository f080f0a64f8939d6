package com.example.pklibrary.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowManager
import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils

/**
 * Status bar and screen size helpers.
 */
object SystemUtil {

    /**
     * Paints the status bar of the view's activity with color. A light, opaque colour (such as
     * white) gets dark status bar text and icons; a dark or transparent one gets light text.
     */
    fun statusBarColor(view: View, @ColorInt color: Int) {
        val activity = findActivity(view.context) ?: return
        val window = activity.window ?: return
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = color
        val lightBackground = Color.alpha(color) >= 0x80 && ColorUtils.calculateLuminance(color) >= 0.5
        changeStatusFountColor(view, lightBackground)
    }

    /**
     * isLight true: the page behind the status bar is light, so its text and icons turn dark.
     * isLight false: they turn white. Other system UI flags are kept.
     */
    @Suppress("DEPRECATION")
    fun changeStatusFountColor(view: View, isLight: Boolean) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return
        val decor = findActivity(view.context)?.window?.decorView ?: view
        val flags = decor.systemUiVisibility
        decor.systemUiVisibility = if (isLight) {
            flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }

    /** 屏幕宽度(px) */
    fun getScreenWidth(context: Context): Int {
        return context.resources.displayMetrics.widthPixels
    }

    /** 屏幕高度(px) */
    fun getScreenHeight(context: Context): Int {
        return context.resources.displayMetrics.heightPixels
    }

    private fun findActivity(context: Context?): Activity? {
        var c = context
        while (c is ContextWrapper) {
            if (c is Activity) return c
            c = c.baseContext
        }
        return null
    }
}
