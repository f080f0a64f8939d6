/*
 * Converts objects to and from JSON with one shared Moshi instance. toJson and fromJson rebuild
 * T's full type through getGenericType and ask Moshi for a matching adapter. Any exception is
 * printed and becomes "" or null.
 */
package com.example.pklibrary.utils

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

object MoshiUtil {

    /**
     * addLast places the reflection-based Kotlin adapter after the built-in ones, so it only
     * handles types nothing else covers.
     */
    val moshi: Moshi = Moshi.Builder()
        .addLast(KotlinJsonAdapterFactory())
        .build()

    /**
     * catch导致的异常会被打印出来
     */
    inline fun <reified T : Any> toJson(src: T, indent: String = ""): String {
        try {
            val type = getGenericType<T>()
            return moshi.adapter<T>(type).indent(indent).toJson(src)
        } catch (e: Exception) {
            println("################################################")
            e.printStackTrace()
            println("################################################")
        }
        return ""
    }

    inline fun <reified T : Any?> fromJson(jsonStr: String): T? {
        try {
            val type = getGenericType<T>()
            return moshi.adapter<T>(type).fromJson(jsonStr)
        } catch (e: Exception) {
            println("################################################")
            e.printStackTrace()
            println("################################################")
        }
        return null
    }


    inline fun <reified T : Any?> getGenericType(): Type {
        // For getGenericType<List<String>>() the anonymous class extends
        // MoshiTypeReference<List<String>>, so the first type argument keeps String instead of the
        // erased List.
        val parameterizedType =
            object : MoshiTypeReference<T>() {}.javaClass.genericSuperclass as ParameterizedType
        return parameterizedType.actualTypeArguments.first()
    }

    abstract class MoshiTypeReference<T>
}
