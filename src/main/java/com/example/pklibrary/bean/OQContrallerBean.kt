/*
 * Serializable option set in which only url and requestJson are required; every other flag and
 * text has a default, so callers pass only the values that differ.
 */
package com.example.pklibrary.bean

import java.io.Serializable

class OQContrallerBean(
    val url: String,
    val requestJson: String,
    val analysis: Boolean = true,
    val showDelete: Boolean = false, //是否显示删除按钮
    val showCollect: Boolean = true, //是否显示收藏按钮
    val title: String? = "",
    val canSubmit: Boolean = false, //是否可以提交结果
    val pageType: String? = ""
) : Serializable
