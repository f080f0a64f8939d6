/*
 * Pairs a year label with a count; both have defaults.
 */
package com.example.pklibrary.bean

class PointYearsBean(
    //几个PK里面得交易胜利点
    var passesNum: Int = 0,
    //年
    var year: String = "",
) {

}
