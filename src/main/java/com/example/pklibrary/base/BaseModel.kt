/*
 * Sends OkHttp calls asynchronously and turns each reply into a callback. The body is parsed with
 * Moshi as a BaseResultBean wrapping either one T or a List<T>. A code of "1" yields success_ with
 * the data, and every other outcome yields failed_ with a message. The registered callBack is the
 * only state all requests share, and it is read when a reply arrives, so a null listener at that
 * moment drops the result. The String extensions apply the same envelope parsing synchronously to
 * JSON already in hand.
 */
package com.example.pklibrary.base

import android.text.TextUtils
import com.example.pklibrary.bean.BaseResultBean
import com.example.pklibrary.interfac.CallBack
import com.example.pklibrary.utils.JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

/**
 * Model基类.
 */
abstract class BaseModel {

    /**
     * The setter is protected, so outside classes register through setCallBackListener;
     * BaseViewModel does this at construction.
     */
    var callBack: CallBack? = null
        protected set

    fun setCallBackListener(callBack: CallBack?) {
        this.callBack = callBack
    }

    /**
     * Receiver-style shortcut: call.post(tag, User::class.java) delegates to post(tag, call, type)
     * with the receiver as the call.
     */
    protected fun <T : Any> Call.post(tag: String?, type: Class<T>) {
        post(tag, this, type)
    }

    protected fun <T : Any> Call.postList(tag: String?, type: Class<T>) {
        postList(tag, this, type)
    }

    @JvmSuppressWildcards
    @Suppress("MemberVisibilityCanBePrivate")
    protected fun <T : Any> post(tag: String?, call: Call, type: Class<T>) {
        // enqueue returns at once; exactly one of onFailure or onResponse later runs on an OkHttp
        // worker thread, not the main thread.
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                val url = call.request().url().toString()
                println("\nurl:$url \n e:${e.message}")
                try {
                    // tag is echoed back unchanged so the listener can tell which request failed;
                    // code is null because there is no server reply.
                    callBack?.failed_(tag, null, "网络故障，请稍候再试")
                    println("################################################")
                    e.printStackTrace()
                    println("################################################")
                    call.cancel()
                } catch (e: Exception) {
                    println("################################################")
                    e.printStackTrace()
                    println("################################################")
                    callBack?.failed_(tag, null, "网络故障，请稍候再试")
                }

            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    // string() reads the whole body and can be consumed only once; a missing body
                    // gives null, which the next check treats like empty.
                    val json = response.body()?.string()
                    println("\nurl:${call.request().url()} \n json:$json")
                    // A missing or empty body is reported with the server-unavailable message and
                    // is never parsed.
                    if (json.isNullOrEmpty()) {
                        callBack?.failed_(tag, null, "服务器开小差啦，请稍候再试")
                        return
                    }
                    // Builds the runtime type BaseResultBean<type>, e.g. User::class.java gives
                    // BaseResultBean<User>, so result.data is decoded as T.
                    val javaType =
                        Types.newParameterizedType(BaseResultBean::class.java, type)
                    val adapter: JsonAdapter<BaseResultBean<T>?> =
                        JsonUtil.moshi.adapter(javaType)
                    // Malformed JSON or a shape mismatch is swallowed here and becomes null, which
                    // the next check reports as a data error.
                    val result: BaseResultBean<T>? = try {
                        adapter.fromJson(json)
                    } catch (e: Exception) {
                        println("################################################")
                        e.printStackTrace()
                        println("################################################")
                        null
                    }
                    if (result == null) {
                        callBack?.failed_(tag, null, "数据错误")
                        return
                    }
                    // TextUtils.equals treats two nulls as equal, but a null code never matches
                    // "1", so a missing code goes to failed_ with code null.
                    if (TextUtils.equals(result.code, "1")) {
                        callBack?.success_(tag, result.data)
                    } else {
                        callBack?.failed_(tag, result.code, result.message)
                    }
                } catch (e: Exception) {
                    // Any exception thrown above lands here and is reported as a network failure,
                    // including one thrown by the listener's own success_; such a listener then
                    // also receives failed_ for the same tag.
                    println("################################################")
                    e.printStackTrace()
                    println("################################################")
                    callBack?.failed_(tag, null, "网络故障，请稍候再试")
                }
            }
        })
    }

    @JvmSuppressWildcards
    @Suppress("MemberVisibilityCanBePrivate")
    protected fun <T : Any> postList(tag: String?, call: Call, type: Class<T>) {
        // Same flow as post, differing only in the decoded type and the data-error text.
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                val url = call.request().url().toString()
                println("\nurl:$url \n e:${e.message}")
                try {
                    callBack?.failed_(tag, null, "网络故障，请稍候再试")
                    println("################################################")
                    e.printStackTrace()
                    println("################################################")
                    call.cancel()
                } catch (e: Exception) {
                    println("################################################")
                    e.printStackTrace()
                    println("################################################")
                    callBack?.failed_(tag, null, "网络故障，请稍候再试")
                }

            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    val json = response.body()?.string()
                    println("\nurl:${call.request().url()} \n json:$json")
                    if (json.isNullOrEmpty()) {
                        callBack?.failed_(tag, null, "服务器开小差啦，请稍候再试")
                        return
                    }
                    // Nests the type twice: User gives BaseResultBean<List<User>>, so data arrives
                    // as a List of User.
                    val javaType =
                        Types.newParameterizedType(BaseResultBean::class.java,
                            Types.newParameterizedType(List::class.java, type))
                    val adapter: JsonAdapter<BaseResultBean<List<T>>?> =
                        JsonUtil.moshi.adapter(javaType)
                    val result: BaseResultBean<List<T>>? = try {
                        adapter.fromJson(json)
                    } catch (e: Exception) {
                        println("################################################")
                        e.printStackTrace()
                        println("################################################")
                        null
                    }
                    if (result == null) {
                        callBack?.failed_(tag, null, "数据错误，请重试")
                        return
                    }
                    if (TextUtils.equals(result.code, "1")) {
                        callBack?.success_(tag, result.data)
                    } else {
                        callBack?.failed_(tag, result.code, result.message)
                    }
                } catch (e: Exception) {
                    println("################################################")
                    e.printStackTrace()
                    println("################################################")
                    callBack?.failed_(tag, null, "网络故障，请稍候再试")
                }

            }
        })
    }

    /**
     * Encoding goes through JsonUtil.toJson with an adapter requested for Any, so only the value's
     * runtime class guides it.
     */
    fun Any.toJson() : String {
        val adapter: JsonAdapter<Any> = JsonUtil.moshi.adapter(Any::class.java)
        return JsonUtil.toJson(adapter, this, "")
    }

    /**
     * T::class.java drops T's own type arguments, so T = List<User> would decode data against a
     * raw List without its element type; use toBaseResultBeanList for lists. Parse errors return
     * null instead of throwing.
     */
    inline fun <reified T> String.toBaseResultBean(): BaseResultBean<T>? {
        val javaType = Types.newParameterizedType(BaseResultBean::class.java, T::class.java)
        val adapter: JsonAdapter<BaseResultBean<T>?> =
            JsonUtil.moshi.adapter(javaType)
        return try {
            adapter.fromJson(this)
        } catch (e: Exception) {
            println("################################################")
            e.printStackTrace()
            println("################################################")
            null
        }
    }

    /**
     * Same parse, but the element class is passed explicitly; the reified T only types the result.
     */
    inline fun <reified T> String.toBaseResultBean(type: Class<T>): BaseResultBean<T>? {
        val javaType = Types.newParameterizedType(BaseResultBean::class.java, type)
        val adapter: JsonAdapter<BaseResultBean<T>?> =
            JsonUtil.moshi.adapter(javaType)
        return try {
            adapter.fromJson(this)
        } catch (e: Exception) {
            println("################################################")
            e.printStackTrace()
            println("################################################")
            null
        }
    }

    /**
     * Synchronous counterpart of postList's parsing: returns null on malformed input rather than
     * throwing.
     */
    inline fun <reified T> String.toBaseResultBeanList(type: Class<T>): BaseResultBean<List<T>>? {
        val javaType =
            Types.newParameterizedType(BaseResultBean::class.java,
                Types.newParameterizedType(List::class.java, type))
        val adapter: JsonAdapter<BaseResultBean<List<T>>?> =
            JsonUtil.moshi.adapter(javaType)
        return try {
            adapter.fromJson(this)
        } catch (e: Exception) {
            println("################################################")
            e.printStackTrace()
            println("################################################")
            null
        }
    }

}
