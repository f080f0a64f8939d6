/*
 * Loads knowledge points for a law in two ways. getDataList posts through BaseModel's tag-based
 * callback path, while getDataListChapter returns an RxJava Observable from the DFServiceApi
 * service for the caller to consume.
 */
package com.example.pklibrary.model

import com.example.pklibrary.PkApplication
import com.example.pklibrary.base.BaseModel
import com.example.pklibrary.base.DFServiceApi
import com.example.pklibrary.bean.BaseResultEntity
import com.example.pklibrary.bean.ChapterBaseEntity
import com.example.pklibrary.bean.KnowledgePointsBean
import com.example.pklibrary.fkBase.http.HttpClient
import com.example.pklibrary.http.HttpUtil
import com.example.pklibrary.utils.ParamsUtils

import io.reactivex.Observable

class KnowledgePointsActivityModel : BaseModel() {

    fun getDataList(tag: String, lawId: String) {
        // The free-mode flag is read on each call: free mode sends type "2", otherwise "1". For
        // example, lawId "7" in free mode gives {"lawId": "7","type": "2"}.
        val type = if (PkApplication.isFreeMode) "2" else "1"
        post(
            tag, HttpUtil.Builder()
                .url("api/doufa/aiclass/anon/knowledge/list")
                .params(
                    "data",
                    "{\"lawId\": \"$lawId\",\"type\": \"$type\"}"
                )
                .build(),
            KnowledgePointsBean::class.java
        )
    }

    fun getDataListChapter(lawId: String):Observable<BaseResultEntity<ChapterBaseEntity>>{
        val map: MutableMap<String, Any?> = HashMap()
        map["lawId"] = lawId
        return HttpClient.ins.create(DFServiceApi::class.java).getChapterList(
            ParamsUtils.getFormBodyParam(map)
        )
    }

}
