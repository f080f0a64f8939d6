/*
 * Translates between the eight short law IDs, their Chinese law names and their mipmap icon
 * resources using fixed when-tables. getLawId is the inverse of getLawName, so the two tables must
 * stay in step.
 */
package com.example.pklibrary.utils

import com.example.pklibrary.R

/**
 * 法律工具类
 */
object LawUtils {

    /**
     * 获取法律名称
     * @param lawId 法律ID
     */
    fun getLawName(lawId: String): String {
        // Stays empty when lawId matches none of the eight codes; for example "xf" in lower case
        // returns an empty name.
        var lawName = ""
        when (lawId) {
            "XF" -> lawName = "刑法"
            "MF" -> lawName = "民法"
            "SGF" -> lawName = "三国法"
            "MS" -> lawName = "民诉"
            "SJF" -> lawName = "商经法"
            "XS" -> lawName = "刑诉"
            "LLF" -> lawName = "理论法"
            "XZF" -> lawName = "行政法"
        }
        return lawName
    }

    /**
     * 获取法律ID
     * @param lawName 法律名称
     */
    fun getLawId(lawName: String): String {
        var lawId = ""
        // Matching is exact, so an unknown or differently written name leaves the empty ID.
        when (lawName) {
            "刑法" -> lawId = "XF"
            "民法" -> lawId = "MF"
            "三国法" -> lawId = "SGF"
            "民诉" -> lawId = "MS"
            "商经法" -> lawId = "SJF"
            "刑诉" -> lawId = "XS"
            "理论法" -> lawId = "LLF"
            "行政法" -> lawId = "XZF"
        }
        return lawId
    }

    /**
     * 获取法律图标
     * @param lawId 法律ID
     */
    fun getLawIcon(lawId: String): Int {
        // -1 is returned for an unknown ID, so callers must check for it before using the value as
        // a resource.
        var lawIcon = -1
        when (lawId) {
            "XF" -> lawIcon = R.mipmap.icon_xf
            "MF" -> lawIcon = R.mipmap.icon_mf
            "SGF" -> lawIcon = R.mipmap.icon_sgf
            "MS" -> lawIcon = R.mipmap.icon_ms
            "SJF" -> lawIcon = R.mipmap.icon_sjf
            "XS" -> lawIcon = R.mipmap.icon_xs
            "LLF" -> lawIcon = R.mipmap.icon_llf
            "XZF" -> lawIcon = R.mipmap.icon_xzf
        }
        return lawIcon
    }
}
