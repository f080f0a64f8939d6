/*
 * Exposes two service calls as Observables taken from DFServiceApi via HttpClient: a law's
 * enhanced chapter list and the splash-page advert info. It does not subscribe to either, so
 * handling is left to the caller.
 */
package com.example.pklibrary.model

import com.example.pklibrary.base.BaseModel
import com.example.pklibrary.base.DFServiceApi
import com.example.pklibrary.bean.BaseResultEntity
import com.example.pklibrary.bean.ChapterBaseEntity
import com.example.pklibrary.bean.SplashInfoBean
import com.example.pklibrary.fkBase.http.HttpClient
import com.example.pklibrary.utils.ParamsUtils
import io.reactivex.Observable

class SplashModel : BaseModel() {
    fun getEnhanceChapterList(lawId: String): Observable<BaseResultEntity<ChapterBaseEntity?>?> {
        val param = HashMap<String, Any>()
        // lawId is the only field, and ParamsUtils turns the map into the request body.
        param["lawId"] = lawId
        return HttpClient
            .getIns().create(
                DFServiceApi::class.java
            ).getEnhanceChapterList(ParamsUtils.getFormBodyParam(param))
    }

    /**
     * 获取启动页广告信息
     */
    fun getSplashInfo(): Observable<BaseResultEntity<SplashInfoBean>> {
        return HttpClient.getIns().create(DFServiceApi::class.java).getSplashInfo()
    }
}
