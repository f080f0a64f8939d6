/*
 * Copies cookies from the shared HdCookieJar into the WebView CookieManager, so pages in a WebView
 * share the HTTP session. Both entry points query the jar as a non-HTTPS request to host
 * app.example at path '/', so secure cookies are never copied. Each then clears the WebView store
 * and writes every cookie as a bare name=value pair. addCookieToUrl2 uses removeAllCookies and
 * flush, while addCookieToUrl goes through CookieSyncManager. In both, any exception is printed
 * and swallowed.
 */
package com.example.pklibrary.http

import android.content.Context
import android.util.Log
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.ValueCallback

object MyCookieStore {
    var  result:String?=null
    private var cookieSyncManager: CookieSyncManager? = null

    fun addCookieToUrl2(context: Context){
        try {
            val cookies = HttpUtil.cookieJar?.loadForHdRequest(false,"app.example", "/")
            Log.e("addCookieToUrl: ", cookies.toString())
            if (cookies != null && cookies.isNotEmpty()) {

                val cookieManager = CookieManager.getInstance()
                cookieManager.setAcceptCookie(true)
                cookieManager.removeAllCookies(object : ValueCallback<Boolean> {
                    override fun onReceiveValue(value: Boolean?) {

                    }
                })
                for (cookie in cookies) {

                    //可以自己根据域名和路径来做筛选保存过滤
                    val value = cookie.name()
                    // Only the name and value are written; the domain, path, expiry and secure
                    // attributes of the original cookie are not carried over.
                    cookieManager.setCookie("app.example", value + "" + "=" + cookie.value() + ";")
                }
                CookieManager.getInstance().flush()

            }
        } catch (e: Exception) {
            println("################################################")
            e.printStackTrace()
            println("################################################")

        }

    }

    fun addCookieToUrl(context: Context,url:String) {

        try {
            // If the jar was never initialised this throws, the exception is caught below, and the
            // WebView is left untouched.
            val cookies = HttpUtil.cookieJar!!.loadForHdRequest(false,"app.example", "/")
            Log.e("addCookieToUrl: ", cookies.toString())
            if (cookies != null && cookies.isNotEmpty()) {

                if (cookieSyncManager == null) {
                    cookieSyncManager =CookieSyncManager.createInstance(context)

                }
                   var cookieManager = CookieManager.getInstance()
                cookieManager.setAcceptCookie(true)
                cookieManager.removeAllCookie()
                for (cookie in cookies) {

                    //可以自己根据域名和路径来做筛选保存过滤
                    val value = cookie.name()
                    cookieManager.setCookie("app.example", value + "" + "=" + cookie.value() + ";")
                }
                cookieSyncManager!!.sync()
                  // Reads back the cookies the WebView will send for url; the result is only
                  // printed.
                  val    cookie = cookieManager.getCookie(url);
                println("getCookie:  -----------"+cookie)

            }
        }catch (e:Exception){
            println("################################################")
            e.printStackTrace()
            println("################################################")
        }

    }
}
