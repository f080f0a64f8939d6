/*
 * Law id and name with a selection flag, unselected by default.
 */
package com.example.pklibrary.bean

class ExportBean {
    var lawId: String = ""
    var lawName: String = ""
    var isSelect: Boolean = false
}
