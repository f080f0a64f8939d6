/*
 * Wraps four subjective-study endpoints of DFServiceApi. Each method puts one id into a
 * single-entry map, turns it into a form body with ParamsUtils.getFormBodyParam and returns the
 * service's Observable untouched, so subscribing, threading and error handling are left to the
 * caller.
 */
package com.example.pklibrary.model

import com.example.pklibrary.base.BaseModel
import com.example.pklibrary.base.DFServiceApi
import com.example.pklibrary.bean.BaseResultEntity
import com.example.pklibrary.bean.KnowledgeSubjectiveBean
import com.example.pklibrary.bean.SubjectiveStudyItemBean
import com.example.pklibrary.bean.SubjectiveStudyLogBean
import com.example.pklibrary.bean.SubjectiveStudyRecordBean
import com.example.pklibrary.fkBase.http.HttpClient
import com.example.pklibrary.utils.ParamsUtils

import io.reactivex.Observable

class KnowledgeSubjectiveModel : BaseModel() {
    /**
     * Keyed by lawId, unlike the other three methods, which are keyed by chapterId.
     */
    fun getSubjectiveKnowledge(lawId: String): Observable<BaseResultEntity<KnowledgeSubjectiveBean>> {
        val map: MutableMap<String, Any?> = HashMap()
        map["lawId"] = lawId
        return HttpClient.ins.create(DFServiceApi::class.java).getSubjectiveKnowledge(
            ParamsUtils.getFormBodyParam(map)
        )
    }

    fun getSubjectiveExamItem(chapterId: String): Observable<BaseResultEntity<List<SubjectiveStudyItemBean>>> {
        val map: MutableMap<String, Any?> = HashMap()
        map["chapterId"] = chapterId
        return HttpClient.ins.create(DFServiceApi::class.java).getSubjectiveExamItem(
            ParamsUtils.getFormBodyParam(map)
        )
    }

    /**
     * The log result is typed as ArrayList, while the item and record calls are typed as List.
     */
    fun getSubjectiveExamLog(chapterId: String): Observable<BaseResultEntity<ArrayList<SubjectiveStudyLogBean>>> {
        val map: MutableMap<String, Any?> = HashMap()
        map["chapterId"] = chapterId
        return HttpClient.ins.create(DFServiceApi::class.java)
            .getSubjectiveExamLog(ParamsUtils.getFormBodyParam(map))
    }

    /**
     * Sends the same chapterId form body as getSubjectiveExamLog, but calls a different service
     * method and expects a different element type.
     */
    fun getSubjectiveRecord(chapterId: String): Observable<BaseResultEntity<List<SubjectiveStudyRecordBean>>> {
        val map: MutableMap<String, Any?> = HashMap()
        map["chapterId"] = chapterId
        return HttpClient.ins.create(DFServiceApi::class.java)
            .getSubjectiveRecord(ParamsUtils.getFormBodyParam(map))
    }
}
