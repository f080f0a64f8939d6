/*
 * Handles JPush custom messages and notification taps. A custom message of type "2" can force a
 * logout when its device id differs from the stored one. A tap uses JPushHelper.getAppStatus to
 * choose between routing the payload at once, bringing the task forward first, or cold-starting
 * the launcher with the payload attached.
 */
package com.example.pklibrary.service

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageService
import com.example.pklibrary.activity.HomeActivity
import com.example.pklibrary.bean.PushMessageEntity
import com.example.pklibrary.http.HttpUtil
import com.example.pklibrary.interfac.CallBack
import com.example.pklibrary.model.MineFragmentModel
import com.example.pklibrary.utils.JsonUtil
import com.example.pklibrary.utils.SharePreferencesUtil
import com.example.pklibrary.utils.ToastUtils

class JPushReceiver : JPushMessageService() {


    /**
     * 自定义消息
     */
    override fun onMessage(context: Context, customMessage: CustomMessage?) {
        super.onMessage(context, customMessage)
        try {
            val data: PushMessageEntity?
            val extraStr = customMessage?.extra ?: ""
            val jsonAdapter = JsonUtil.moshi.adapter(PushMessageEntity::class.java)
            data = try {
                jsonAdapter.fromJson(extraStr)
            } catch (e: Exception) {
                println("################################################")
                e.printStackTrace()
                println("################################################")
                null
            }
            if (data != null){
                // Only type "2" is acted on; other custom-message types are ignored.
                if (TextUtils.equals(data.type,"2")){
                    logout(context,data)
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }


    /**
     * 用户点击打开了通知
     */
    override fun onNotifyMessageOpened(context: Context?, notificationMessage: NotificationMessage?) {
        super.onNotifyMessageOpened(context, notificationMessage)
        val packageName = context!!.packageName
        //1：前台 2：后台 3：被杀死
        val appStatus = JPushHelper.getAppStatus(context,packageName)
        // appStatus is computed outside the try so the catch can reuse it: after any failure a
        // background app is still raised and a killed one still cold-started, while a foreground
        // app is left alone.
        try {
            val extra = notificationMessage?.notificationExtras ?: ""
            // With a payload, status 1 routes at once and 2 raises the task first. Status 3, or
            // any other value, goes through goSplash, which hands the JSON on under PUSH_EXTRA
            // instead of routing it now.
            if (extra.isNotEmpty()){
                //跳转app
                when (appStatus) {
                    1 -> {
                        JPushHelper.pushIntent(context,extra,null)
                    }
                    2 -> {
                        JPushHelper.setTopApp(context)
                        JPushHelper.pushIntent(context,extra,null)
                    }
                    else -> {
                        JPushHelper.goSplash(context,extra)
                    }
                }
            }else{
                // Without a payload, a foreground app is left as is and the other states are only
                // brought back.
                when (appStatus) {
                    2 -> {
                        JPushHelper.setTopApp(context)
                    }
                    3 -> {
                        JPushHelper.goSplash(context,null)
                    }
                }
            }
        }catch (e:Exception){
            //1：前台 2：后台 3：被杀死
            when (appStatus) {
                2 -> {
                    JPushHelper.setTopApp(context)
                }
                3 -> {
                    JPushHelper.goSplash(context,null)
                }
            }
        }
        JPushHelper.log("用户点击打开了通知")
    }

    /**
     * Logs out only when the pushed loginDeviceId and the stored "deviceId" are both non-empty and
     * differ; a match or a missing id leaves the session alone. The toast shows content, or a
     * default text when content is empty.
     */
    private fun logout(context: Context, data: PushMessageEntity){
        val deviceId = data.loginDeviceId ?: ""
        val logDeviceId = SharePreferencesUtil.getPreferences("deviceId", "", context)
        if (deviceId.isNotEmpty()){
            if (!logDeviceId.isNullOrEmpty()){
                if (deviceId != logDeviceId) {
                    if (TextUtils.isEmpty(data.content)) {
                        ToastUtils.showShortToast(context, "检测到账号在另一台设备登录\n此设备账号自动退出")
                    } else {
                        ToastUtils.showShortToast(context, data.content)
                    }
                    // The model is held in a nullable var so success_ can detach the callback and
                    // drop it. failed_ is empty, so on failure neither HttpUtil.clean nor the
                    // HomeActivity restart happens.
                    var listener: MineFragmentModel? = MineFragmentModel()
                    listener!!.setCallBackListener(object : CallBack {
                        override fun failed_(tag: String?, code: String?, msg: String?) {}
                        override fun success_(tag: String?, data: Any?) {
                            HttpUtil.clean(context)
                            val mIntent = Intent(context, HomeActivity::class.java)
                            mIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                            context.startActivity(mIntent)
                            listener?.setCallBackListener(null)
                            listener = null
                        }
                    })
                    listener?.logout("")
                }
            }
        }
    }

}
