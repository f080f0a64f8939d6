/*
 * Serializable chapter model for a video lesson that derives display forms from its fields: a
 * formatted start time and two colored HTML renderings of the content.
 */
package com.example.pklibrary.bean

import android.os.Build
import android.text.Html
import com.example.pklibrary.utils.DateUtils
import java.io.Serializable

/**
 * 视频讲解章节对象
 */
class VideoAndHandout (
        var handoutPdf: String? = "",
        var begin: String?="",
        var sjVideo: String? = "",
        var name: String? = "",
        var beginSec: String? = "",
        var content: String? = "",
        var sjVideoFk: List<DataBean>? = null,
        var swdt: List<DataBean>? = null,
        var ptjy: List<DataBean>? = null,
        var xbbj: List<DataBean>? = null) :Serializable {


    //时分秒
    val beginSecString: String
        get() {
            // A null or empty value gives an empty string, and non-numeric text makes toInt throw.
            if (beginSec.isNullOrEmpty()) {
                return ""
            }
            val sec = beginSec!!.toInt()
            return DateUtils.formatSecondsToHHmmss(sec)
        }

    /*获取内容*/
    val contentNormal: CharSequence
        get() {
            if (content.isNullOrEmpty()) {
                return ""
            }
            // The brackets are dropped and the marked text turns red: a《b》c shows a and c in
            // #333333 and b in #FF4444.
            val replace = content!!.replace("《", "</font><font color = \"#FF4444\">")
            val replace1 = replace.replace("》", "</font><font color = \"#333333\">")
            val source = "<font color = \"#333333\">$replace1</font>"
            // The fromHtml overload that takes flags needs API 24, so older devices use the
            // deprecated form.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(source, Html.FROM_HTML_MODE_COMPACT)
            } else {
                @Suppress("DEPRECATION")
                Html.fromHtml(source)
            }
        }

    /*获取内容*/
    val contentSelect: CharSequence
        get() {
            if (content.isNullOrEmpty()) {
                return ""
            }
            val replace = content!!.replace("《", "</font><font color = \"#FF4444\">")
            // Same markup as contentNormal, but unmarked text is #217ff3.
            val replace1 = replace.replace("》", "</font><font color = \"#217ff3\">")
            val source = "<font color = \"#217ff3\">$replace1</font>"
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(source, Html.FROM_HTML_MODE_COMPACT)
            } else {
                @Suppress("DEPRECATION")
                Html.fromHtml(source)
            }
        }

    /**
     * Name and file URL pair, Serializable so the enclosing object can be serialized whole.
     */
    class DataBean(
            var name_key: String? = "",
            var file_url: String? = ""
    ) :Serializable
}
