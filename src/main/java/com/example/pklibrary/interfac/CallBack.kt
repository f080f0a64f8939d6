/*
 * Untyped result callback: success gets a tag and data, failure gets a tag, code and message.
 */
package com.example.pklibrary.interfac

interface CallBack{
    fun success_(tag:String?,data:Any?)

    fun failed_(tag:String?,code:String?,msg:String?)

}
