package com.example.pklibrary.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.inputmethod.InputMethodManager

/**
 * 软键盘工具
 */
object KeyBoardUtil {

    /**
     * Hides the soft keyboard of the activity behind the context, from its focused view or else its
     * window. A context with no activity behind it does nothing.
     */
    fun hideKeyBoard(context: Context?) {
        val activity = findActivity(context) ?: return
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        val view = activity.currentFocus ?: activity.window?.decorView ?: return
        imm.hideSoftInputFromWindow(view.windowToken, 0)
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
