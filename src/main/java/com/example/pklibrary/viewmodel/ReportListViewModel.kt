/*
 * Fetches report data through ReportListModel and publishes it as LiveData. getReportData sends
 * the request under the GET_REPORT_DATA tag, and the base class's success callback uses that tag
 * to route the result into reportList.
 */
package com.example.pklibrary.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.example.pklibrary.base.BaseViewModel
import com.example.pklibrary.bean.ReportListBean
import com.example.pklibrary.model.ReportListModel

class ReportListViewModel(application: Application) : BaseViewModel<ReportListModel>(application) {

    private val reportList_ = MutableLiveData<ReportListBean>()
    var reportList: LiveData<ReportListBean> = reportList_


    override fun getDataModel(): ReportListModel {
        return ReportListModel()
    }

    /**
     * Only a result tagged GET_REPORT_DATA is posted, and it is cast unchecked to ReportListBean.
     * failed does nothing, so observers see no change when a request fails.
     */
    override fun success(tag: String?, data: Any?) {
        when (tag) {
            GET_REPORT_DATA->{
                reportList_.postValue(data as ReportListBean)
            }
        }
    }

    override fun failed(tag: String?, code: String?, msg: String?) {
    }

    fun getReportData(type: String, zhshiId: String) {
        getModel().getReportData(GET_REPORT_DATA, type, zhshiId)
    }

    companion object {
        const val GET_REPORT_DATA = "getReportData"
    }
}
