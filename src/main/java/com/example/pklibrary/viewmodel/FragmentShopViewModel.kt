/*
 * Loads shop entries for the shop fragment and posts them to homeData. Both requests use an empty
 * tag, and success ignores the tag, so any successful result is cast to a list of HomeShopBean and
 * posted. Failures are dropped and post nothing.
 */
package com.example.pklibrary.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.example.pklibrary.base.BaseViewModel
import com.example.pklibrary.bean.HomeShopBean
import com.example.pklibrary.model.FragmentShopModel

class FragmentShopViewModel(application: Application) : BaseViewModel<FragmentShopModel>(application) {

    private val _homeData = MutableLiveData<List<HomeShopBean>>()
    val homeData: LiveData<List<HomeShopBean>> = _homeData


    override fun getDataModel(): FragmentShopModel {
        return FragmentShopModel()
    }

    override fun success(tag: String?, data: Any?) {
        _homeData.postValue(data as List<HomeShopBean>?)
    }

    override fun failed(tag: String?, code: String?, msg: String?) {
    }

    fun getShopList(pageNo: Int, pageSize: Int) {
        getModel().getShopList("", pageNo, pageSize)
    }

    fun getlxdhData() {
        getModel().getlxdhData("")
    }
}
