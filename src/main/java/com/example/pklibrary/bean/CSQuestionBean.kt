/*
 * Law entry with its Zhshi list; isSelect and showChild sit outside the constructor, so equals and
 * copy ignore them.
 */
package com.example.pklibrary.bean

data class CSQuestionBean(
    val lawId: String,
    val lawName: String,
    val qtNum: Int,
    val zhshiList: List<Zhshi>
){

    var isSelect = false

    var showChild = false
    fun changeShowChild(){
        showChild = !showChild
    }

}
