/*
 * Copies text to the system clipboard as plain text with no label, using the application instance,
 * then shows a confirmation toast.
 */
@file:JvmName("AcquireShareActivityKt")

package com.example.pklibrary.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.example.pklibrary.PkApplication
import com.example.pklibrary.utils.ToastUtils

fun copyStr(str: String) {
    //获取剪贴板管理器：
    val cm = PkApplication.instance!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val mClipData = ClipData.newPlainText(null, str)
    cm.setPrimaryClip(mClipData)
    ToastUtils.showShortToast(PkApplication.instance!!, "复制成功")
}
