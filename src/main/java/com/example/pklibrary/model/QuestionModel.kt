/*
 * Builds question requests and passes each one with the caller's tag to the inherited post or
 * postList. Listing, fetching and deleting send plain parameters. Collecting and uncollecting send
 * a hand-built JSON string under data.
 */
package com.example.pklibrary.model

import com.example.pklibrary.base.BaseModel
import com.example.pklibrary.bean.QuestionBean
import com.example.pklibrary.http.HttpUtil

class QuestionModel : BaseModel() {
    fun getQuestionList(tag: String, groupId: String) {
        val request = HttpUtil.Builder()
            .url("api/doufa/pkSocketGroupDetail/get/list")
            .params("groupId", groupId)
            .build()
        postList(tag, request, QuestionBean::class.java)
    }

    /**
     * This overload targets getQuestion and adds errorId under the name id. A null pkType is sent
     * as an empty string.
     */
    fun getQuestionWithId(tag: String, questionId: String, pkType: String?, errorId: String) {
        val request = HttpUtil.Builder()
            .url("api/doufa/wrongQuestionBook/get/getQuestion")
            .params("questionId", questionId)
            .params("pkType", pkType ?: "")
            .params("id", errorId)
            .build()
        post(tag, request, QuestionBean::class.java)
    }

    /**
     * Without an error id, the call goes to getQuestionTwo instead; otherwise it matches the
     * overload above.
     */
    fun getQuestionWithId(tag: String, questionId: String, pkType: String?) {
        val request = HttpUtil.Builder()
            .url("api/doufa/wrongQuestionBook/get/getQuestionTwo")
            .params("questionId", questionId)
            .params("pkType", pkType ?: "")
            .build()
        post(tag, request, QuestionBean::class.java)
    }

    fun questionCollect(tag: String, qtId: String, lawId: String, qtType: String) {
        val request = HttpUtil.Builder()
            .url("api/sys/khlx/collection/qt/add")
            .params("data", "{\"qtId\":\"" + qtId + "\",\"lawId\":\"" + lawId + "\",\"qtType\":\"" + qtType + "\"}")
            .build()
        post(tag, request, String::class.java)
    }

    /**
     * Builds the same JSON as questionCollect but without qtType: qtId "5" and lawId "3" give
     * {"qtId":"5","lawId":"3"}.
     */
    fun questionUnCollect(tag: String, qtId: String, lawId: String) {
        val request = HttpUtil.Builder()
            .url("api/sys/khlx/collection/qt/cancel")
            .params("data", "{\"qtId\":\"" + qtId + "\",\"lawId\":\"" + lawId + "\"}")
            .build()
        post(tag, request, String::class.java)
    }

    /**
     * Deletes by sending id as a plain parameter, with String as the reply class.
     */
    fun questionDelete(tag: String, id: String) {
        val request = HttpUtil.Builder()
            .url("api/doufa/wrongQuestionBook/delete")
            .params("id", id)
            .build()
        post(tag, request, String::class.java)
    }

}
