/*
 * Mutable holder for one text entry, with a selection flag and string ids, all starting null or
 * false.
 */
package com.example.pklibrary.bean

class TkXx {
    var id: String? = null
    var xh: String? = null
    var content: String? = null
    var isSelect = false
    var jieId: String? = null
    var zhangId: String? = null
    var zhshiId: String? = null
    var tkTgId: String? = null
    var lawId: String? = null
    var nlId: String? = null
    var xkId: String? = null
    var sfda: String? = null
}
