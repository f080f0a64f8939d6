/*
 * Holds one forum tab's id, name, type, visibility flag and sort order.
 */
package com.example.pklibrary.bean

class ForumTabBean(
    var id: String = "",
    var isShow: String = "",
    var name: String = "",
    var type: String = "",
    var sort: Int = 0
)
