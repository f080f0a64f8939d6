/*
 * Loads one page of orders through OrderListActivityModel and exposes the result as read-only
 * LiveData. getOrderList starts the request, and the success callback publishes whatever comes
 * back.
 */
package com.example.pklibrary.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.example.pklibrary.base.BaseViewModel
import com.example.pklibrary.bean.OrderBean
import com.example.pklibrary.model.OrderListActivityModel

class OrderListActivityViewModel(application: Application) :
    BaseViewModel<OrderListActivityModel>(application) {

    private val orderList_ = MutableLiveData<List<OrderBean>>()
    val orderList: LiveData<List<OrderBean>> = orderList_

    override fun getDataModel(): OrderListActivityModel {
        return OrderListActivityModel()
    }

    override fun success(tag: String?, data: Any?) {
        // Every success reply is posted whatever its tag, because getOrderList is the only request
        // in this class. Null data posts null, and a value that is not a list throws
        // ClassCastException.
        orderList_.postValue(data as List<OrderBean>?)
    }

    override fun failed(tag: String?, code: String?, msg: String?) {
    }

    fun getOrderList(pageNo: Int, pageSize: Int) {
        getModel().getOrderList("", pageNo, pageSize)
    }
}
