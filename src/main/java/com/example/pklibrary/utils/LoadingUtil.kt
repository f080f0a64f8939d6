/*
 * Manages one non-cancelable, transparent loading dialog per instance. initDialogLoading must run
 * first with an Activity context. After that, the show and hide methods open and close the dialog
 * from any thread by posting to the main looper. A caller may swap in its own animation view for a
 * showing, and hiding puts the default loading view back.
 */
package com.example.pklibrary.utils

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import com.example.pklibrary.R
import com.example.pklibrary.activity.HomeActivity

class LoadingUtil {
    private var loading: View? = null
    private var dialogView: LinearLayout? = null
    private var dialog: AlertDialog? = null

    fun initDialogLoading(context: Context) {
        // The context must be an Activity; any other Context fails this cast.
        dialogView = (context as Activity).layoutInflater.inflate(R.layout.loading, null) as LinearLayout
        loading = dialogView!!.findViewById(R.id.loading_parent)
        dialog = AlertDialog.Builder(context, R.style.loadingDialogStyle).create()
        val window = dialog!!.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog!!.setCancelable(false)
        dialog!!.setCanceledOnTouchOutside(false)
        dialog!!.setView(dialogView)
        // Only the first, non-repeated release of the back key acts, and the listener returns
        // false so the key event is not consumed.
        dialog!!.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0 && event.action == KeyEvent.ACTION_UP) {
                // On HomeActivity the back key just hides the dialog; on any other Activity it
                // closes the screen.
                if (context is HomeActivity) {
                    hideDialogLoading()
                } else {
                    context.finish()
                }
            }
            false
        }
    }

    /**
     * 显示加载框
     */
    fun showDialogLoading() {
        // Does nothing before initDialogLoading has run or while the dialog is already showing.
        if (dialog != null && !dialog!!.isShowing) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                dialog?.show()
            } else {
                Handler(Looper.getMainLooper()).post { dialog?.show() }
            }
        }
    }

    /**
     * Set when a custom view replaced the default one, so hideDialogLoading knows to restore the
     * loading view.
     */
    private var temporaryView: View? = null

    /**
     * @param view 显示需要添加到dialog的动画
     */
    fun showDialogLoading(view: View? = null) {
        if (view != null) {
            temporaryView = view
            dialogView?.removeAllViews()
            dialogView?.addView(temporaryView)
        }
        showDialogLoading()
    }

    /**
     * 隐藏加载框
     */
    fun hideDialogLoading() {
        // Re-posts itself, so the view swap and dismiss below always run on the main thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Handler(Looper.getMainLooper()).post { hideDialogLoading() }
            return
        }
        if (temporaryView != null) {
            dialogView?.removeAllViews()
            dialogView?.addView(loading)
        }
        if (dialog != null && dialog!!.isShowing) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                dialog?.dismiss()
            } else {
                Handler(Looper.getMainLooper()).post { dialog?.dismiss() }
            }
        }
    }
}
