/*
 * Loads the law list for the knowledge screen and publishes it through lawList. getDataList picks
 * the model request by question type. The model answers through success, which casts the payload
 * to a list and posts it with postValue, so observers get it on the main thread even when the
 * answer arrives on another thread.
 */
package com.example.pklibrary.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.example.pklibrary.base.BaseViewModel
import com.example.pklibrary.bean.KnowledgeLawBean
import com.example.pklibrary.model.KnowledgeLawActivityModel
import com.example.pklibrary.utils.SharePreferencesUtil

class KnowledgeLawActivityViewModel(application: Application) :
    BaseViewModel<KnowledgeLawActivityModel>(application) {
    private val lawList_ = MutableLiveData<List<KnowledgeLawBean>>()
    val lawList: LiveData<List<KnowledgeLawBean>>
        get() = lawList_


    override fun getDataModel(): KnowledgeLawActivityModel {
        return KnowledgeLawActivityModel()
    }

    override fun failed(tag: String?, code: String?, msg: String?) {
    }

    override fun success(tag: String?, data: Any?) {
        // Unchecked cast: a null payload is posted as null, so observers must accept an empty
        // value.
        val knowledgeLawBeans = data as List<KnowledgeLawBean>?
        lawList_.postValue(knowledgeLawBeans)
    }

    /**
     * Only type 1 takes the subjective request; any other value, null included, takes getDataList
     * with the question mode saved in SharePreferencesUtil.
     */
    fun getDataList(type: Int?) {
        if (type == 1) {//主观题
            getModel().getSubjectiveDataList(GET_KNOWLEDGE_POINTS)
        } else {//其他题型按保存的做题模式获取
            getModel()
                .getDataList(GET_KNOWLEDGE_POINTS, SharePreferencesUtil.getQuestionMode(getApplication()))
        }

    }

    companion object {
        const val GET_KNOWLEDGE_POINTS = "getDataList"
    }
}
