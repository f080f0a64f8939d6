/*
 * Wraps a transparent AlertDialog showing the loading layout, which tapping outside cannot
 * dismiss, with show and hide calls that callers pair around their work.
 */
package com.example.pklibrary.weight

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.app.AlertDialog

import com.example.pklibrary.R

class LoadingDialog(val context: Context) {
    private var dlg: AlertDialog? = null
    private val loading: View = LayoutInflater.from(context).inflate(R.layout.loading, null)

    /**
     * dlg is assigned here, so it is non-null once construction finishes.
     */
    init {
        val builder = AlertDialog.Builder(context,R.style.loadingDialogStyle)
        dlg = builder.create()
        dlg!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) // 设为透明
        dlg!!.setCancelable(false)
        dlg!!.setCanceledOnTouchOutside(false)
        dlg!!.setView(loading)
        // Back is consumed on its first key-up, which finishes the host; context must be an
        // Activity or this cast throws.
        dlg!!.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0 && event.action == KeyEvent.ACTION_UP) {
                (context as Activity).finish()
                true
            } else {
                false
            }
        }
    }

    fun showDialogLoading() {
        dlg?.show()
    }

    fun hideDialogLoading() {
        dlg?.dismiss()
    }
}
