/*
 * Sends the answer-report requests: submitting results, adding records, unlocking the next item,
 * saving error questions and fetching a report. Every method goes through the inherited post or
 * postList with an HttpUtil request and a response class, and most take a caller tag.
 */
package com.example.pklibrary.model

import com.example.pklibrary.base.BaseModel
import com.example.pklibrary.bean.QuestionDataBean
import com.example.pklibrary.bean.ReportSubmitResultBean
import com.example.pklibrary.bean.SubmitQuestionBean
import com.example.pklibrary.http.HttpUtil
import com.example.pklibrary.utils.JsonUtil

class AnswerReportActivityModel : BaseModel() {



    /**
     * 提交答题数据
     */
    fun submitResult(tag: String,levelId: String?,dataJson:String) {

        var url = ""
        // Only levelId "10" selects ".../complete/new". Any other value, including null, selects
        // ".../complete/v2", and dataJson is sent unchanged either way.
        url = if (levelId == "10") {
            "api/doufa/unlock/complete/new"
        } else {
            "api/doufa/unlock/complete/v2"
        }
     post(tag,HttpUtil.Builder()
         .url(url)
         .params("data", dataJson)
         .build(),
         ReportSubmitResultBean::class.java)
    }

    /**
     * 添加打点
     */
    fun recordAdd(tag: String,json:String) {
        post(
            tag,
            HttpUtil.Builder()
                .url("api/doufa/aiclass/anon/learn/record/add")
                .params("data", json)
                .build(),
            String::class.java
        )
    }

    /**
     * 解锁下一知识点
     */
    fun lockNextZhishi(tag: String) {
        // The response is parsed as a (boxed) Boolean, not as a String.
        post(
            tag,
            HttpUtil.Builder()
                .url("api/doufa/userTemplate/unlock")
                .build(),
            Boolean::class.javaObjectType
        )
    }


    /**
     * The bean is serialized by JsonUtil into the "data" param, and no tag is taken from the
     * caller.
     */
    fun submitErrorQuestion(bean: SubmitQuestionBean) {
        post(
            "",
            HttpUtil.Builder()
                .url("api/doufa/aiUserErrorQt/add")
                .params("data", JsonUtil.toJson<Any>(bean))
                .build(),
            String::class.java
        )
    }

    fun getReportData(tag: String,reportId:String) {
        // reportId is placed into a hand-built JSON string as recordId. The response is handled by
        // postList as a list of QuestionDataBean.
        postList(
            tag,
            HttpUtil.Builder()
                .url("api/doufa/fkmjQtRecord/get")
                .params("data", "{\"recordId\":\"" + reportId + "\"}")
                .build(),
            QuestionDataBean::class.java
        )
    }
}
