/*
 * Supplies paged coupon data and a time formatter. getCouponList builds a form body from type,
 * page number and page size, sends it through DFServiceApi and returns the stream to the caller,
 * unlike the other view models, which post to LiveData.
 */
package com.example.pklibrary.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.example.pklibrary.base.BaseViewModel
import com.example.pklibrary.base.DFServiceApi
import com.example.pklibrary.base.SimpleBaseModel
import com.example.pklibrary.bean.BaseErrorBean
import com.example.pklibrary.bean.CouponListBean
import com.example.pklibrary.bean.LawBean
import com.example.pklibrary.fkBase.http.HttpClient
import com.example.pklibrary.utils.ParamsUtils
import com.example.pklibrary.utils.RxUtils

import io.reactivex.Observable

import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap

class CouponListViewModel(application: Application) :
    BaseViewModel<SimpleBaseModel>(application) {

    override fun getDataModel(): SimpleBaseModel {
        return SimpleBaseModel()
    }

    override fun success(tag: String?, data: Any?) {
    }

    override fun failed(tag: String?, code: String?, msg: String?) {
    }

    val beanLiveData = MutableLiveData<List<LawBean>>()
    val errorData = MutableLiveData<BaseErrorBean>()

    /**
     * Callers own the subscription and its error handling; each unwrapped payload is put into a
     * fresh CouponListBean as its data field, so one response yields one bean.
     */
    fun getCouponList(type: String, pageNum: Int, pageSize: Int): Observable<CouponListBean> {
        val params: MutableMap<String, Any?> = HashMap()
        params["type"] = type
        params["pageNum"] = pageNum
        params["pageSize"] = pageSize
        return HttpClient.getIns().create(
            DFServiceApi::class.java
        )
            .getCouponList(ParamsUtils.getFormBodyParam(params))
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.bindToLifecycle(lifecycleProvider))
            .compose(RxUtils.baseRes2ObjTransformer())
            .flatMap {
                Observable.just(CouponListBean().apply {
                    data = it
                })
            }
    }


    /**
     * Expects epoch milliseconds and formats in the device's default time zone, writing year,
     * month and day with Chinese unit characters, then 24-hour hours and minutes.
     */
    fun formatTime(time: Long): String {
        val sdf = SimpleDateFormat("yyyy年MM月dd日 HH:mm")
        return sdf.format(Date(time))
    }
}
