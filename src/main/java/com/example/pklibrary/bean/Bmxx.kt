/*
 * Immutable holder of fourteen string fields; only yfyf is non-null, so every construction must
 * supply it.
 */
package com.example.pklibrary.bean

data class Bmxx(
    val ddh: String?,
    val fkfs: String?,
    val jbrName: String?,
    val ownerName: String?,
    val pxcp: String?,
    val pxcpId: String?,
    val rzsj: String?,
    val sfje: String?,
    val sfqr: String?,
    val sfqrsj: String?,
    val sjjfrq: String?,
    val terminal: String?,
    val xybh: String?,
    val yfyf: String
)
