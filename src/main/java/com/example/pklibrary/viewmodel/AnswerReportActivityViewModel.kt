/*
 * Submits answer reports, requests unlocking of the next item and loads report questions through
 * its model, publishing each reply as LiveData. Each request method passes a tag constant to the
 * model, and success picks the LiveData to update by that tag. Requests sent with another tag or
 * with none, such as submitErrorQuestion and recordAddNew, find no branch in success.
 */
package com.example.pklibrary.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.example.pklibrary.base.BaseViewModel
import com.example.pklibrary.bean.QuestionDataBean
import com.example.pklibrary.bean.ReportSubmitResultBean
import com.example.pklibrary.bean.SubmitQuestionBean
import com.example.pklibrary.model.AnswerReportActivityModel

import java.util.ArrayList

class AnswerReportActivityViewModel(application: Application) : BaseViewModel<AnswerReportActivityModel>(application) {

    companion object {
        const val SUBMIT_RESULT = "submitResult"
        const val LOCK_NEXT_ZHISHI = "lockNextZhishi"
        const val GET_REPORT_DATA = "getReportData"
    }

    val errorQuestionList = ArrayList<QuestionDataBean>()
    private val result_ = MutableLiveData<ReportSubmitResultBean>()
    val result: LiveData<ReportSubmitResultBean> = result_
    private val lockNextZhishi_ = MutableLiveData<Boolean>()
    val lockNextZhishi: LiveData<Boolean> = lockNextZhishi_
    private val reportQuestionList_ = MutableLiveData<List<QuestionDataBean>>()
    val reportQuestionList: LiveData<List<QuestionDataBean>> = reportQuestionList_

    override fun getDataModel(): AnswerReportActivityModel {
        return AnswerReportActivityModel()
    }

    override fun success(tag: String?, data: Any?) {
        when (tag) {
            SUBMIT_RESULT -> {
                // A null submit result is dropped, so observers of result keep the previous value
                // and get no new notification.
                data?.let {
                    result_.postValue(it as ReportSubmitResultBean)
                }

            }
            LOCK_NEXT_ZHISHI -> {
                // Unlike result, lock and report replies are posted even when null, so their
                // observers must handle a null value.
                lockNextZhishi_.postValue(data as Boolean?)
            }
            GET_REPORT_DATA -> {
                reportQuestionList_.postValue(data as List<QuestionDataBean>?)
            }
        }
    }

    fun submitResult(levelId: String?, json: String) {
        model?.submitResult(SUBMIT_RESULT, levelId, json)
    }

    fun submitResultNew(levelId: String?, json: String) {
        model?.submitResult(SUBMIT_RESULT, levelId, json)
    }

    fun recordAddNew(json: String) {
        model?.recordAdd("", json)
    }

    fun lockNextZhishi() {
        model?.lockNextZhishi(LOCK_NEXT_ZHISHI)
    }

    fun submitErrorQuestion(bean: SubmitQuestionBean) {
        // No tag is passed here, so no LiveData in this class reflects the outcome of this
        // request.
        model?.submitErrorQuestion(bean)
    }

    fun getReportData(reportId: String) {
        model?.getReportData(GET_REPORT_DATA, reportId)
    }

    override fun failed(tag: String?, code: String?, msg: String?) {

    }

}
