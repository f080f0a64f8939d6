/*
 * Holds one shared Moshi instance and helper methods that serialize to JSON and parse from JSON
 * through it. Each helper first gets an adapter from this instance, outside any try, so a type
 * with no adapter throws to the caller. Errors while converting are caught and their stack trace
 * is printed. Serializing then returns an empty string and parsing returns null. Callers therefore
 * cannot tell a failure from a real null result when parsing.
 */
package com.example.pklibrary.utils

import com.example.pklibrary.bean.BaseResultBean
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

object JsonUtil {
    /**
     * Moshi checks factories added here in the order they were added, and before its built-in
     * adapters, so HashSet types go to HashSetJsonAdapter.FACTORY.
     */
    val moshi: Moshi = Moshi.Builder()
        .add(MyKotlinJsonAdapterFactory())
        .add(HashMapJsonAdapter.FACTORY)
        .add(HashSetJsonAdapter.FACTORY)
        .build()

    /**
     * An empty indent gives compact output. Any exception gives "", which is what every toJson
     * overload returns on failure.
     */
    fun <T> toJson(adapter: JsonAdapter<T>, src: T?, indent: String = ""): String {
        return try {
            adapter.indent(indent).toJson(src)
        } catch (e: Exception) {
            println("################################################")
            e.printStackTrace()
            println("################################################")
            ""
        }
    }

    /**
     * T::class.java drops type arguments, so a List<User> would be looked up only as List. For
     * generic values, use toJsonForList or the ParameterizedType overload.
     */
    inline fun <reified T> toJson(src: T, indent: String = ""): String {
        val adapter = moshi.adapter(T::class.java)
        return toJson(adapter, src, indent)
    }

    /**
     * Here type is the element type. For example, User::class.java produces an adapter for
     * List<User>, which then serializes src.
     */
    fun <T> toJsonForList(src: T, type: Type, indent: String = ""): String {
        val adapter: JsonAdapter<Any> =
            moshi.adapter(Types.newParameterizedType(List::class.java, type))
        return toJson(adapter, src, indent)
    }

    /**
     * 复杂的json需要传入ParameterizedType，例如:
     * ParameterizedType list = Types.newParameterizedType(
     * BaseResultPageListBean.class,
     * Types.newParameterizedType(List.class, MDocListBeanBean.class));
     */
    fun <T> toJson(src: T, parameterizedType: ParameterizedType, indent: String = ""): String {
        val adapter = moshi.adapter<T>(parameterizedType)
        return toJson(adapter, src, indent)
    }

    fun <T> fromJson(adapter: JsonAdapter<T>, jsonStr: String): T? {
        return try {
            adapter.fromJson(jsonStr)
        } catch (e: Exception) {
            println("################################################")
            e.printStackTrace()
            println("################################################")
            null
        }
    }

    inline fun <reified T> fromJson(jsonStr: String): T? {
        // As with toJson, reified T loses its type arguments. Use fromJsonToList or the
        // ParameterizedType overload for generic results.
        val adapter: JsonAdapter<T> = moshi.adapter(T::class.java)
        return try {
            adapter.fromJson(jsonStr)
        } catch (e: Exception) {
            println("################################################")
            e.printStackTrace()
            println("################################################")
            null
        }
    }

    /**
     * Wraps cls in the response type. For example, User gives BaseResultBean<User>, so the payload
     * is parsed as that class.
     */
    fun <T> fromJsonWithDefault(jsonStr: String, cls: Class<T>): BaseResultBean<T>? {
        val pt = Types.newParameterizedType(BaseResultBean::class.java, cls)
        val adapter: JsonAdapter<BaseResultBean<T>> = moshi.adapter(pt)
        return try {
            adapter.fromJson(jsonStr)
        } catch (e: Exception) {
            println("################################################")
            e.printStackTrace()
            println("################################################")
            null
        }
    }

    /**
     * Nests cls twice. For example, User gives BaseResultBean<List<User>>.
     */
    fun <T> fromJsonWithDefaultList(jsonStr: String, cls: Class<T>): BaseResultBean<List<T>>? {
        val p1: ParameterizedType = Types.newParameterizedType(List::class.java, cls)
        val pt = Types.newParameterizedType(BaseResultBean::class.java, p1)
        val adapter: JsonAdapter<BaseResultBean<List<T>>> = moshi.adapter(pt)
        return try {
            adapter.fromJson(jsonStr)
        } catch (e: Exception) {
            println("################################################")
            e.printStackTrace()
            println("################################################")
            null
        }
    }

    inline fun <reified T> fromJsonToList(jsonStr: String): List<T>? {
        // The reified element type keeps its class here. For example, fromJsonToList<User> asks
        // for an adapter for List<User>.
        val t: Type = Types.newParameterizedType(List::class.java, T::class.java)
        val adapter: JsonAdapter<List<T>> = moshi.adapter(t)
        return try {
            adapter.fromJson(jsonStr)
        } catch (e: Exception) {
            println("################################################")
            e.printStackTrace()
            println("################################################")
            null
        }
    }

    fun <T> fromJson(jsonStr: String, parameterizedType: ParameterizedType): T? {
        val adapter = moshi.adapter<T>(parameterizedType)
        return try {
            adapter.fromJson(jsonStr)
        } catch (e: Exception) {
            println("################################################")
            e.printStackTrace()
            println("################################################")
            null
        }
    }
}
