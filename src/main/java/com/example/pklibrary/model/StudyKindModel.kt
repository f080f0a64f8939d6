/*
 * Issues study requests in two styles. The BaseModel post and postList helpers take a tag, a
 * request built with HttpUtil.Builder and the class to parse the response into. getReciteInfo
 * instead returns the Retrofit-style Observable directly.
 */
package com.example.pklibrary.model

import com.example.pklibrary.base.BaseModel
import com.example.pklibrary.base.DFServiceApi
import com.example.pklibrary.bean.BaseResultEntity
import com.example.pklibrary.bean.DyBean
import com.example.pklibrary.bean.LearnListBean
import com.example.pklibrary.bean.VideoAndHandout
import com.example.pklibrary.fkBase.http.HttpClient
import com.example.pklibrary.http.HttpUtil

import io.reactivex.Observable

import okhttp3.FormBody

class StudyKindModel : BaseModel() {

    fun getLearnList(tag: String) {
        // Uses postList, so the response is parsed as a list of LearnListBean rather than one
        // object.
        postList(tag, HttpUtil.Builder().url("api/doufa/userTemplate/learnList").build(), LearnListBean::class.java)
    }

    fun getDyData(tag: String) {
        post(
            tag, HttpUtil.Builder().url("api/doufa/aiclass/homepage/anon/dy")
                .build(), DyBean::class.java
        )
    }

    fun getPdfHandout(tag: String, zhishiId: String) {
        // Parsed as a single VideoAndHandout holding the handout for the given zhishiId.
        post(
            tag, HttpUtil.Builder().url("api/doufa/knowledgenew/learn")
                .params("zhishiId", zhishiId).build(), VideoAndHandout::class.java
        )
    }

    fun getReciteInfo(zhishiId: String): Observable<BaseResultEntity<String>> {
        val authBuilder = FormBody.Builder()
        authBuilder.add("zhishiId", zhishiId)
        val request = authBuilder.build()
        // Returns the raw envelope with no io scheduler, no unwrap and no error fallback, so the
        // caller must handle all three.
        return HttpClient.getIns().create(DFServiceApi::class.java).getReciteInfo(request)
    }
}
