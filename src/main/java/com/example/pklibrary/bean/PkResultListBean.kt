/*
 * Holds one PK result row as mutable strings that start empty.
 */
package com.example.pklibrary.bean

/**
 * PK结果列表
 */
class PkResultListBean {
    var pkFrom: String = ""
    var pkName: String = ""
    var pkType: String = ""
    var pkTo: String = ""

    //分组的id
    var groupId: String = ""
        //PK结果文字显示
    var win: String = ""
        //一些PK的时间
    var createStr: String = ""

    /**
     * Starts at 0 until assigned.
     */
    var isWin: Int = 0

}
