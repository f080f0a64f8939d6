/*
 * Builds one HTTP request per method and passes it, with the caller's tag and a reply class, to
 * the post or postList inherited from BaseModel; no method returns a value. Three methods call
 * newUrl with an absolute address and the rest call url with a relative path. Most methods put
 * their arguments in a hand-built JSON string under the data key, and several also send a value as
 * its own parameter. The class declares no fields, so the calls can run in any order.
 */
package com.example.pklibrary.model

import com.example.pklibrary.base.BaseModel
import com.example.pklibrary.bean.HandoutBean
import com.example.pklibrary.bean.MediaDetailEntity
import com.example.pklibrary.bean.MediaVideoMenuBean
import com.example.pklibrary.bean.MediaXiaoCeBean
import com.example.pklibrary.bean.MediaZiLiaoBean
import com.example.pklibrary.http.HttpUtil

class MediaVideoModel : BaseModel() {

    /**
     * For classId "7" the data parameter becomes {"classId":"7"}, and post receives
     * MediaDetailEntity as the reply class.
     */
    fun getMediaPlayData(tag: String, classId: String) {
        val request = HttpUtil.Builder()
            .newUrl("http://media.example/api/other/freeclassvideo/anon/get/details/new")
            .params("data", "{\"classId\":\"" + classId + "\"}")
            .build()
        post(tag, request, MediaDetailEntity::class.java)
    }

    /**
     * The JSON puts lawId under the key classId, so lawId "3" yields {"classId":"3"}. lawId, year
     * and phaseName also go out as separate parameters.
     */
    fun getHandoutData(tag: String, lawId: String, year: String, phaseName: String) {
        val request = HttpUtil.Builder()
            .url("api/doufa/userTemplate/handoutList")
            .params("lawId", lawId)
            .params("year", year)
            .params("phaseName", phaseName)
            .params("data", "{\"classId\":\"" + lawId + "\"}")
            .build()
        postList(tag, request, HandoutBean::class.java)
    }

    /**
     * The plain classId parameter carries lawId, while the JSON carries both values: classId "7"
     * and lawId "3" give classId=3 plus {"classId":"7","lawId":"3"}.
     */
    fun getZiLiaoData(tag: String, classId: String, lawId: String) {
        val request = HttpUtil.Builder()
            .newUrl("http://media.example/api/other/freeclassvideo/anon/get/details/zl")
            .params("classId", lawId)
            .params("data", "{\"classId\":\"" + classId + "\",\"lawId\":\"" + lawId + "\"}")
            .build()
        post(tag, request, MediaZiLiaoBean::class.java)
    }

    /**
     * As in getZiLiaoData, lawId is sent under the name classId, both as a parameter and inside
     * the JSON.
     */
    fun getXiaoCeData(tag: String, lawId: String) {
        val request = HttpUtil.Builder()
            .newUrl("http://media.example/api/other/freeclassvideo/anon/get/details/test")
            .params("classId", lawId)
            .params("data", "{\"classId\":\"" + lawId + "\"}")
            .build()
        post(tag, request, MediaXiaoCeBean::class.java)
    }

    fun getMenuData(tag: String) {
        val request = HttpUtil.Builder()
            .url("api/doufa/freeclass/anon/tab")
            .build()
        postList(tag, request, MediaVideoMenuBean::class.java)
    }

    fun getLockMessage(tag: String, mobile: String) {
        val request = HttpUtil.Builder()
            .url("api/sys/pk/pkUser/anon/getPowerFlag")
            .params("mobile", mobile)
            .params("data", "{\"mobile\":\"" + mobile + "\"}")
            .build()
        post(tag, request, String::class.java)
    }


    fun getVideoList(tag: String, phaseId: String) {
        val request = HttpUtil.Builder()
            .url("api/doufa/lsxyFreeClass/anon/video")
            .params("data", "{\"phaseId\":\"" + phaseId + "\"}")
            .build()
        postList(tag, request, MediaDetailEntity.VideoListBean::class.java)
    }

}
