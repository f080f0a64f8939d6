/*
 * Loads the laws-and-regulations entries for one law id. getListData hands the request to the
 * model under the GET_LIST_DATA tag, and success matches that same tag to publish the returned
 * list through listData.
 */
package com.example.pklibrary.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.example.pklibrary.base.BaseViewModel
import com.example.pklibrary.bean.LawsAndRegulationsBean
import com.example.pklibrary.model.LawsAndRegulationsModel

class LawsAndRegulationsViewModel(application: Application) : BaseViewModel<LawsAndRegulationsModel>(application) {
    companion object {
        const val GET_LIST_DATA = "get_list_data"
    }

    private val listData_ = MutableLiveData<List<LawsAndRegulationsBean>>()
    val listData: LiveData<List<LawsAndRegulationsBean>> = listData_
    /*********************************************************************
     * 覆写回调方法
     */
    override fun getDataModel(): LawsAndRegulationsModel {
        return LawsAndRegulationsModel()
    }

    override fun success(tag: String?, data: Any?) {
        if (GET_LIST_DATA == tag) {
            // A null result passes through the nullable cast and is posted as null, so observers
            // of listData must handle an empty value.
            listData_.postValue(data as List<LawsAndRegulationsBean>?)
        }
    }

    override fun failed(tag: String?, code: String?, msg: String?) {}

    /*********************************************************************
     * viewModel结构体
     */
    fun getListData(lawId: String) {
        model.getListData(GET_LIST_DATA, lawId)
    }

}
