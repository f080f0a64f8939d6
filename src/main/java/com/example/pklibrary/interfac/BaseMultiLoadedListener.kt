/*
 * Typed success callback keyed by an integer event tag, with separate error and exception
 * messages.
 */
package com.example.pklibrary.interfac

//定义一个LoadedListener<T>，它可以持有任意类型的数据
interface BaseMultiLoadedListener<T> {
    fun onSuccess(event_tag: Int, data: T)
    fun onError(msg: String)
    fun onException(msg: String)
}
