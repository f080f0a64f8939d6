/*
 * Builds the enhance-memory requests for chapters, knowledge points, their id lists, detail info
 * and the latest-position mark, and returns each one as an RxJava Observable rather than going
 * through BaseModel's post helpers. Every method puts its arguments into a HashMap and turns that
 * map into a form body with ParamsUtils.getFormBodyParam. It then calls the matching DFServiceApi
 * method on a service created from the HttpClient singleton. The caller subscribes and unwraps the
 * BaseResultEntity itself.
 */
package com.example.pklibrary.model

import com.example.pklibrary.base.BaseModel
import com.example.pklibrary.base.DFServiceApi
import com.example.pklibrary.bean.BaseResultEntity
import com.example.pklibrary.bean.ChapterBaseEntity
import com.example.pklibrary.bean.DetailInfoBean
import com.example.pklibrary.bean.KnowledgeEnhanceBean
import com.example.pklibrary.fkBase.http.HttpClient
import com.example.pklibrary.utils.ParamsUtils
import io.reactivex.Observable

class EnhanceMemoryModel : BaseModel() {

    fun getEnhanceChapterList(lawId: String): Observable<BaseResultEntity<ChapterBaseEntity>> {
        val map = HashMap<String, Any>()
        map["lawId"] = lawId
        val observable = HttpClient.getIns().create(DFServiceApi::class.java)
            .getEnhanceChapterList(ParamsUtils.getFormBodyParam(map))
        return observable
    }

    fun getEnhanceKnowledgeList(lawId: String): Observable<BaseResultEntity<KnowledgeEnhanceBean>> {
        val map = HashMap<String, Any>()
        map["lawId"] = lawId
        val observable = HttpClient.getIns().create(DFServiceApi::class.java)
            .getEnhanceKnowledgeList(ParamsUtils.getFormBodyParam(map))
        return observable
    }


    /**
     * The single knowledgeId is wrapped in a one-element list under the key zhshiIdList, so the
     * reply is a list of DetailInfoBean even when only one id is asked for.
     */
    fun getDetailInfo(knowledgeId: String): Observable<BaseResultEntity<List<DetailInfoBean>>> {
        val map = HashMap<String, Any>()
        val list: MutableList<String> = ArrayList()
        list.add(knowledgeId)
        map["zhshiIdList"] = list
        val observable = HttpClient.getIns().create(DFServiceApi::class.java)
            .getDetailInfo(ParamsUtils.getFormBodyParam(map))
        return observable
    }


    /**
     * Only ids come back here, as a list of strings for the given lawId, built from the same
     * lawId-only form body as the chapter and knowledge list calls.
     */
    fun getKnowledgeIds(lawId: String): Observable<BaseResultEntity<List<String>>> {
        val map = HashMap<String, Any>()
        map["lawId"] = lawId
        val observable = HttpClient.getIns().create(DFServiceApi::class.java)
            .getKnowledgeIds(ParamsUtils.getFormBodyParam(map))
        return observable
    }

    fun getChapterIds(lawId: String): Observable<BaseResultEntity<List<String>>> {
        val map = HashMap<String, Any>()
        map["lawId"] = lawId
        val observable = HttpClient.getIns().create(DFServiceApi::class.java)
            .getChapterIds(ParamsUtils.getFormBodyParam(map))
        return observable
    }

    /**
     * type is mapped to the string the server expects: 0 becomes "1" and any other value, for
     * example 1 or 5, becomes "2". The knowledge id is sent under the key zhishiId.
     */
    fun markLatest(
        knowledgeId: String,
        levelId: String,
        lawId: String,
        type: Int
    ): Observable<BaseResultEntity<String>> {
        val map = HashMap<String, Any>()
        map["zhishiId"] = knowledgeId
        map["lawId"] = lawId
        map["levelId"] = levelId
        map["type"] = if (type == 0) "1" else "2"
        val observable = HttpClient.getIns().create(DFServiceApi::class.java)
            .markLatest(ParamsUtils.getFormBodyParam(map))
        return observable
    }
}
