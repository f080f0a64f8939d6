package com.example.pklibrary.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast

/**
 * Keeps a single Toast; each new message cancels the previous one instead of queueing behind it.
 */
object ToastUtils {
    private var toast: Toast? = null
    private var isToastShow: Boolean = false


    /**
     * 在主线程中显示短Toast消息的方法。
     *
     * @param context 应用程序上下文
     * @param msg     要显示的消息内容
     */
    fun showShortToast(context: Context, msg: String?) {
        showToastAtMainThread(context, msg, Toast.LENGTH_SHORT)
    }

    /**
     * 在主线程中显示长Toast消息的方法。
     *
     * @param context 应用程序上下文
     * @param msg     要显示的消息内容
     */
    fun showLongToast(context: Context, msg: String?) {
        showToastAtMainThread(context, msg, Toast.LENGTH_LONG)
    }

    /**
     * 在主线程中显示长Toast消息的方法。
     *
     * @param context 应用程序上下文
     * @param id        要显示的消息资源id
     */
    fun showLongToast(context: Context, id: Int) {
        // Resolved on the calling thread; an unknown id throws here before anything is posted.
        val msg = context.resources.getString(id)
        showToastAtMainThread(context, msg, Toast.LENGTH_LONG)
    }

    /**
     * 在主线程中显示Toast消息的方法。
     *
     * @param context  应用程序上下文
     * @param msg      要显示的消息内容
     * @param duration 持续时间，Toast.LENGTH_SHORT或Toast.LENGTH_LONG
     */
    private fun showToastAtMainThread(context: Context, msg: String?, duration: Int) {
        // 判断当前是否在主线程
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showToast(context, msg, duration)
        } else {
            val handler = Handler(Looper.getMainLooper())
            handler.post(Runnable {
                showToast(context, msg, duration)
            })
        }
    }

    /**
     * 显示Toast消息的方法。
     *
     * @param context  应用程序上下文
     * @param msg      要显示的消息内容
     * @param duration 持续时间，Toast.LENGTH_SHORT或Toast.LENGTH_LONG
     */
    private fun showToast(context: Context, msg: String?, duration: Int) {
            // 取出当前Toast的视图
            val toastText = if (toast != null) toast!!.view else null

            // 消息内容不为null时才执行展示
            if (msg != null) {
                // 上一个Toast未消失,需要取消显示
                if (toast != null) {
                    toast!!.cancel()
                }
                // 生成一个Toast实例
                toast = Toast.makeText(context, msg, duration)
                // 展示Toast
                toast?.show()
            }
        }

}
