/*
 * Backs a study screen built on StudyCommonViewModel. Tips and the tip-button flag return through
 * the tag-based success callback. Filter info is an Rx chain subscribed here directly, so its
 * result goes to filterInfo and its error goes to the shared error LiveData under FILTER_INFO.
 */
package com.example.pklibrary.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.example.pklibrary.bean.BaseErrorBean
import com.example.pklibrary.bean.PointYearsBean
import com.example.pklibrary.bean.StudyFilterInfoBean
import com.example.pklibrary.model.StudyActivityModel
import com.example.pklibrary.utils.RxUtils

class StudyActivityViewModel(application: Application) : StudyCommonViewModel<StudyActivityModel>(application) {

    override fun getDataModel(): StudyActivityModel {
        return StudyActivityModel()
    }

    /**
     * Tips may be null and are posted as they are; a SHOW_TIP_BTN result is cast to Boolean.
     */
    override fun success(tag: String?, data: Any?) {
        when(tag){
            GET_TIPS_DATA->{
                tips_.postValue(data as List<PointYearsBean>?)
            }
            SHOW_TIP_BTN->{
                showTipBtn_.postValue(data as Boolean)
            }
        }
    }

    override fun failed(tag: String?, code: String?, msg: String?) {
    }

    fun getFilterInfo(zhishiId: String){
        val observable = getModel().getFilterInfo(zhishiId)
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.bindToLifecycle(lifecycleProvider))
            .compose(RxUtils.baseRes2ObjTransformer())
        observable.subscribe({
            // Prepend the mock-exam entry, then keep only years that have passes
            val dto = StudyFilterInfoBean.YearListDTO().apply {
                year = "MN"
                passesNum = it.mnCount
            }
            // For example, with mnCount 5 and years 2020 with 3 passes and 2019 with 0, the list
            // becomes MN with 5, then 2020 with 3. With mnCount 0, the MN entry is dropped as
            // well.
            it.yearList.add(0, dto)
            it.yearList = it.yearList.filter {
                it.passesNum > 0
            }
            filterInfo.postValue(it)
        }, {
            getErrorMsg_().postValue(BaseErrorBean(FILTER_INFO, msg = it.message))
        })
    }

    fun getKnowYear(zhishiId: String) {
        getModel().getKnowYear(GET_TIPS_DATA, zhishiId)
    }

    /**
     * Public and mutable, unlike the other LiveData here, and written only by getFilterInfo.
     */
    val filterInfo = MutableLiveData<StudyFilterInfoBean>()

    private val tips_ = MutableLiveData<List<PointYearsBean>>()
    val tips: LiveData<List<PointYearsBean>> = tips_

    private val showTipBtn_ = MutableLiveData<Boolean>()
    val showTipBtn: LiveData<Boolean> = showTipBtn_

    companion object {
        const val GET_TIPS_DATA = "getTipsData"
        const val SHOW_TIP_BTN = "showTipBtn"
        const val FILTER_INFO = "filter_info"
    }
}
