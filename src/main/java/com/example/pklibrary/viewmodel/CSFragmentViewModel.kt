/*
 * Loads question lists, question bank data and exported answers through its model and exposes each
 * as LiveData. Each public method sends a tag constant to the model, and success casts the reply
 * according to that tag and posts it. The two list requests share one LiveData, so listData shows
 * whichever reply was posted last.
 */
package com.example.pklibrary.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.example.pklibrary.base.BaseViewModel
import com.example.pklibrary.bean.CSQuestionBean
import com.example.pklibrary.bean.QuestionDataBean
import com.example.pklibrary.model.CSFragmentModel

import java.util.ArrayList

class CSFragmentViewModel(application: Application) :
    BaseViewModel<CSFragmentModel>(application) {

    companion object {
        const val SHOW_HIDE_EXPORT = "SHOW_HIDE_EXPORT"
        //    获取错题本列表
        const val GET_CTB_DATA = "getCtbData"

        //    获取收藏夹列表数据
        const val GET_SCB_DATA = "getScbData"

        //    获取题库数据
        const val GET_QUESTION_DATA = "getQuestionData"

        //    导出答案
        const val EXPORT_QUESTION = "exportQuestion"

    }

    private val listData_ = MutableLiveData<ArrayList<CSQuestionBean>>()
    val listData: MutableLiveData<ArrayList<CSQuestionBean>> = listData_

    private val questionData_ = MutableLiveData<List<QuestionDataBean>>()
    val questionData: LiveData<List<QuestionDataBean>> = questionData_

    private val exportString_ = MutableLiveData<String>()
    val exportString: LiveData<String> = exportString_

    private val showOrHideExport_ = MutableLiveData<String>()
    val showOrHideExport: LiveData<String> = showOrHideExport_

    override fun getDataModel(): CSFragmentModel {
        return CSFragmentModel()
    }

    override fun success(tag: String?, data: Any?) {
        when (tag) {
            GET_CTB_DATA -> {
                // These casts are non-nullable, so a null payload throws here instead of reaching
                // observers, and a payload of another type throws ClassCastException.
                listData_.postValue(data as ArrayList<CSQuestionBean>)
            }
            GET_QUESTION_DATA -> {
                questionData_.postValue(data as List<QuestionDataBean>)
            }
            GET_SCB_DATA -> {
                // Shares listData with GET_CTB_DATA; if both requests are in flight, the later
                // reply overwrites the earlier one, and postValue may coalesce the two so
                // observers see only the last.
                listData_.postValue(data as ArrayList<CSQuestionBean>)
            }
            EXPORT_QUESTION -> {
                exportString_.postValue(data as String)
            }
            SHOW_HIDE_EXPORT -> {
                showOrHideExport_.postValue(data as String)
            }
        }
    }

    fun getCtbData() {
        model.getCtbData(GET_CTB_DATA)
    }

    fun showOrHideExportData() {
        model.showOrHideExportData(SHOW_HIDE_EXPORT)
    }

    fun getScbData() {
        model.getScbData(GET_SCB_DATA)
    }

    fun getQuestionData(lawId: String, zhshiId: String) {
        model.getQuestionData(GET_QUESTION_DATA, lawId, zhshiId)
    }

    /**
     * Sends the given string array under EXPORT_QUESTION; the result arrives as a String on
     * exportString.
     */
    fun exportCtbObject(list: Array<String>) {
        model.exportCtbObject(EXPORT_QUESTION, list)
    }

    override fun failed(tag: String?, code: String?, msg: String?) {

    }
}
