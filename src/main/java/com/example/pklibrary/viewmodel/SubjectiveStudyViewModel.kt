/*
 * Loads subjective-exam items, exam logs and study records for a chapter and publishes each into
 * its own public MutableLiveData. All three loads build the same Rx chain from the model. First
 * the chain assigns threads, then it unwraps the base response by its result code, then it binds
 * to the lifecycle provider. Only the unwrapped payload reaches onNext. These loads subscribe
 * directly, so the tag-based success and failed overrides play no part in them. Errors from the
 * item and record loads go to the base class's errorMsg_. Errors from the log load show a toast
 * instead. formatData turns a log list into display text.
 */
package com.example.pklibrary.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.example.pklibrary.PkApplication
import com.example.pklibrary.base.BaseViewModel
import com.example.pklibrary.bean.BaseErrorBean
import com.example.pklibrary.bean.SubjectiveStudyItemBean
import com.example.pklibrary.bean.SubjectiveStudyLogBean
import com.example.pklibrary.bean.SubjectiveStudyRecordBean
import com.example.pklibrary.model.KnowledgeSubjectiveModel
import com.example.pklibrary.utils.RxUtils
import com.example.pklibrary.utils.ToastUtils

class SubjectiveStudyViewModel(application: Application) :
    BaseViewModel<KnowledgeSubjectiveModel>(application) {

    val examItemLiveData = MutableLiveData<List<SubjectiveStudyItemBean>>()
    val examLogLiveData = MutableLiveData<ArrayList<SubjectiveStudyLogBean>>()
    val studyRecordLiveData=MutableLiveData<List<SubjectiveStudyRecordBean>>()

    override fun getDataModel(): KnowledgeSubjectiveModel {
        return KnowledgeSubjectiveModel()
    }

    override fun failed(tag: String?, code: String?, msg: String?) {

    }

    override fun success(tag: String?, data: Any?) {

    }

    fun getSubjectiveExamItem(chapterId: String) {
        model.getSubjectiveExamItem(chapterId)
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.baseRes2ObjTransformer())
            .compose(RxUtils.bindToLifecycle(lifecycleProvider))
            .subscribe({
                examItemLiveData.postValue(it)
            }, {
                // Only the throwable's message is kept; the first two BaseErrorBean fields are
                // left null.
                errorMsg_.postValue(BaseErrorBean(null, null, it.message))
            })
    }

    fun getSubjectiveExamLog(chapterId: String) {
        model.getSubjectiveExamLog(chapterId)
            .compose(RxUtils.schedulersTransformer())/*分配线程*/
            .compose(RxUtils.baseRes2ObjTransformer())/*根据返回的 code 是否是成功的 code ，判断接下来的回调*/
            .compose(RxUtils.bindToLifecycle(lifecycleProvider))/*感知生命周期*/
            .subscribe({
                examLogLiveData.postValue(it)
            }, {
                // The !! throws if the application instance is null when the error arrives.
                ToastUtils.showShortToast(PkApplication.getInstance()!!, it.message)
            })
    }

    /**
     * Each entry adds year, "出现", passesNum, "次。" with no other separator. For example, entries
     * (2019, 2) and (2020, 1) give "2019出现2次。2020出现1次。". A null or empty list returns an empty
     * string.
     */
    fun formatData(list: List<SubjectiveStudyLogBean>?): String {
        val builder = StringBuilder()
        list?.forEach {
            builder.append("${it.year}出现${it.passesNum}次。")
        }
        return builder.toString()
    }

    fun getSubjectiveRecord(chapterId: String) {
        model.getSubjectiveRecord(chapterId)
            .compose(RxUtils.schedulersTransformer())/*分配线程*/
            .compose(RxUtils.baseRes2ObjTransformer())/*根据返回的 code 是否是成功的 code ，判断接下来的回调*/
            .compose(RxUtils.bindToLifecycle(lifecycleProvider))/*感知生命周期*/
            .subscribe({
                studyRecordLiveData.postValue(it)
            }, {
                errorMsg_.postValue(BaseErrorBean(null, null, it.message))
            })
    }
}
