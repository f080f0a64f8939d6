/*
 * Fetches the error-book and collection tab lists, and the error questions for one law and
 * knowledge point. It also exports error questions to PDF and checks whether export is enabled.
 * List endpoints go through postList with the element class, and single results go through post.
 * Every result reaches the caller by its tag.
 */
package com.example.pklibrary.model

import com.example.pklibrary.base.BaseModel
import com.example.pklibrary.bean.CSQuestionBean
import com.example.pklibrary.bean.QuestionDataBean
import com.example.pklibrary.http.HttpUtil
import com.example.pklibrary.utils.JsonUtil

class CSFragmentModel() : BaseModel() {
    fun getCtbData(tag: String) {
        postList(
            tag,
            HttpUtil.Builder()
                .url("api/doufa/aiUserErrorQt/tab/list")
                .build(),
            CSQuestionBean::class.java
        )
    }

    fun getScbData(tag: String) {
        postList(
            tag,
            HttpUtil.Builder()
                .url("api/doufa/aiUserCollectionsQt/tab/list")
                .build(),
            CSQuestionBean::class.java
        )
    }

    fun getQuestionData(tag: String, lawId: String, zhshiId: String) {
        postList(
            tag, HttpUtil.Builder()
                .url("api/doufa/aiUserErrorQt/list")
                .params("data", "{\"lawId\":\"$lawId\",\"zhshiId\":\"$zhshiId\"}")
                .build(), QuestionDataBean::class.java
        )
    }


    /**
     * The id array is serialized by a Moshi adapter into a JSON array and placed as the lawIds
     * value. For example, ids a and b give {"lawIds":["a","b"]}.
     */
    fun exportCtbObject(tag: String, list: Array<String>) {
        post(
            tag,
            HttpUtil.Builder()
                .url("api/doufa/aiUserErrorQt/export/pdf")
                .params(
                    "data",
                    "{\"lawIds\":${JsonUtil.toJson(JsonUtil.moshi.adapter(Any::class.java), list, "")}}"
                )
                .build(),
            String::class.java
        )
    }

    /**
     * Asks the server whether export is enabled and delivers the answer as a String under tag.
     */
    fun showOrHideExportData(tag: String) {
        post(
            tag,
            HttpUtil.Builder()
                .url("api/doufa/aiUserErrorQt/export/enabled")
                .build(),
            String::class.java
        )
    }


}
