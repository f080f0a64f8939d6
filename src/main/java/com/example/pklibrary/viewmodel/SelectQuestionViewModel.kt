/*
 * Loads the questions for a handout, publishes the full list and sorts each question by its xzms
 * code into three buckets. getXzJson, getPdJson and getTkJson each serialize one bucket, so they
 * return content only after a response has been processed.
 */
package com.example.pklibrary.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.example.pklibrary.base.BaseViewModel
import com.example.pklibrary.bean.QuestionDataBean
import com.example.pklibrary.model.SelectQuestionModel
import com.example.pklibrary.utils.JsonUtil

class SelectQuestionViewModel(application: Application) : BaseViewModel<SelectQuestionModel>(application) {
    override fun getDataModel(): SelectQuestionModel {
        return SelectQuestionModel()
    }

    private val questionData_ = MutableLiveData<List<QuestionDataBean>>()
    val questionData: LiveData<List<QuestionDataBean>> = questionData_

    private val tkList = arrayListOf<QuestionDataBean>()
    private val xzList = arrayListOf<QuestionDataBean>()
    private val pdList = arrayListOf<QuestionDataBean>()

    /**
     * A null result becomes an empty list, which is still posted. Codes "1" to "3" go to xzList,
     * "4" to pdList and "5" to tkList; any other code appears only in the posted list. Items are
     * appended, so a later response adds to what the buckets already hold.
     */
    override fun success(tag: String?, data: Any?) {
        val list = data as List<QuestionDataBean>? ?: emptyList()
        list.forEach {
            when(it.xzms){
                "1","2","3" -> {
                    xzList.add(it)
                }
                "4" -> {
                    pdList.add(it)
                }
                "5" -> {
                    tkList.add(it)
                }
            }
        }
        questionData_.postValue(list)
    }

    override fun failed(tag: String?, code: String?, msg: String?) {
    }

    fun getQuestionData(handoutId: String) {
        getModel().getQuestionData("", handoutId)
    }

    /**
     * An empty bucket gives an empty string rather than a JSON array. Otherwise the bucket is
     * serialized with a raw List adapter from JsonUtil, with "" as the third argument; the xz and
     * pd getters below follow the same pattern.
     */
    fun getTkJson(): String {
        return if (tkList.isEmpty()) ""
        else {
            val moshi = JsonUtil.moshi
            val adapter = moshi.adapter(List::class.java)
            JsonUtil.toJson(adapter, tkList, "")
        }
    }

    fun getXzJson(): String {
        return if (xzList.isEmpty()) ""
        else {
            val moshi = JsonUtil.moshi
            val adapter = moshi.adapter(List::class.java)
            JsonUtil.toJson(adapter, xzList, "")
        }
    }

    fun getPdJson(): String {
        return if (pdList.isEmpty()) ""
        else {
            val moshi = JsonUtil.moshi
            val adapter = moshi.adapter(List::class.java)
            JsonUtil.toJson(adapter, pdList, "")
        }
    }

}
