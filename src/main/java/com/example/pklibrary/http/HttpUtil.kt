/*
 * Holds a single OkHttpClient for the whole process, wired to an HdCookieJar backed by shared
 * preferences, plus a small builder for form POST calls. init must run before getHttpClient or
 * Builder.build, which throw otherwise. Repeated init calls rebuild the client but keep the first
 * cookie jar, so cookies survive. Every request passes through an interceptor that stamps app and
 * device headers. clean resets login-related state by dropping the push alias, the shared
 * preferences and the cookies.
 */
package com.example.pklibrary.http

import android.content.Context
import android.util.Log
import cn.jpush.android.api.JPushInterface
import com.example.pklibrary.utils.CommonUtils
import com.example.pklibrary.utils.SharePreferencesUtil
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import okhttp3.Call
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import java.util.concurrent.TimeUnit

object HttpUtil{
    var cookieJar:HdCookieJar?=null
        private set
    private  var httpClientInstance: OkHttpClient? = null
    public fun getHttpClient():OkHttpClient{
        return httpClientInstance?:throw Exception("the HttpClient is not init")
    }
    fun init(context: Context){
        if (cookieJar==null){
            this.cookieJar = HdCookieJar(SetCookieCache(),SharedPrefsCookiePersistor(context))
        }
        // All three timeouts are 60 seconds, and the interceptors run in the order added, with
        // logging first.
        httpClientInstance = OkHttpClient.Builder().cookieJar(cookieJar!!).readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(getLoggingInterceptor())
                .addInterceptor(getSystemInterceptor(context))
                .build()

        println("HttpClient is init ${if(httpClientInstance==null) "failed" else "success" }")
    }

    private   fun getLoggingInterceptor():HttpLoggingInterceptor{
        val httpLoggingInterceptor = HttpLoggingInterceptor { message -> Log.e("msg", "++++++++$message") }

        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY) //点到log方法中看源码如果是BODY就打印请求体
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE)
        return httpLoggingInterceptor
    }
    private fun getSystemInterceptor(context:Context):Interceptor{
        return object :Interceptor {
         /**
          * Adds the same five app and device headers to every outgoing request. addHeader appends
          * rather than replaces, so a request that already carries one of these names gets a
          * second value.
          */
         override  fun intercept(chain: Interceptor.Chain?): Response {
                var original = chain!!.request()
               var request = original.newBuilder()
                        .addHeader("appType","ANDROID")
                        .addHeader("appVersion",CommonUtils.getVersionName(context))
                        .addHeader("versionCode",""+CommonUtils.getVersionCode(context))
                        .addHeader("deviceVersion",""+CommonUtils.getSDKVersion())
                        .addHeader("deviceName",CommonUtils.getModel())
                        .build()
                Log.e("cookie_request: ", request.headers().toString())
                return chain.proceed(request)
            }

        }
    }

    fun cleanCookie(){
        cookieJar?.clear()
    }

    fun clean(context: Context){
        // Removes the device's push alias before local preferences and cookies are wiped.
        JPushInterface.deleteAlias(context,3)
         SharePreferencesUtil.clear(context)
        cleanCookie()
    }
    class Builder  {
        private var request = Request.Builder()
        private var params  = FormBody.Builder()
        private var count =0
        init {
            count++
            println("HttpUtil.Builder 初始化${count}次")
        }
        public fun newUrl(url:String):Builder{
            request.url(url)
            return this@Builder
        }

        public fun url(url:String): HttpUtil.Builder {
            // A relative path is joined to the fixed base URL; use newUrl for an absolute address.
            request.url("https://app.example/" + url)
            return this@Builder
        }
        public fun params(key: String, value: String) : HttpUtil.Builder {
            params.add(key, value)
            return this@Builder
        }

        fun build(): Call {
                // Every call is a POST with a form body, even when no params were added. The Call
                // is returned unexecuted, for the caller to run.
                return getHttpClient().newCall(request.post(params.build()).build())
            }
    }
}
