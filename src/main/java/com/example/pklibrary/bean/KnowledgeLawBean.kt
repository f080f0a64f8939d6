/*
 * Holds one law's display data: image, name, level-based mastery values as nullable Doubles
 * defaulting to null, and string fields defaulting to empty.
 */
package com.example.pklibrary.bean

class KnowledgeLawBean(
    // 卡位百分比
    var allPercent: String = "",
    // 图片地址
    var imgUrl: String = "",
    // 法条id
    var lawId: String = "",
    // 法条名称
    var lawName: String = "",
    // 初级用户掌握度
    var percentLevel0: Double? = null,
    // 中级用户掌握度
    var percentLevel1: Double? = null,
    // 高级用户掌握度
    var percentLevel2: Double? = null,
    // 卡位用户掌握度
    var percentLevel3: Double? = null,
    // 是否选中了
    var selected: String = "",

    var listType: String = "",
    var listType2: String = ""
)
