/*
 * Groups question records under one knowledge point id, name and type.
 */
package com.example.pklibrary.bean

data class ReportListBean(
    val qtRecordList: List<QtRecord>,
    val type: String,
    val zhshiId: String,
    val zhshiName: String
)
