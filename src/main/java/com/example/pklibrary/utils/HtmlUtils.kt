/*
 * Builds HTML strings for a web view. Some methods wrap a body fragment in a full page with a
 * viewport meta tag and styles, and can inject extra CSS or script. Others rewrite width and
 * height attribute values or img tags so media fits the screen width. setSizeAuto passes each
 * position that starts with w or h to checkAndChange, which returns the whole string with at most
 * one attribute value replaced. No method keeps state between calls.
 */
package com.example.pklibrary.utils

import android.text.TextUtils
import android.util.Log

object HtmlUtils {

    /**
     * 为webview中的HTML标签设置css样式
     */
    fun setHtmlBody(htmlJson: String?): String {
        val s = StringBuilder("<html>")
            .append("<head>")
            .append("<meta name=\"viewport\" content=\"width=device-width,initial-scale=1,maximum-scale=1\">")
            .append("<style>*{margin:0;padding:0}body{padding:20px 10px 20px 10px;line-height:20px;word-wrap:break-word}</style>")
            .append("</head>")
            .append("<body>")
            .append(if (htmlJson == null) "" else htmlJson)
            .append("<script>var imgs = document.getElementsByTagName('img');for(i=0;i <imgs.length;i++){myimg = imgs[i];myimg.style=\"width:100%;height:auto\";};var videos = document.getElementsByTagName('video');for(i=0;i <videos.length;i++){vide = videos[i];vide.style=\"width:100%;height:auto\";};</script>")
            .append("</body>")
            .append("</html>")
            .toString()
        return s
    }

    fun setSizeAuto(htmlJson: String): String {
        val sb = StringBuilder(htmlJson)
        // The range is fixed at the starting length. If a replacement shortens the text, getOrNull
        // returns null at the end and the loop stops instead of indexing past it.
        for (i in 0 until sb.length) {
            val c = sb.getOrNull(i) ?: break
            if (c == 'w' || c == 'W' || c == 'h' || c == 'H') {
                sb.replace(0, sb.length, checkAndChange(sb.toString(), i))
            }
        }
        return sb.toString()
    }

    /**
     * 检查并更改宽高
     */
    private fun checkAndChange(htmlJson: String, index: Int): String {
        val sb = StringBuilder()
        for (i in index until index + 5) {
            if (i < htmlJson.length) {
                sb.append(htmlJson[i])
            }
        }
        if (sb.length < 5) {
            return htmlJson
        }
        when (sb.toString()) {
            "width", "WIDTH", "Width" -> if (TextUtils.equals(
                    htmlJson.getOrNull(index + 5).toString(),
                    "="
                ) && TextUtils.equals(htmlJson.getOrNull(index + 6).toString(), "\"")
            ) {
                // For width="300" starting at index 0, the '=' is at 5 and the opening quote at 6.
                // The scan starts at 7 and finds the closing quote at 10, so 7 until 10 is
                // replaced.
                for (i in index + 7 until htmlJson.length) {
                    if (TextUtils.equals(htmlJson[i].toString(), "\"")) {
                        // Only this attribute's quoted value is replaced. For example,
                        // width="300" becomes width="100%", and other "300" text stays.
                        return htmlJson.replaceRange(index + 7, i, "100%")
                    }
                }
            }
            "heigh", "HEIGH", "Heigh" -> if (TextUtils.equals(
                    Character.toLowerCase(htmlJson.getOrNull(index + 5) ?: ' ').toString(),
                    "t"
                ) && TextUtils.equals(
                    htmlJson.getOrNull(index + 6).toString(),
                    "="
                ) && TextUtils.equals(htmlJson.getOrNull(index + 7).toString(), "\"")
            ) {
                for (i in index + 8 until htmlJson.length) {
                    if (TextUtils.equals(htmlJson[i].toString(), "\"")) {
                        // Example: height="200" becomes height="auto"; as with width, only this
                        // attribute's value is replaced.
                        return htmlJson.replaceRange(index + 8, i, "auto")
                    }
                }
            }
        }
        return htmlJson
    }

    /**
     * Null or empty input is returned as it is. The match is case-sensitive, so "<IMG" tags get no
     * style.
     */
    fun setImgSizeAuto(bodyHTML: String?): String? {
        var bodyHTML = bodyHTML
        if (bodyHTML != null && bodyHTML.isNotEmpty()) {
            bodyHTML = bodyHTML.replace(
                "<img",
                "<img style='max-width:100%;height:auto;'"
            )
        }
        return bodyHTML
    }

    /**
     * 设置图片和宽度显示
     */
    fun getHtmlData2(bodyHTML: String): String {
        // The body is inserted without escaping, and the img rule limits images to the screen
        // width.
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style>" +
                "</head><body>" + bodyHTML + "</body></html>"
    }

    /**
     * 注入css和js
     */
    fun createHtml(
        bodyHTML: String,
        js: String,
        css: String
    ): String {
        // The caller's CSS goes in a second style block after the default one, so its rules win
        // over the default img rule at equal specificity. Empty CSS or JS adds no block.
        var head = "<head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style>"
        if (!TextUtils.isEmpty(css)) {
            head = "$head<style>$css</style>"
        }
        head = "$head</head>"
        var html = "<html>$head" +
                "<body>$bodyHTML"
        if (!TextUtils.isEmpty(js)) {
            html = "$html<script>$js</script>"
        }
        html = "$html</body></html>"
        // Each call logs the whole page at error level.
        Log.e("createHtml: ", html)
        return html
    }
}
