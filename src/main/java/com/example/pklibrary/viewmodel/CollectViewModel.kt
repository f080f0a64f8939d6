/*
 * Exposes a read-only list of collected questions: loadLawList asks CollectModel for data under
 * the GET_LAW_LIST tag, and success and failed send results with that tag into lawList or
 * errorMsg_, ignoring every other tag.
 */
package com.example.pklibrary.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.example.pklibrary.base.BaseViewModel
import com.example.pklibrary.bean.BaseErrorBean
import com.example.pklibrary.bean.QuestionCollectBean
import com.example.pklibrary.model.CollectModel

class CollectViewModel(application: Application) :
    BaseViewModel<CollectModel>(
        application
    ) {
    /**
     * Backing field, written only by success; observers get the read-only lawList.
     */
    private val _lawList = MutableLiveData<List<QuestionCollectBean>>()
    val lawList: LiveData<List<QuestionCollectBean>> = _lawList

    override fun getDataModel(): CollectModel {
        return CollectModel()
    }

    override fun success(tag: String?, data: Any?) {
        when (tag) {
            GET_LAW_LIST -> {

                // The cast checks only that data is a list or null, since element types are
                // erased; a null data posts null.
                _lawList.postValue(data as (List<QuestionCollectBean>?))
            }
        }
    }

    override fun failed(tag: String?, code: String?, msg: String?) {
        when (tag) {
            GET_LAW_LIST -> {
                errorMsg_.postValue(BaseErrorBean(tag, code, msg))
            }
        }
    }

    companion object {
        const val GET_LAW_LIST = "getLawList"
    }

    fun loadLawList() {
        model.getLawList(GET_LAW_LIST)
    }
}
