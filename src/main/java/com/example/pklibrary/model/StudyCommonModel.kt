/*
 * Wraps study-screen endpoints as RxJava Observables, each built from a fresh DFServiceApi
 * instance from HttpClient and a form body holding the knowledge id. Some methods return the raw
 * BaseResultEntity envelope and leave threading and error handling to the caller. The others
 * subscribe on the io scheduler, unwrap the envelope with RxUtils.baseRes2ObjTransformer and
 * replace any error with an empty value, so subscribers never see onError.
 */
package com.example.pklibrary.model

import com.example.pklibrary.PkApplication
import com.example.pklibrary.base.BaseModel
import com.example.pklibrary.base.DFServiceApi
import com.example.pklibrary.bean.BaseResultEntity
import com.example.pklibrary.bean.DyBean
import com.example.pklibrary.bean.InfoBean
import com.example.pklibrary.bean.StudyBean
import com.example.pklibrary.bean.VideoAndHandout
import com.example.pklibrary.fkBase.http.HttpClient
import com.example.pklibrary.utils.ParamsUtils
import com.example.pklibrary.utils.RxUtils

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import okhttp3.FormBody

abstract class StudyCommonModel : BaseModel() {

    fun getStudyInfo(zhishiId: String, levelId: String?, listType: String?): Observable<BaseResultEntity<StudyBean>> {
        // Endpoint depends on the level, free mode and list type
        var url = "api/doufa/unlock/type/list/zj/zyms/v2"
        // Level "10" selects the "new" endpoint family, and any other level selects the "v2"
        // family.
        if (levelId == "10") {
            if (PkApplication.isFreeMode()) {
                if (listType != "2") {
                    url = "api/doufa/unlock/type/list/zyms/new"
                }
            } else {
                url = "api/doufa/unlock/type/list/new"
            }
        } else {
            if (PkApplication.isFreeMode()) {
                if (listType != "2") {
                    url = "api/doufa/unlock/type/list/zyms/v2"
                }
            } else {
                url = "api/doufa/unlock/type/list/v2"
            }
        }
        val params = mutableMapOf<String, Any>()
        params["zhshiId"] = zhishiId
        // The url is passed as a dynamic path, so the same service method serves every branch
        // above; the envelope is returned without unwrapping or a scheduler.
        return HttpClient.getIns().create(DFServiceApi::class.java)
            .getStudyInfo(url, ParamsUtils.getFormBodyParam(params))
    }

    fun getInfoList(): Observable<ArrayList<InfoBean>> {
        return HttpClient.getIns().create(DFServiceApi::class.java)
            .getInfoList()
            .compose(RxUtils.baseRes2ObjTransformer())
    }


    fun getReciteInfo(zhishiId: String): Observable<String> {
        val authBuilder = FormBody.Builder()
        authBuilder.add("zhishiId", zhishiId)
        val request = authBuilder.build()
        return HttpClient.getIns().create(DFServiceApi::class.java).getReciteInfo(request)
            .subscribeOn(Schedulers.io())
            .compose(RxUtils.baseRes2ObjTransformer())
            .onErrorReturn { "" }

    }

    fun getHandoutVideoInfo(zhishiId: String): Observable<VideoAndHandout> {
        val authBuilder = FormBody.Builder()
        authBuilder.add("zhishiId", zhishiId)
        val request = authBuilder.build()
        return HttpClient.getIns().create(DFServiceApi::class.java).getHandoutVideoInfo(request)
            .subscribeOn(Schedulers.io())
            .compose(RxUtils.baseRes2ObjTransformer())
            .onErrorReturn { VideoAndHandout() }
    }

    fun getMemoryList(zhishiId: String): Observable<List<String>> {
        val params = mutableMapOf<String, Any>()
        params["zhshiId"] = zhishiId
        return HttpClient.getIns().create(DFServiceApi::class.java).getMemoryList(ParamsUtils.getFormBodyParam(params))
            .subscribeOn(Schedulers.io())
            .compose(RxUtils.baseRes2ObjTransformer())
            .onErrorReturn { arrayListOf() }
    }

    fun getDyData(): Observable<BaseResultEntity<DyBean>> {
        return HttpClient.getIns().create(DFServiceApi::class.java).getDyData()
    }

    fun saveKnowledgeId(zhishiId: String): Observable<BaseResultEntity<String>> {
        val params = mutableMapOf<String, Any>()
        params["zhishiId"] = zhishiId
        return HttpClient.getIns().create(DFServiceApi::class.java)
            .saveKnowledgeId(ParamsUtils.getFormBodyParam(params))
    }

}
