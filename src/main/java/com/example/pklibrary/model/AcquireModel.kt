/*
 * Builds the requests for binding a phone number, listing cards, and querying acquire info,
 * permission and rules. Each method gets the DFServiceApi interface from HttpClient.getIns() and
 * returns its RxJava Observable of BaseResultEntity to the caller. Methods that take arguments
 * first put them into a string-keyed map. ParamsUtils.getFormBodyParam then turns that map into a
 * form body.
 */
package com.example.pklibrary.model

import com.example.pklibrary.base.BaseModel
import com.example.pklibrary.base.DFServiceApi
import com.example.pklibrary.bean.AcquireBean
import com.example.pklibrary.bean.BaseResultEntity
import com.example.pklibrary.fkBase.http.HttpClient
import com.example.pklibrary.utils.ParamsUtils

import io.reactivex.Observable

class AcquireModel : BaseModel() {

    /**
     * 绑定推荐人，输入验证码后调用
     */
    fun bindPhone(phone: String): Observable<BaseResultEntity<String>> {
        val map: MutableMap<String, Any> = HashMap()
        map["phone"] = phone
        return HttpClient.getIns().create(DFServiceApi::class.java).bindPhone(ParamsUtils.getFormBodyParam(map))
    }

    /***
     * 获取灵删卡和ai答疑卡
     */
    fun acquireList(): Observable<BaseResultEntity<List<AcquireBean>>> {
        val map: MutableMap<String, Any> = HashMap()
        // Page and size are fixed, so this always asks for page 1 with page size 100; callers
        // cannot request any other page.
        map["pageNum"] = 1
        map["pageSize"] = 100
        return HttpClient.getIns().create(DFServiceApi::class.java).acquireList(ParamsUtils.getFormBodyParam(map))
    }

    /***
     * 获取是否获取推荐人的权限及人数
     */
    fun acquireInfo(): Observable<BaseResultEntity<HashMap<String,String>>> {
        return HttpClient.getIns().create(DFServiceApi::class.java).acquireInfo()
    }

    /***
     * 请求是否有权限领取灵删卡和ai问答券
     */
    fun acquirePermission(): Observable<BaseResultEntity<String?>> {
        return HttpClient.getIns().create(DFServiceApi::class.java).acquirePermission()
    }

    /***
     * 查询更多玩法
     */
    fun getRulerInfo(): Observable<BaseResultEntity<String>> {
        return HttpClient.getIns().create(DFServiceApi::class.java).getRulerInfo()
    }

}
