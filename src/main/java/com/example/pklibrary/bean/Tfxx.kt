/*
 * Immutable refund record that can label its tfxz code.
 */
package com.example.pklibrary.bean

data class Tfxx(
    val ddh: String?,
    val jbrName: String?,
    val pxcp: String?,
    val pxcpId: String?,
    val tfje: String?,
    val tfqrsj: String?,
    val tfrq: String?,
    val tfxz: String?,
    val xybh: String
){
    fun getTfxzString():String{
        // Codes "1" to "4" get fixed labels; null or any other value gets the fallback label.
        return when(tfxz){
            "1" -> "退班"
            "2" -> "退多交学费"
            "3" -> "转班"
            "4" -> "不过退费"
            else -> "未知"
        }
    }
}
