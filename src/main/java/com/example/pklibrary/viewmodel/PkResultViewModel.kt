/*
 * Fetches pages of result entries through PkResultModel. Each request is tagged with LIST_RESULT,
 * so the callbacks can recognise the reply and publish it on resultList.
 */
package com.example.pklibrary.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.example.pklibrary.base.BaseViewModel
import com.example.pklibrary.bean.PkResultListBean
import com.example.pklibrary.model.PkResultModel

class PkResultViewModel(application: Application) :
    BaseViewModel<PkResultModel>(application) {

    private val resultList_ = MutableLiveData<List<PkResultListBean>>()
    val resultList: LiveData<List<PkResultListBean>> = resultList_

    override fun getDataModel(): PkResultModel {
        return PkResultModel()
    }

    override fun success(tag: String?, data: Any?) {
        // Replies with any other tag are ignored, so only requests started by getResultList reach
        // resultList.
        if (tag == LIST_RESULT) {
            resultList_.postValue(data as List<PkResultListBean>)
        }
    }

    override fun failed(tag: String?, code: String?, msg: String?) {
        if (tag == LIST_RESULT) {
            // Posting null on failure lets observers tell a failed load apart from a list that
            // arrived.
            resultList_.postValue(null)
        }
    }

    fun getResultList(pageNum: Int, pageSize: Int) {
        getModel().getResultList(LIST_RESULT, pageNum, pageSize)
    }

    companion object {
        const val LIST_RESULT = "getResultList"
    }
}
