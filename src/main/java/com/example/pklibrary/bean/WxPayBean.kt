/*
 * Holds seven string fields, all mutable and defaulting to empty, so an instance can be built with
 * no arguments.
 */
package com.example.pklibrary.bean

data class WxPayBean(
    var appid: String = "",
    var mch_id: String = "",
    var nonce_str: String = "",
    var `package`: String = "",
    var prepay_id: String = "",
    var sign: String = "",
    var timestamp: String = ""
) {
    /**
     * Prints the backtick-escaped field under the plain name package.
     */
    override fun toString(): String {
        return "WxPayBean(appid=$appid, mch_id=$mch_id, nonce_str=$nonce_str, package=${`package`}, prepay_id=$prepay_id, sign=$sign, timestamp=$timestamp)"
    }
}
