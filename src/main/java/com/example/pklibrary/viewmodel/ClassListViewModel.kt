/*
 * Loads a course introduction and its media lists in a fixed order through its model. getTeacherId
 * asks for the teacher id, and its success stores the id and chains straight into
 * getMediaObjectiveIntroduce, whose reply fills introduceData. Only after that can getFragmentSize
 * and getMediaList use the year list, with getMediaList sending the teacher id and course type
 * along.
 */
package com.example.pklibrary.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.example.pklibrary.base.BaseViewModel
import com.example.pklibrary.bean.MediaObjectiveIntroduceEntity
import com.example.pklibrary.bean.MediaObjectiveListEntity
import com.example.pklibrary.model.ClassListModel

class ClassListViewModel(application: Application) : BaseViewModel<ClassListModel>(application) {

    companion object {
        //    获取课程介绍
        const val GET_MEDIA_OBJECTIVE_INTRODUCE = "getMediaObjectiveIntroduce"

        //    获取列表数据 1
        const val GET_MEDIA_OBJECTIVE_LIST_ONE = "getMediaObjectiveListOne"

        //    获取列表数据 2
        const val GET_MEDIA_OBJECTIVE_LIST_TWO = "getMediaObjectiveListTwo"

        //    获取教师id
        const val GET_ID_TEACHER = "getTeacherId"
    }

    private val courseType = "1"
    private var teacherId: String? = null
    private val introduceData_ = MutableLiveData<MediaObjectiveIntroduceEntity>()
    val introduceData: LiveData<MediaObjectiveIntroduceEntity> = introduceData_
    private val mediaDataOne_ = MutableLiveData<List<MediaObjectiveListEntity>>()
    val mediaDataOne: LiveData<List<MediaObjectiveListEntity>> = mediaDataOne_
    private val mediaDataTwo_ = MutableLiveData<List<MediaObjectiveListEntity>>()
    val mediaDataTwo: LiveData<List<MediaObjectiveListEntity>> = mediaDataTwo_

    override fun getDataModel(): ClassListModel {
        return ClassListModel()
    }

    override fun success(tag: String?, data: Any?) {
        when (tag) {
            GET_MEDIA_OBJECTIVE_INTRODUCE -> {
                introduceData_.postValue(data as MediaObjectiveIntroduceEntity?)
            }
            GET_MEDIA_OBJECTIVE_LIST_ONE -> {
                mediaDataOne_.postValue(data as MutableList<MediaObjectiveListEntity>?)
            }
            GET_MEDIA_OBJECTIVE_LIST_TWO -> {
                mediaDataTwo_.postValue(data as MutableList<MediaObjectiveListEntity>?)
            }
            GET_ID_TEACHER -> {
                // A null id reports failure through failed_ with the same tag instead of
                // continuing the chain, and a non-String id throws ClassCastException.
                data?.let {
                    teacherId = it as String
                    getMediaObjectiveIntroduce(it)
                } ?: kotlin.run {
                    failed_(tag, null, "无法获取教师id")
                }

            }
        }
    }

    fun getTeacherId(lawId: String) {
        model.getTeacherId(GET_ID_TEACHER, lawId)
    }

    fun getMediaObjectiveIntroduce(id: String) {
        model.getMediaObjectiveIntroduce(GET_MEDIA_OBJECTIVE_INTRODUCE, id)
    }

    fun getFragmentSize(): Int {
        // Returns zero until the introduction has been delivered, or when it has no years; an
        // introduction with three years gives 3.
        return introduceData.value?.yearList?.size ?: 0
    }

    /**
     * Requires introduceData and teacherId to be set and index to lie inside yearList, otherwise a
     * !! or the index access throws. Because postValue delivers later, call this after
     * introduceData's observer fires, not right after the request. Index 0 routes to mediaDataOne,
     * and any other index, such as 2, routes to mediaDataTwo.
     */
    fun getMediaList(index: Int) {
        model.getMediaList(
            if (index == 0) GET_MEDIA_OBJECTIVE_LIST_ONE else GET_MEDIA_OBJECTIVE_LIST_TWO,
            introduceData.value!!.yearList!![index].year!!, teacherId!!, courseType
        )
    }

    override fun failed(tag: String?, code: String?, msg: String?) {
    }
}
