package com.example.pklibrary.utils

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import com.example.pklibrary.base.Constants
import com.example.pklibrary.wxapi.WXPay
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.openapi.IWXAPI
import java.io.ByteArrayOutputStream

/**
 * WeChat open SDK calls: registration, login and bind by OAuth, mini-programs, picture sharing.
 * The IWXAPI is the one WXPay holds, so WXEntryActivity (which handles every WeChat answer through
 * WXPay.getInstance()) and payment share one registration. WeChat's answers arrive in
 * WXEntryActivity; nothing here reports a success of its own.
 */
object WxUtil {

    private const val TAG = "WxUtil"

    /** OAuth state of a login; WXEntryActivity logs in for any state but [STATE_BIND]. */
    const val STATE_LOGIN = "wechat_sdk_login"

    /** OAuth state of a bind, which WXEntryActivity.toSubmit checks for. */
    const val STATE_BIND = "wechat_sdk_bind"

    private const val THUMB_SIZE = 150

    /**
     * Registers the app with WeChat under Constants.WX_APP_ID. Only the first call registers
     * (WXPay.init keeps one instance).
     */
    fun regToWx(context: Context) {
        WXPay.init(context.applicationContext, Constants.WX_APP_ID)
    }

    /** 微信登录: asks WeChat for an OAuth code; WXEntryActivity turns it into a login. */
    fun loginWithWxToken(context: Context) {
        sendAuth(context, STATE_LOGIN)
    }

    /** 绑定微信: asks WeChat for an OAuth code; WXEntryActivity binds the account with it. */
    fun bindWithWxToken(context: Context) {
        sendAuth(context, STATE_BIND)
    }

    /**
     * 打开小程序: appletId is the mini-program's original id (gh_...), appletLink the page path in
     * it (empty opens its home page). Nothing is sent without an id.
     */
    fun Applet(context: Context?, appletId: String?, appletLink: String?) {
        if (context == null) return
        if (appletId.isNullOrEmpty()) {
            Log.e(TAG, "Applet: no mini-program id")
            return
        }
        val api = readyApi(context) ?: return
        val req = WXLaunchMiniProgram.Req()
        req.userName = appletId
        req.path = appletLink ?: ""
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
        send(context, api, req)
    }

    /**
     * 分享图片: sends bitmap to WeChat, scene being SendMessageToWX.Req.WXSceneSession (a chat),
     * WXSceneTimeline (moments) or WXSceneFavorite. The bitmap is not recycled.
     */
    fun sharePicture(context: Context, bitmap: Bitmap, scene: Int) {
        val api = readyApi(context) ?: return
        val message = WXMediaMessage(WXImageObject(bitmap))
        message.thumbData = thumbOf(bitmap)
        val req = SendMessageToWX.Req()
        req.transaction = "img" + System.currentTimeMillis()
        req.message = message
        req.scene = scene
        send(context, api, req)
    }

    private fun sendAuth(context: Context, state: String) {
        val api = readyApi(context) ?: return
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = state
        send(context, api, req)
    }

    /**
     * The registered IWXAPI, registering first if needed; null, with a toast, when WeChat is not
     * installed on this phone.
     */
    private fun readyApi(context: Context): IWXAPI? {
        if (WXPay.getInstance() == null) regToWx(context)
        val api = WXPay.getInstance()?.wxApi ?: return null
        if (!api.isWXAppInstalled) {
            ToastUtils.showShortToast(context, "您还未安装微信客户端")
            return null
        }
        return api
    }

    private fun send(context: Context, api: IWXAPI, req: com.tencent.mm.opensdk.modelbase.BaseReq) {
        val sent = api.sendReq(req)
        Log.i(TAG, "sendReq " + req.javaClass.simpleName + ": " + sent)
        if (!sent) {
            ToastUtils.showShortToast(context, "打开微信失败，请稍候再试")
        }
    }

    /** A JPEG thumbnail THUMB_SIZE px wide, kept under WeChat's 32 KB thumbnail limit. */
    private fun thumbOf(bitmap: Bitmap): ByteArray {
        val width = THUMB_SIZE
        val height = if (bitmap.width > 0) maxOf(1, bitmap.height * THUMB_SIZE / bitmap.width) else THUMB_SIZE
        val thumb = Bitmap.createScaledBitmap(bitmap, width, height, true)
        var quality = 90
        var bytes: ByteArray
        do {
            val out = ByteArrayOutputStream()
            thumb.compress(Bitmap.CompressFormat.JPEG, quality, out)
            bytes = out.toByteArray()
            quality -= 10
        } while (bytes.size > 32 * 1024 && quality > 10)
        if (thumb !== bitmap) thumb.recycle()
        return bytes
    }
}
