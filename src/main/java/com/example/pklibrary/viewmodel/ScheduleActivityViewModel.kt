/*
 * Loads schedule data for the question mode saved in shared preferences and posts it to
 * scheduleBean.
 */
package com.example.pklibrary.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.example.pklibrary.base.BaseViewModel
import com.example.pklibrary.bean.ScheduleBean
import com.example.pklibrary.model.ScheduleActivityModel
import com.example.pklibrary.utils.SharePreferencesUtil

class ScheduleActivityViewModel(application: Application) : BaseViewModel<ScheduleActivityModel>(application) {

    override fun getDataModel(): ScheduleActivityModel {
        return ScheduleActivityModel()
    }

    private val scheduleBean_ = MutableLiveData<ScheduleBean>()
    val scheduleBean: LiveData<ScheduleBean> = scheduleBean_

    /**
     * Ignores the tag, since getScheduleData sends an empty one, and casts every successful result
     * to ScheduleBean. failed posts nothing.
     */
    override fun success(tag: String?, data: Any?) {
        scheduleBean_.postValue(data as ScheduleBean)
    }

    override fun failed(tag: String?, code: String?, msg: String?) {
    }

    /**
     * The mode is read again on each call, so a mode change saved in preferences applies to the
     * next request.
     */
    fun getScheduleData() {
        val mode = SharePreferencesUtil.getQuestionMode(getApplication())
        getModel().getScheduleData("", mode)
    }



}
