/*
 * Queries a payment result by order number through WxPayModel. A null or empty number goes
 * straight to failed with code "0" and the model is not called; both callbacks here are empty.
 */
package com.example.pklibrary.viewmodel

import android.app.Application
import com.example.pklibrary.base.BaseViewModel
import com.example.pklibrary.wxapi.WxPayModel

class ActivityPayResultViewModel(application: Application) : BaseViewModel<WxPayModel>(application) {

    override fun getDataModel() = WxPayModel()

    override fun success(tag: String?, data: Any?) {
    }

    fun payQuery(orderNo: String?) {
        if (orderNo.isNullOrEmpty()) {
            failed(QUERY_PAY_RESULT, "0", "暂无订单信息")
        } else {
            getModel().payQuery(QUERY_PAY_RESULT, orderNo)
        }
    }

    override fun failed(tag: String?, code: String?, msg: String?) {

    }

    companion object {
        const val QUERY_PAY_RESULT = "payQuery"
    }
}
