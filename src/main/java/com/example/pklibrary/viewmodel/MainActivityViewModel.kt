/*
 * Handles the main screen's version check and yearly assessment. checkVersion goes through the
 * tag-based success callback into version. isYearAssessEnable and yearAssess instead subscribe
 * directly to model streams passed through the RxUtils scheduler and response transformers, and
 * their errors are only printed.
 */
package com.example.pklibrary.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.example.pklibrary.base.BaseViewModel
import com.example.pklibrary.bean.UpgradeEntity
import com.example.pklibrary.model.MainActivityModel
import com.example.pklibrary.utils.RxUtils

class MainActivityViewModel(application: Application) : BaseViewModel<MainActivityModel>(application) {
    companion object {
        const val CHECK_VERSION = "checkVersion"
    }

    private val version_ = MutableLiveData<UpgradeEntity>()
    val version: LiveData<UpgradeEntity> = version_

    /*********************************************************************
     * viewModel结构体
     */
    override fun getDataModel(): MainActivityModel {
        return MainActivityModel()
    }

    /*********************************************************************
     * 覆写回调方法
     */
    override fun success(tag: String?, data: Any?) {
        // The tag check keeps responses for any other tag out of version.
        if (CHECK_VERSION == tag) {
            val entity = data as UpgradeEntity?
            version_.postValue(entity)
        }
    }

    override fun failed(tag: String?, code: String?, msg: String?) {}
    fun checkVersion() {
        model.checkVersion(CHECK_VERSION)
    }

    /**
     * Exposed by getYearAssessLiveData as this mutable instance itself, not as a read-only
     * LiveData view.
     */
    private val yearAssessLiveData = MutableLiveData<String>()

    fun getYearAssessLiveData() = yearAssessLiveData

    fun isYearAssessEnable() {
        model.isYearAssessEnable()
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.baseRes2ObjTransformer())
            .subscribe({
                // Only the value "1" is posted, so yearAssessLiveData does not change for any
                // other result.
                if ("1" == it) {
                    yearAssessLiveData.postValue(it)
                }
            }, {
                it.printStackTrace()
            })
    }

    /**
     * The result is ignored and only errors are printed, so callers get no signal when the call
     * completes.
     */
    fun yearAssess(info: String) {
        model.yearAssess(info)
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.baseRes2ObjTransformer())
            .subscribe({

            }, {
                it.printStackTrace()
            })
    }
}
