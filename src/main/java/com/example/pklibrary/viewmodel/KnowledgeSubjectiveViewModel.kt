/*
 * Loads subjective-question knowledge for a law through an Rx chain. The success and failed
 * callbacks do nothing here. Each result is posted whole to pieCharData, regrouped into at most
 * two labelled sections for knowledgeList, and searched for the current chapter so the view can
 * scroll to it. Errors reach errorMsg_ as a BaseErrorBean carrying the throwable's message.
 */
package com.example.pklibrary.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.example.pklibrary.PkApplication
import com.example.pklibrary.base.BaseViewModel
import com.example.pklibrary.bean.BaseErrorBean
import com.example.pklibrary.bean.KnowledgeSubjectiveAdapterBean
import com.example.pklibrary.bean.KnowledgeSubjectiveBean
import com.example.pklibrary.model.KnowledgeSubjectiveModel
import com.example.pklibrary.utils.DensityUtil
import com.example.pklibrary.utils.RxUtils

class KnowledgeSubjectiveViewModel  constructor(application: Application) :
    BaseViewModel<KnowledgeSubjectiveModel>(application) {
    override fun getDataModel(): KnowledgeSubjectiveModel {
        return KnowledgeSubjectiveModel()
    }

    override fun failed(tag: String?, code: String?, msg: String?) {

    }

    override fun success(tag: String?, data: Any?) {

    }

    fun getDataList(lawId: String) {
        getModel().getSubjectiveKnowledge(lawId)
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.baseRes2ObjTransformer())
            .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
            .subscribe({data->
                pieCharData.postValue(data)
                // The scroll indexes are set before knowledgeList is posted, so observers reacting
                // to the list can read the offset.
                val formatData = formatData(data)
                setScrollPosition(data.chapterId,formatData)
                knowledgeList.postValue(formatData)
            }, {
                errorMsg_.postValue(BaseErrorBean(msg = it.message))
            })


    }
    val knowledgeList = MutableLiveData<List<KnowledgeSubjectiveAdapterBean>>()
    val pieCharData = MutableLiveData<KnowledgeSubjectiveBean>()
    /**
     * The order is fixed, and null or empty lists are skipped, so the result can be empty.
     */
    private fun formatData(subjectiveBean: KnowledgeSubjectiveBean) :  List<KnowledgeSubjectiveAdapterBean> {
        val data_ = ArrayList<KnowledgeSubjectiveAdapterBean>()
        if (!subjectiveBean.shouldMasterList.isNullOrEmpty()) {
            data_.add(KnowledgeSubjectiveAdapterBean().run {
                name = "要掌握"
                data = subjectiveBean.shouldMasterList
                this
            })
        }
        if (!subjectiveBean.understandList.isNullOrEmpty()) {
            data_.add(KnowledgeSubjectiveAdapterBean().run {
                name = "了解"
                data = subjectiveBean.understandList
                this
            })
        }
       return data_
    }

    /**
     * firstIndex stays -1 until a match is found. Neither index is reset between loads, so a later
     * load that finds no match keeps the old values.
     */
    var firstIndex = -1
    var secondIndex = 0
    fun setScrollPosition(chapterId: String?, list: List<KnowledgeSubjectiveAdapterBean>) {
        // A null chapterId leaves both indexes unchanged.
        if (chapterId == null) {
            return
        }
        list.forEachIndexed { outIndex, data ->
            data.data?.run {
                forEachIndexed { indexIn, secondData ->
                    if (secondData.chapterId == chapterId) {
                        firstIndex = outIndex
                        secondIndex = indexIn
                        // Non-local return from the inline forEachIndexed, so the first matching
                        // chapter wins.
                        return
                    }
                }
            }
        }
    }

    /**
     * Only secondIndex counts, at 70dp per row: index 3 gives 210dp in pixels. A match at index 0
     * gives the same 0 as no match.
     */
    fun getScrollByOffset(): Int {
        return if (secondIndex != 0) {
            val dp2px = DensityUtil.dp2px(PkApplication.instance!!, 70f)
            secondIndex * dp2px
        } else {
            0
        }
    }

}
