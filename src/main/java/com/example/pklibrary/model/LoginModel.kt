/*
 * Sends login and verification requests and reports results through BaseModel's tag-based
 * callbacks. Password login and SMS-code login both fill a RequestLoginBean with fixed loginWay
 * and regWayId values and share login, which serialises the bean with Moshi before posting. WeChat
 * login serialises a WxLoginBean through JsonUtil instead. getSmsCode signs its JSON and endpoint
 * path with a timestamp, and getImageCode bypasses post, fetching raw bytes and decoding them into
 * a Bitmap itself.
 */
package com.example.pklibrary.model

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import com.example.pklibrary.base.BaseModel
import com.example.pklibrary.bean.RequestCodeBean
import com.example.pklibrary.bean.RequestLoginBean
import com.example.pklibrary.bean.UserInfoBean
import com.example.pklibrary.bean.WxLoginBean
import com.example.pklibrary.bean.WxUserInfo
import com.example.pklibrary.http.HttpUtil
import com.example.pklibrary.utils.AppSignUtil
import com.example.pklibrary.utils.JsonUtil
import com.example.pklibrary.utils.MoshiUtil

import java.io.IOException
import java.lang.reflect.ParameterizedType

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class LoginModel : BaseModel() {

    fun login2Accounts(tag: String?, tel: String, pw: String) {
        val bean = RequestLoginBean()
        bean.loginWay = "ANDROID"
        bean.regWayId = "SJ"
        bean.mobile = tel
        bean.password = pw
        login(tag, "api/sys/pk/anon/login/authc", bean)
    }

    fun login2SmsCode(tag: String?, tel: String, code: String) {
        val bean = RequestLoginBean()
        bean.loginWay = "ANDROID"
        bean.regWayId = "SJ"
        bean.mobile = tel
        bean.code = code
        login(tag, "api/sys/pk/anon/phone/code/login", bean)
    }

    /**
     * If serialisation throws, the stack trace is printed and json stays empty, yet the request
     * below is still posted with that empty data value.
     */
    private fun login(tag: String?, url: String, bean: RequestLoginBean) {
        var json = ""
        try {
            // Resolve the generic type argument of the anonymous type reference
            val type = (object : MoshiUtil.MoshiTypeReference<RequestLoginBean>() {}.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments.first()
            // indent("") gives compact output with no added whitespace.
            json = MoshiUtil.moshi.adapter<RequestLoginBean>(type).indent("").toJson(bean)
        }catch (e:Exception){
            println("################################################")
            e.printStackTrace()
            println("################################################")
        }

        post(
            tag, HttpUtil.Builder()
                .url(url)
                .params("data", json)
                .build(),
            UserInfoBean::class.java
        )
    }

    fun login2Wx(tag: String, userInfo: WxUserInfo) {
        val bean = WxLoginBean()
        // Only the access token and openid from the WeChat user info are sent.
        bean.accessToken = userInfo.access_token
        bean.openId = userInfo.openid
        post(
            tag, HttpUtil.Builder()
                .url("api/sys/pk/anon/third/login/new2")
                .params("data", JsonUtil.toJson(JsonUtil.moshi.adapter(WxLoginBean::class.java), bean, ""))
                .build(),
            UserInfoBean::class.java
        )
    }

    fun getSmsCode(tag: String?, tel: String) {
        val bean = RequestCodeBean()
        bean.mobile = tel
        bean.type = "LOGIN"

        val json = "{\"mobile\":\"$tel\",\"type\":\"LOGIN\"}"
        // The signed map pairs the JSON with the endpoint path, which carries a leading slash,
        // unlike the url passed to the builder below.
        val sign = mutableMapOf<String,Any>()
        sign["data"] = json
        sign["URL"] = "/api/sys/pk/anon/v2/phone/code"
        // One timestamp is used both for the signature and as the T parameter, so the two always
        // match.
        val t = System.currentTimeMillis()
        val s = AppSignUtil.createSign(sign,t)
        println("asda --> json = $json")
        post(
            tag, HttpUtil.Builder()
                .url("api/sys/pk/anon/v2/phone/code")
                .params("data", json)
                .params("S", s ?: "")
                .params("T", t.toString())
                .build(),
            String::class.java
        )
    }

    fun getImageCode(tag: String?) {
        HttpUtil.Builder()
            .url("api/sys/pk/anon/validateCode?" + System.currentTimeMillis())
            .build().enqueue(object : Callback {
                // Network failures are printed and reported to callBack.
                override fun onFailure(call: Call, e: IOException) {
                    println("################################################")
                    e.printStackTrace()
                    println("################################################")
                    callBack?.failed_(tag, null, e.toString())
                }

                override fun onResponse(call: Call, response: Response) {
                    val bytes = response.body()?.bytes()
                    // A missing or empty body is reported as a failure with a null code.
                    if (bytes == null || bytes.isEmpty()) {
                        callBack?.failed_(tag, null, "bytes is null or empty")
                        return
                    }
                    // decodeByteArray returns null for bytes it cannot decode, and that null is
                    // still passed to success_ rather than failed_.
                    val bitmap: Bitmap? = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                    callBack?.success_(tag, bitmap)
                }
            })
    }
}
