/*
 * Checks for an app update through the tag-based post path. It also exposes two year-assessment
 * calls as Observables from DFServiceApi.
 */
package com.example.pklibrary.model

import com.blankj.utilcode.util.AppUtils
import com.example.pklibrary.base.BaseModel
import com.example.pklibrary.base.DFServiceApi
import com.example.pklibrary.bean.BaseResultEntity
import com.example.pklibrary.bean.RequestUpgradeEntity
import com.example.pklibrary.bean.UpgradeEntity
import com.example.pklibrary.fkBase.http.HttpClient
import com.example.pklibrary.http.HttpUtil
import com.example.pklibrary.utils.JsonUtil
import com.example.pklibrary.utils.ParamsUtils

import io.reactivex.Observable

class MainActivityModel : BaseModel() {
    fun checkVersion(tag: String) {
        // The request carries a fixed "hddf" identifier, platform "ANDROID" and the installed
        // version code, serialised with JsonUtil into the data param. The reply is parsed as
        // UpgradeEntity.
        val versionInfo =
            RequestUpgradeEntity("hddf", "ANDROID", AppUtils.getAppVersionCode())
        post(
            tag, HttpUtil.Builder()
                .url("api/sys/appinfo/anon/check/version/update")
                .params(
                    "data", JsonUtil.toJson(
                        JsonUtil.moshi.adapter(
                            RequestUpgradeEntity::class.java
                        ), versionInfo, ""
                    )
                )
                .build(),
            UpgradeEntity::class.java
        )
    }

    /**
     * Sends no form body.
     */
    fun isYearAssessEnable(): Observable<BaseResultEntity<String>> {
        return HttpClient.ins.create(DFServiceApi::class.java).isYearAssessEnable()
    }

    fun yearAssess(info: String): Observable<BaseResultEntity<String>> {
        val map = HashMap<String, Any?>()
        // The info string is sent unchanged under the key "parm".
        map["parm"] = info
        return HttpClient.ins.create(DFServiceApi::class.java).yearAssess(ParamsUtils.getFormBodyParam(map))
    }
}
