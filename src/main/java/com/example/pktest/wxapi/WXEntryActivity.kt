/*
 * Receives WeChat SDK callbacks for payment, message sharing and OAuth authorization, and turns a
 * successful authorization code into either a server login or an account binding. onCreate and
 * onNewIntent pass the incoming intent to the SDK API held by WXPay, which calls back into onResp.
 * Payment results go to WXPay; a successful auth result starts getAccessToken on a worker thread.
 * That thread trades the code for an openid and access token, and toSubmit picks bind or login
 * from the state saved in onResp. Both server calls are queued with OkHttp, and their callbacks
 * show a toast and finish the activity once the outcome is known.
 */
package com.example.pktest.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import com.example.pklibrary.activity.BindPhoneActivity
import com.example.pklibrary.activity.LoginActivity
import com.example.pklibrary.bean.BaseResultBean
import com.example.pklibrary.bean.BindWechatEntity
import com.example.pklibrary.bean.RequestThreeEntity
import com.example.pklibrary.bean.RequestThreeLoginEntity
import com.example.pklibrary.bean.UserInfoBean
import com.example.pklibrary.http.HttpUtil
import com.example.pklibrary.utils.JsonUtil
import com.example.pklibrary.utils.LoginUtils
import com.example.pklibrary.utils.SharePreferencesUtil
import com.example.pklibrary.utils.ToastUtils
import com.example.pklibrary.wxapi.WXPay
import com.example.pktest.R
import com.squareup.moshi.Types
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONObject

/**
 * Transparent entry point the WeChat SDK launches. It has no interaction of its own and closes
 * itself after each handled response.
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    private var finishCode = -1
    /**
     * Copied from SendAuth.Resp.state in onResp. "wechat_sdk_bind" routes the token to bind(); any
     * other value, including null, routes it to login(). String?.equals returns false for a null
     * receiver, so a missing state falls through to login.
     */
    private var state: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wxentry)
        // With no WXPay instance there is no API to dispatch the intent to, so the activity closes
        // at once.
        if (WXPay.getInstance() != null) {
            WXPay.getInstance().wxApi.handleIntent(intent, this)
        } else {
            finish()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so later getIntent() calls see the newest launch, not the one
        // from onCreate.
        setIntent(intent)
        if (WXPay.getInstance() != null) {
            WXPay.getInstance().wxApi.handleIntent(intent, this)
        }
    }

    override fun onReq(baseReq: BaseReq) {

    }

    override fun onResp(baseResp: BaseResp) {
        Log.e("onResp: ", baseResp.errCode.toString() + "  " + "")
        // The response type decides the handler. Pay and share results are final here, and every
        // other type is treated as an auth result.
        if (baseResp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (WXPay.getInstance() != null) {
                if (baseResp.errStr != null) {
                    Log.e("wxpay", "errstr=" + baseResp.errStr)
                }

                WXPay.getInstance().onResp(baseResp.errCode)
                Log.e("wxpay", "errCode=" + baseResp.errCode)
                finish()
            }
        } else if (baseResp.type == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            finish()
        } else {
            //登录回调
            when (baseResp.errCode) {
                BaseResp.ErrCode.ERR_OK -> {
                    // The cast happens only on ERR_OK. Cancelled, denied and other error codes
                    // just finish without touching the response subclass.
                    val resp = baseResp as SendAuth.Resp
                    // The state must be saved before getAccessToken runs, because both toSubmit
                    // and the failure toast read it.
                    state = resp.state
                    getAccessToken(resp.code)
                }
                BaseResp.ErrCode.ERR_USER_CANCEL -> {
                    finish()
                }
                BaseResp.ErrCode.ERR_AUTH_DENIED -> {
                    finish()
                }
                else -> {
                    finish()
                }
            }
        }
    }


    private fun getAccessToken(code: String) {
        // Blocking HttpURLConnection I/O cannot run on the main thread, so the whole exchange,
        // including toSubmit, runs on this plain thread.
        Thread {
            try {
            // 将以下参数替换为真实的值
            val appId = "YOUR_WECHAT_APP_ID"
            val secret = "YOUR_WECHAT_APP_SECRET"

            // This is the OAuth code-for-token exchange. The one-time code from SendAuth.Resp plus
            // the app id and secret yield JSON that carries openid and access_token.
            val url = URL("https://api.weixin.qq.com/sns/oauth2/access_token?" + "appid=" + appId + "&secret=" + secret + "&code=" + code + "&grant_type=authorization_code")
            val connection = url.openConnection() as HttpURLConnection
            connection.requestMethod = "POST"

            val responseCode = connection.responseCode
            // A non-200 status is turned into an IOException, so it reaches the same catch as
            // network and parse errors.
            if (responseCode == HttpURLConnection.HTTP_OK) {
                val reader = BufferedReader(InputStreamReader(connection.inputStream))
                val response = StringBuffer()
                var inputLine: String?

                while ((reader.readLine().also { inputLine = it }) != null) {
                    response.append(inputLine)
                }
                reader.close()

                val assd = response.toString()
                Log.e("-----", "onResponse --> access token received")

                // toSubmit runs on this worker thread. A JSONException from a body without openid
                // or access_token, such as an error reply, lands in the catch below.
                toSubmit(assd)
            } else {
                throw IOException("Failed to get access token, response code: $responseCode")
            }
            } catch (e: Exception) {
                e.printStackTrace()
                // The failure text depends on the flow. It is the bind message when state is
                // "wechat_sdk_bind" and the login message otherwise.
                ToastUtils.showShortToast(this@WXEntryActivity, if (state.equals("wechat_sdk_bind")) "绑定失败！" else "登陆失败，请稍候再试")
                finish()
            }
        }.start()


    }

    private fun toSubmit(asd: String) {
        val jsonObject = JSONObject(asd)
        // JSONObject.getString throws when the key is absent. The trim lambda strips leading and
        // trailing characters at or below space, the same as String.trim.
        val openid = jsonObject.getString("openid").trim { it <= ' ' }
        val accessToken = jsonObject.getString("access_token").trim { it <= ' ' }
        if (state.equals("wechat_sdk_bind")) {
            bind("WX", accessToken, openid)
        } else {
            // The login entity carries the fixed platform "ANDROID" and provider "WX" plus the
            // WeChat token and openid.
            login(RequestThreeLoginEntity("ANDROID", "WX", accessToken, openid))
        }
    }

    //第三方登录
    private fun login(entity: RequestThreeLoginEntity) {
        // Posts the entity as Moshi JSON under the "data" parameter. The response is handled on
        // OkHttp's callback thread.
        HttpUtil.Builder()
            .url("api/sys/pk/anon/third/login/new2")
            .params("data",
                JsonUtil.toJson(JsonUtil.moshi.adapter(RequestThreeLoginEntity::class.java), entity, ""))
            .build()
            .enqueue(object : Callback {
                // On a transport failure the call is cancelled, and the finally block always shows
                // the network toast and closes the activity.
                override fun onFailure(call: Call, e: IOException) {
                    println("\nurl:${call.request().url()} \n e:${e.message}")
                    try {
                        println("################################################")
                        e.printStackTrace()
                        println("################################################")
                        call.cancel()
                    } catch (ex: Exception) {
                        println("################################################")
                        ex.printStackTrace()
                        println("################################################")
                    } finally {
                        ToastUtils.showShortToast(this@WXEntryActivity, "网络故障，请稍候再试")
                        finish()
                    }
                }

                override fun onResponse(call: Call, response: Response) {
                    // Stays null unless the server answers with code "1" or "1091". The finally
                    // block reads it to pick the outcome, so any parse failure ends as a plain
                    // login failure.
                    var code: String? = null
                    try {
                        val json = response.body()?.string()
                        println("\nurl:${call.request().url()} \n json:$json")
                        if (!json.isNullOrEmpty()) {
                            // A parameterized type lets Moshi decode the generic data field as
                            // UserInfoBean, not as a map.
                            val type = Types.newParameterizedType(BaseResultBean::class.java, UserInfoBean::class.java)
                            val adapter = JsonUtil.moshi.adapter<BaseResultBean<UserInfoBean>>(type)
                            var result: BaseResultBean<UserInfoBean>? = null
                            // A malformed body leaves result null and falls through to the failure
                            // branch.
                            try {
                                result = adapter.fromJson(json)
                            } catch (e: Exception) {
                                println("################################################")
                                e.printStackTrace()
                                println("################################################")
                            }

                            if (result != null) {
                                if (TextUtils.equals(result!!.code, "1")) {
                                    // On success the returned user is stored before the activity
                                    // result is set.
                                    val userBean = result!!.data as UserInfoBean?
                                    SharePreferencesUtil.setUserInfoBean(application, userBean)
                                    code = "1"
                                } else if (TextUtils.equals(result!!.code, "1091")) {
                                    code = "1091"
                                }
                            }
                        }
                    } catch (e: Exception) {
                        println("################################################")
                        e.printStackTrace()
                        println("################################################")
                    } finally {
                        if (TextUtils.equals(code, "1")) {
                            ToastUtils.showShortToast(this@WXEntryActivity, "登陆成功")
                            LoginUtils.checkTemplate()
                            // Tells the launching screen that login succeeded through the
                            // LoginActivity.LOGIN_SUCCESS result code.
                            setResult(LoginActivity.LOGIN_SUCCESS)
                        } else if (TextUtils.equals(code, "1091")) {
                            // Code "1091" opens BindPhoneActivity in "BIND" mode instead of
                            // showing a toast. It is posted to the UI thread because this callback
                            // runs on a background thread.
                            runOnUiThread {
                                val intent = Intent(this@WXEntryActivity, BindPhoneActivity::class.java)
                                intent.putExtras(BindPhoneActivity.getBundle("BIND"))
                                startActivity(intent)
                            }
                        } else {
                            ToastUtils.showShortToast(this@WXEntryActivity, "登陆失败，请稍候再试")
                        }
                        // Every outcome closes the activity, including the "1091" path after it
                        // starts BindPhoneActivity.
                        finish()
                    }
                }
            }
            )
    }

    //第三方绑定
    private fun bind(type: String, accessToken: String, openid: String) {
        // The bind entity is serialized through an Any adapter, so Moshi uses the runtime class of
        // the object.
        val entity = RequestThreeEntity()
        entity.type = type
        entity.openId = openid
        entity.accessToken = accessToken

        HttpUtil.Builder()
            .url("api/sys/pk/bind/third/account")
            .params("data",
                JsonUtil.toJson(JsonUtil.moshi.adapter(Any::class.java), entity, ""))
            .build()
            .enqueue(object : Callback {
                // Transport failure shows the bind-failure toast from finally, then finishes.
                override fun onFailure(call: Call, e: IOException) {
                    println("\nurl:${call.request().url()} \n e:${e.message}")
                    try {
                        println("################################################")
                        e.printStackTrace()
                        println("################################################")
                        call.cancel()
                    } catch (ex: Exception) {
                        println("################################################")
                        ex.printStackTrace()
                        println("################################################")
                    } finally {
                        ToastUtils.showShortToast(this@WXEntryActivity, "绑定失败！")
                    }
                    finish()
                }

                override fun onResponse(call: Call, response: Response) {
                    // Defaults to the failure text. It is replaced by the server's message on a
                    // non-"1" code, or by the success text once the stored user is updated.
                    var message: String = "绑定失败！"
                    try {
                        // Leaving this block early falls through to the final finish()
                        run parse@{
                            val json = response.body()?.string()
                            println("\nurl:${call.request().url()} \n json:$json")
                            // An empty body leaves the default failure message.
                            if (json.isNullOrEmpty()) {
                                return@parse
                            }

                            val type = Types.newParameterizedType(BaseResultBean::class.java, BindWechatEntity::class.java)
                            val adapter = JsonUtil.moshi.adapter<BaseResultBean<BindWechatEntity>>(type)
                            var result: BaseResultBean<BindWechatEntity>? = null
                            try {
                                result = adapter.fromJson(json)
                            } catch (e: Exception) {
                                println("################################################")
                                e.printStackTrace()
                                println("################################################")
                            }

                            if (result == null) {
                                return@parse
                            }

                            // Any code other than "1" shows whatever message the server sent back.
                            if (!TextUtils.equals(result!!.code, "1")) {
                                message = result!!.message
                                return@parse
                            }

                            // A success reply without data counts as a failure and keeps the
                            // default message.
                            val info = result!!.data ?: return@parse

                            // The WeChat uid and nickname are copied onto the locally stored user,
                            // then saved again so other screens see the binding.
                            val userBean = SharePreferencesUtil.getUserInfoBean(this@WXEntryActivity)
                            userBean?.wechatId = info.uid
                            userBean?.wechatNc = info.nickname
                            SharePreferencesUtil.setUserInfoBean(application, userBean)

                            message = "绑定成功"
                            finish()
                            // Because run is inline, this return exits onResponse itself. The
                            // finish() at the end is skipped, but the finally block still shows
                            // "绑定成功".
                            return
                        }
                    } catch (e: Exception) {
                        println("################################################")
                        e.printStackTrace()
                        println("################################################")
                    } finally {
                        ToastUtils.showShortToast(this@WXEntryActivity, message)
                    }
                    // Reached by every path that leaves the parse block early, and after a caught
                    // exception, so those failures close the activity after the toast.
                    finish()
                }
            }
            )
    }
}
