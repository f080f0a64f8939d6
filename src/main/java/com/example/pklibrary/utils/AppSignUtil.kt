/*
 * Builds a request signature: parameters are sorted by name and joined as name=value pairs with
 * URL-encoded values. The time, the fixed key and the app type are appended, and the result is
 * digested and uppercased. createSign is the public entry, and it feeds every map through
 * sortQueryParamString first.
 */
package com.example.pklibrary.utils

import android.util.Log
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.Locale

object AppSignUtil {
    private const val KEY: String = "YOUR_SIGN_KEY"
    const val TIME_KEY: String = "T"
    const val SIGN_KEY: String = "S"
    const val APP_TYPE: String = "appType"
    const val ANDROID: String = "ANDROID"

    /**
     * sign生成
     * @param queryMap 待加密参数
     * @param time 时间
     *
     * 参数排序生成待签名字符串：
     * 将所有参数按照参数名字典序排序（字典序：字母顺序排序，如果字母相等则比较第二个字母，依次类推）
     * 按照“参数名=参数值”格式，将各参数用&拼接，得到待签名字符串。
     * 在待签名字符串后拼接&T=时间戳&key=签名密钥&appType=ANDROID
     *
     * 生成的sign，统一大写
     */
    fun createSign(queryMap: Map<String, Any?>, time: Long): String? {
        val reqParams = sortQueryParamString(queryMap)
        Log.e("createSign", "参数排序之后：$reqParams")
        // For reqParams "a=1" and time 100 this gives "a=1&T=100&key=<KEY>&appType=ANDROID"; an
        // empty map gives a string that begins with "&T=".
        val queryParamString  = String.format("%s&%s=%d&key=%s&%s=%s", reqParams, TIME_KEY, time, KEY, APP_TYPE, ANDROID)

        var sign = Md5.digest(queryParamString)
        sign = sign.uppercase(Locale.getDefault())
        return sign
    }

    /**
     * 参数按名排序，参数值encode
     * @param params 待排序参数
     */
    private fun sortQueryParamString(params: Map<String, Any?>): String {
        val keys: MutableList<String> = ArrayList(params.keys)
        // Natural String order puts uppercase names before lowercase ones, so "Z" sorts before
        // "a".
        keys.sort()
        val queryString = StringBuilder() // 会去直接改变自身对象内容的
        for (key in keys) {
            try {
                // A null value is written as "null" and spaces become "+", so {b=2, a="x y"} gives
                // "a=x+y&b=2"; a pair whose encoding throws is left out.
                queryString.append(key).append("=").append(URLEncoder.encode((params[key]).toString(), "UTF-8")).append("&")
            } catch (e: UnsupportedEncodingException) {
                println("################################################")
                e.printStackTrace()
                println("################################################")
            }
        }
        // Removes the trailing "&"; an empty map yields an empty string.
        return if (queryString.isNotEmpty()) queryString.substring(0, queryString.length - 1) else queryString.toString()
    }
}
