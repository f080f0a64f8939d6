/*
 * Requests report data through post with ReportListBean. type "1" and zhshiId "9" become the data
 * string {"type":"1","zhshiId":"9"}.
 */
package com.example.pklibrary.model

import com.example.pklibrary.base.BaseModel
import com.example.pklibrary.bean.ReportListBean
import com.example.pklibrary.http.HttpUtil

class ReportListModel : BaseModel() {
    fun getReportData(tag: String, type: String, zhshiId: String) {
        val request = HttpUtil.Builder()
            .url("api/doufa/fkmjQtRecord/list")
            .params("data", "{\"type\":\"$type\",\"zhshiId\":\"$zhshiId\"}")
            .build()
        post(tag, request, ReportListBean::class.java)
    }
}
