/*
 * Shows a short Snackbar whose content is a custom layout with the message and an icon. The icon
 * is chosen from a nullable result: true shows success, false shows failure and null hides it. The
 * bar is centered when its layout params support gravity.
 */
package com.example.pklibrary.utils

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.example.pklibrary.R
import com.google.android.material.snackbar.Snackbar

object SnackBarUtils {

    /**
     *  考试成功或失败的SnackBar
     */
    fun showExamResult(root: View, msg: String, result: Boolean?) {
        // The text is empty because the visible content comes from the inflated view added to the
        // Snackbar's own layout below.
        val snackbar = Snackbar.make(root, "", Snackbar.LENGTH_SHORT)
        // Inflating with a null parent drops the root layout params declared in the XML.
        val snackView = LayoutInflater.from(root.context).inflate(R.layout.snackbar_exam_result, null)
        val ser_iv = snackView.findViewById<ImageView>(R.id.ser_iv)
        val ser_tv = snackView.findViewById<TextView>(R.id.ser_tv)
        if (result == true) {
            ser_iv.setImageResource(R.mipmap.icon_exam_success)
        } else if (result == false) {
            ser_iv.setImageResource(R.mipmap.icon_exam_failed)
        } else {
            ser_iv.visibility = View.GONE
        }
        ser_tv.text = msg
        val snackbarLayout = snackbar.view as Snackbar.SnackbarLayout
        snackbarLayout.addView(snackView)
        val params = snackbarLayout.layoutParams
        // Gravity is set only for FrameLayout or CoordinatorLayout params; other parent types keep
        // the default position.
        if (params is FrameLayout.LayoutParams) params.gravity = Gravity.CENTER
        else if (params is CoordinatorLayout.LayoutParams) params.gravity = Gravity.CENTER
        snackbar.show()
    }
}
