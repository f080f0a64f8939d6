/*
 * Uses two request styles. Most methods build an HttpUtil request, usually with a JSON data
 * string, and pass it with the caller's tag to the inherited post or postList. saveNote and
 * deleteNote instead put their fields in a map, turn it into a form body with ParamsUtils, and
 * return the DFServiceApi call's Observable. getCustomData and the collect calls send JSON built
 * by the caller, and this class does not check its shape.
 */
package com.example.pklibrary.model

import com.example.pklibrary.base.BaseModel
import com.example.pklibrary.base.DFServiceApi
import com.example.pklibrary.bean.BaseResultEntity
import com.example.pklibrary.bean.ObjectSubmitBean
import com.example.pklibrary.bean.QuestionDataBean
import com.example.pklibrary.bean.TrueOrFalsePracticeEntity
import com.example.pklibrary.fkBase.http.HttpClient
import com.example.pklibrary.http.HttpUtil
import com.example.pklibrary.utils.JsonUtil
import com.example.pklibrary.utils.ParamsUtils

import io.reactivex.Observable

class QuestionRelatedModel : BaseModel() {

    /**
     * The parameter zhishiId is written under the key zhshiId. For example, type "1" and zhishiId
     * "9" produce {"type":"1","zhshiId":"9",...} followed by the mn and ztYear values.
     */
    fun getData(
        tag: String,
        type: String,
        zhishiId: String,
        mn: String,
        ztYear: String
    ) {
        val request = HttpUtil.Builder()
            .url("api/doufa/unlock/qt/list")
            .params(
                "data",
                "{\"type\":\"" + type + "\",\"zhshiId\":\"" + zhishiId + "\",\"mn\":\"" + mn + "\",\"ztYear\":\"" + ztYear + "\"}"
            )
            .build()
        postList(tag, request, QuestionDataBean::class.java)
    }

    /**
     * Takes no tag; it posts with an empty tag and Any as the reply class. Unlike in getData, its
     * JSON key is spelled zhishiId.
     */
    fun upDataZhiShi(zhishiId: String, levelId: String, lawId: String) {
        val request = HttpUtil.Builder()
            .url("api/doufa/aiclass/anon/learn/current")
            .params(
                "data",
                "{\"zhishiId\":\"" + zhishiId + "\",\"levelId\":\"" + levelId + "\",\"lawId\":\"" + lawId + "\"}"
            )
            .build()
        post("", request, Any::class.java)
    }

    /**
     * The caller supplies both the relative url and the complete data JSON. The reply goes to
     * postList with QuestionDataBean.
     */
    fun getCustomData(tag: String, url: String, requestJson: String) {
        val request = HttpUtil.Builder()
            .url(url)
            .params("data", requestJson)
            .build()
        postList(tag, request, QuestionDataBean::class.java)
    }

    /**
     * The id argument is sent under the key qtId: ztType "2" and id "5" give
     * {"ztType":"2","qtId":"5"}.
     */
    fun deleteQuestion(tag: String, ztType: String, id: String) {
        val request = HttpUtil.Builder()
            .url("api/doufa/aiUserErrorQt/delete")
            .params("data", "{\"ztType\":\"" + ztType + "\",\"qtId\":\"" + id + "\"}")
            .build()
        post(tag, request, String::class.java)
    }

    fun addCollectQuestion(tag: String, json: String) {
        val request = HttpUtil.Builder()
            .url("api/doufa/aiUserCollectionsQt/add")
            .params("data", json)
            .build()
        post(tag, request, String::class.java)
    }

    fun cancelCollectQuestion(tag: String, json: String) {
        val request = HttpUtil.Builder()
            .url("api/doufa/aiUserCollectionsQt/cancel")
            .params("data", json)
            .build()
        post(tag, request, String::class.java)
    }
    /**
     * Uses a string template instead of concatenation but produces the same shape, for example
     * {"zhshiId":"9"}.
     */
    fun getInformationData(tag: String, zhishiId: String) {
        val request = HttpUtil.Builder()
            .url("api/doufa/unlock/ptzl/list")
            .params(
                "data",
                "{\"zhshiId\":\"$zhishiId\"}"
            )
            .build()
        postList(tag, request, QuestionDataBean::class.java)
    }

    fun getPanDuanQuestionData(tag: String, videoId: String) {
        val request = HttpUtil.Builder()
            .url("api/sys/coursework/courseQuestion/anon/list")
            .params("data", "{\"videoId\":\"$videoId\"}")
            .build()
        post(tag, request, TrueOrFalsePracticeEntity::class.java)
    }

    /**
     * The bean is serialized through an adapter requested for Any and sent as data.
     */
    fun submit2Server(tag: String, submitBean: ObjectSubmitBean) {
        val json = JsonUtil.toJson(JsonUtil.moshi.adapter(Any::class.java), submitBean, "")
        val request = HttpUtil.Builder()
            .url("api/doufa/fkmjQtRecord/add")
            .params("data", json)
            .build()
        post(tag, request, String::class.java)
    }

    /**
     * All five values go into the map as text, and the caller receives the resulting Observable.
     */
    fun saveNote(
        lawId: String,
        zhshiId: String,
        qtId: String,
        ztType: String,
        content: String
    ): Observable<BaseResultEntity<String>> {
        val param = HashMap<String, Any>()
        param["lawId"] = lawId
        param["zhshiId"] = zhshiId
        param["qtId"] = qtId
        param["ztType"] = ztType
        param["content"] = content

        return HttpClient.getIns().create(DFServiceApi::class.java)
            .saveNote(ParamsUtils.getFormBodyParam(param))
    }

    fun deleteNote(
        qtId: String,
        ztType: String
    ): Observable<BaseResultEntity<String>> {
        val param = HashMap<String, Any>()
        param["qtId"] = qtId
        param["ztType"] = ztType
        return HttpClient.getIns().create(DFServiceApi::class.java)
            .deleteNote(ParamsUtils.getFormBodyParam(param))
    }
}
