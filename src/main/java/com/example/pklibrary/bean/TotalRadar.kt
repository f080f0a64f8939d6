/*
 * Data class whose counts default to 0; the three strings have no default.
 */
package com.example.pklibrary.bean

data class TotalRadar(
        val count: Int? = 0,
        // 已完成数量
        val finishCount: Int? = 0,
        val lawId: String?,
        val lawName: String?,
        val percent: String?
)
