/*
 * Loads free-class data: the teacher id for a law, that teacher's course introduction, and the
 * teacher's video list. getTeacherId uses url with a relative path. The other two calls use newUrl
 * with a full address on a separate courses host.
 */
package com.example.pklibrary.model

import com.example.pklibrary.base.BaseModel
import com.example.pklibrary.bean.MediaObjectiveIntroduceEntity
import com.example.pklibrary.bean.MediaObjectiveListEntity
import com.example.pklibrary.http.HttpUtil

class ClassListModel : BaseModel() {

    fun getTeacherId(tag: String, lawId: String) {
        post(
            tag,
            HttpUtil.Builder()
                .url("api/doufa/freeclass/anon/getId")
                .params("data", "{\"lawId\":\"$lawId\"}")
                .build(),
            String::class.java
        )
    }

    /**
     * 获取老师的课程介绍
     *
     * @param teacherId
     */
    fun getMediaObjectiveIntroduce(tag: String, teacherId: String) {
        // The teacherId is usually the one that getTeacherId returned for a law.
        post(
            tag, HttpUtil.Builder()
                .newUrl("http://courses.example/api/other/freeclass/anon/object/tab/list")
                .params("data", "{\"teacherId\":\"$teacherId\"}")
                .build(), MediaObjectiveIntroduceEntity::class.java
        )
    }

    /**
     * 获取老师的视频
     *
     * @param year
     * @param teacherId
     * @param courseType
     */
    fun getMediaList(tag: String, year: String, teacherId: String, courseType: String) {
        // year, teacherId and courseType all go as JSON strings. The reply is a list, which is why
        // this call uses postList.
        postList(
            tag, HttpUtil.Builder()
                .newUrl("http://courses.example/api/other/freeclass/anon/phase/video/list")
                .params(
                    "data",
                    "{\"year\":\"$year\",\"teacherId\":\"$teacherId\",\"courseType\":\"$courseType\"}"
                )
                .build(), MediaObjectiveListEntity::class.java
        )
    }

}
