/*
 * Requests a page of results through postList. pageNum and pageSize are sent as separate string
 * parameters instead of a JSON data string, so 2 becomes "2".
 */
package com.example.pklibrary.model

import com.example.pklibrary.base.BaseModel
import com.example.pklibrary.bean.PkResultListBean
import com.example.pklibrary.http.HttpUtil

class PkResultModel : BaseModel() {

    fun getResultList(tag: String, pageNum: Int, pageSize: Int) {
        val request = HttpUtil.Builder()
            .url("api/doufa/pkSocketGroup/get/list")
            .params("pageNum", pageNum.toString())
            .params("pageSize", pageSize.toString())
            .build()
        postList(tag, request, PkResultListBean::class.java)
    }
}
