/*
 * Requests paged question lists in two ways. Wrong questions are fetched by pkType through
 * postList with separate form parameters. Collected questions are fetched by lawId and qtType
 * through post with a hand-built JSON data parameter.
 */
package com.example.pklibrary.model

import com.example.pklibrary.base.BaseModel
import com.example.pklibrary.bean.CollectQuestionInfoBean
import com.example.pklibrary.bean.ErrorQuestionInfoBean
import com.example.pklibrary.http.HttpUtil

class ErrorQuestionListModel : BaseModel() {
    fun getContentList(tag: String, pkType: String, pageNum: Int, pageSize: Int) {
        postList(
            tag, HttpUtil.Builder()
                .url("api/doufa/wrongQuestionBook/get/getTg")
                .params("pkType", pkType)
                .params("pageNum", pageNum.toString())
                .params("pageSize", pageSize.toString()).build(), ErrorQuestionInfoBean::class.java
        )
    }
    /**
     * lawId and qtType are quoted in the JSON, while pageNum and pageSize are written as bare
     * numbers, e.g. {"lawId":"7","qtType":"2","pageNum":1,"pageSize":20}.
     */
    fun getContentList(tag: String,lawId: String,qtType: String,pageNum: Int, pageSize: Int){
        post(tag,HttpUtil.Builder()
            .url("api/sys/khlx/collection/qt/page/list")
            .params("data","{\"lawId\":\"$lawId\",\"qtType\":\"$qtType\",\"pageNum\":${pageNum},\"pageSize\":${pageSize}}")
            .build(),CollectQuestionInfoBean::class.java)
    }
}
