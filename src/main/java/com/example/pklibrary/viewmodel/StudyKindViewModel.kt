/*
 * Exposes study data to observers as read-only LiveData. Three loads pass a tag string to the
 * model. The model reports back through success(), which routes each result by tag into its
 * private MutableLiveData. getReciteInfo instead subscribes to an Rx stream from the model and
 * posts into a public mutable LiveData.
 */
package com.example.pklibrary.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.example.pklibrary.base.BaseViewModel
import com.example.pklibrary.bean.DyBean
import com.example.pklibrary.bean.LearnListBean
import com.example.pklibrary.bean.VideoAndHandout
import com.example.pklibrary.model.StudyKindModel
import com.example.pklibrary.utils.RxUtils

class StudyKindViewModel(application: Application) : BaseViewModel<StudyKindModel>(application) {
    /**
     * These tags are passed by the load methods below, and success() switches on them, so each
     * pair must stay spelled the same.
     */
    companion object {
        const val GET_LEARN_LIST = "getLearnList"
        const val GET_DY_DATA = "getDyData"
        const val GET_PDF_HANDOUT = "getPdfHandout"
    }

    private val learnList_ = MutableLiveData<List<LearnListBean>>()
    val learnList: LiveData<List<LearnListBean>> = learnList_

    private val dyData_ = MutableLiveData<DyBean>()
    val dyData: LiveData<DyBean> = dyData_

    private val pdf_ = MutableLiveData<VideoAndHandout>()
    val pdf: LiveData<VideoAndHandout> = pdf_
    override fun getDataModel(): StudyKindModel {
        return StudyKindModel()
    }

    /**
     * postValue lets the model call back off the main thread. A tag not listed here falls through
     * the when and posts nothing.
     */
    override fun success(tag: String?, data: Any?) {
        when (tag) {
            // The list cast accepts null. The DyBean and VideoAndHandout casts are non-null, so a
            // null payload for those tags throws instead of posting.
            GET_LEARN_LIST -> learnList_.postValue(data as List<LearnListBean>?)
            GET_DY_DATA -> dyData_.postValue(data as DyBean)
            GET_PDF_HANDOUT -> pdf_.postValue(data as VideoAndHandout)
        }
    }

    override fun failed(tag: String?, code: String?, msg: String?) {

    }

    val reciteLiveData = MutableLiveData<String>()

    /**
     * Threads are assigned before the lifecycle binding. Only the response's data field reaches
     * reciteLiveData, and an error just prints its stack trace.
     */
    fun getReciteInfo(zhishiId: String) {
        model.getReciteInfo(zhishiId)
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.bindToLifecycle(lifecycleProvider))
            .subscribe({
                reciteLiveData.postValue(it.data)
            }, {
                it.printStackTrace()
            })
    }

    fun loadLearnList() {
        model.getLearnList(GET_LEARN_LIST)
    }

    fun loadDyData() {
        model.getDyData(GET_DY_DATA)
    }

    fun getPdfHandout(zhishiId: String) {
        model.getPdfHandout(GET_PDF_HANDOUT,zhishiId)
    }
}
