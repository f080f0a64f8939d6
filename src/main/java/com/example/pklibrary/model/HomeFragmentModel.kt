/*
 * Issues the home screen requests, using post and postList inherited through StudyCommonModel.
 * These cover home data, tips and the purchase guide, the exam year, templates, the news carousel
 * and user info. Most calls pass the caller's tag and a result class so the reply is parsed into
 * that type. checkSubjectivePermission instead returns an RxJava Observable from DFServiceApi for
 * the caller to subscribe to.
 */
package com.example.pklibrary.model

import com.example.pklibrary.base.DFServiceApi
import com.example.pklibrary.bean.BaseResultEntity
import com.example.pklibrary.bean.HomeBean
import com.example.pklibrary.bean.TempBean
import com.example.pklibrary.bean.TipsContentBean
import com.example.pklibrary.bean.UserInfoBean
import com.example.pklibrary.fkBase.http.HttpClient
import com.example.pklibrary.http.HttpUtil
import io.reactivex.Observable

class HomeFragmentModel : StudyCommonModel() {
    /**
     * appType goes as a separate form parameter, while learnType and zkg are quoted inside the
     * data JSON. getTipsContentData, by contrast, puts appType inside data.
     */
    fun getHomeData(tag: String, learnType: String, zkg: String) {
        post(
            tag, HttpUtil.Builder().url("api/doufa/aiclass/homepage/anon/study")
                .params("appType", "ANDROID")
                .params("data", "{\"learnType\":\"${learnType}\",\"zkg\":\"${zkg}\"}")
                .build(), HomeBean::class.java
        )
    }
    fun getTips(tag:String){
        post(tag,HttpUtil.Builder()
            .url("api/doufa/userTemplate/schedule").build(),String::class.java)
    }

    fun checkYear(tag: String) {
        post(tag,HttpUtil.Builder()
            .url("api/doufa/pkUserYear/getYear").build(),String::class.java)
    }
    /**
     * The year string is sent as a plain form parameter rather than inside a data JSON.
     */
    fun setYear(tag: String, year: String) {
        post(tag,HttpUtil.Builder()
            .url("api/doufa/pkUserYear/addYear")
            .params("year",year).build(),String::class.java)
    }

    fun checkedNewTemplate(tag: String) {
        post(tag, HttpUtil.Builder()
            .url("api/doufa/userTemplate/newTempV2").build(), TempBean::class.java)
    }

    fun deleteAllTemplates(tag: String, type: String) {
        post(tag,HttpUtil.Builder()
            .url("api/doufa/userTemplate/deleteAllTemplate")
            .params("type",type).build(),Any::class.java)
    }

    /**
     * Int::class.javaObjectType is java.lang.Integer, the boxed class, rather than the primitive
     * int class that Int::class.java would give.
     */
    fun getUnLockCount(tag: String) {
        post(tag,HttpUtil.Builder()
            .url("api/doufa/userTemplate/unlockCount").build(),Int::class.javaObjectType)
    }

    /**
     * Uses postList, so the reply is parsed as a list of HomeBean.Carousel rather than as a single
     * HomeBean.
     */
    fun getNews(tag: String) {
        postList(tag,HttpUtil.Builder()
            .url("api/sys/article/anon/homePage").build(), HomeBean.Carousel::class.java)
    }

    fun notifyUserInfo(tag: String) {
        post(tag,HttpUtil.Builder()
            .url("api/sys/pk/get/user").build(),UserInfoBean::class.java)
    }

    fun expireClick(tag: String) {
        post(tag,HttpUtil.Builder()
            .url("api/doufa/userTemplate/expireClick").build(),Any::class.java)
    }

    fun getTipsContentData(tag: String) {
        post(tag,HttpUtil.Builder()
            .url("api/doufa/aiclass/homepage/anon/buy/guide")
            .params("data","{\"appType\":\"ANDROID\"}")
            .build(),TipsContentBean::class.java)
    }

    fun checkSubjectivePermission(): Observable<BaseResultEntity<String>> {
        return HttpClient.getIns().create(DFServiceApi::class.java)
            .checkSubjectivePermission()
    }
}
