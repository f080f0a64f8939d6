/*
 * Loads the data behind a study screen from a StudyCommonModel and publishes it through LiveData
 * fields for the UI to observe. Each request goes through RxUtils' scheduler and lifecycle
 * transformers and posts its result with postValue. On failure it shows the error message as a
 * short toast. getInfoList is the central path: it zips four requests and marks entries without
 * content as hidden, then hands the list to resetInfoList and addInfo, which insert entries, name,
 * reorder and filter them.
 */
package com.example.pklibrary.viewmodel

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ObjectUtils
import com.example.pklibrary.PkApplication
import com.example.pklibrary.base.BaseViewModel
import com.example.pklibrary.bean.DyBean
import com.example.pklibrary.bean.InfoBean
import com.example.pklibrary.bean.StudyBean
import com.example.pklibrary.bean.VideoAndHandout
import com.example.pklibrary.model.StudyCommonModel
import com.example.pklibrary.utils.RxUtils
import com.example.pklibrary.utils.ToastUtils
import io.reactivex.Observable
import io.reactivex.functions.Function4

abstract class StudyCommonViewModel<T : StudyCommonModel>(application: Application) :
    BaseViewModel<T>(application) {
    val infoList: MutableLiveData<List<InfoBean>?> = MutableLiveData()
    val hvInfoLiveData: MutableLiveData<VideoAndHandout> =
        MutableLiveData<VideoAndHandout>()
    val reciteLiveData: MutableLiveData<String?> = MutableLiveData<String?>()
    val dyData: MutableLiveData<DyBean> =
        MutableLiveData<DyBean>()
    val studyInfoLiveData: MutableLiveData<StudyBean> =
        MutableLiveData<StudyBean>()

    /**
     * Posts the StudyBean for the given knowledge, level and list type to studyInfoLiveData.
     */
    fun getStudyInfo(zhishiId: String, levelId: String?, listType: String?) {
        (model as StudyCommonModel).getStudyInfo(zhishiId,levelId,listType)
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.bindToLifecycleUtilDestroy(lifecycleProvider))
            .compose(RxUtils.baseRes2ObjTransformer<StudyBean>())
            .subscribe({ bean: StudyBean ->
                studyInfoLiveData.postValue(bean)
            }) { e: Throwable ->
                ToastUtils.showShortToast(
                    PkApplication.Companion.getInstance()!!,
                    e.message
                )
            }
    }

    fun getInfoList(zhishiId: String) {
        // zip waits until all four sources have emitted. An error in any of them fails the whole
        // chain, so only the toast appears and no LiveData here is updated.
        val observable = Observable.zip(
                (model as StudyCommonModel).getInfoList(),
                (model as StudyCommonModel).getReciteInfo(zhishiId),
                (model as StudyCommonModel).getHandoutVideoInfo(zhishiId),
                (model as StudyCommonModel).getMemoryList(zhishiId),
                Function4 { infoList:ArrayList<InfoBean>,reciteInfo:String,hvInfo:VideoAndHandout,memoryData:List<String> ->
                    for (bean in infoList) {
                        // A recite, video, handout, notes or mindmap entry is set to "hide" when
                        // its matching content is empty, so the final filter in resetInfoList
                        // drops it. Other entries keep their server value.
                        when (bean.code) {
                            "recite" -> if (TextUtils.isEmpty(reciteInfo)) {
                                bean.value = "hide"
                            }
                            "video" -> if (TextUtils.isEmpty(hvInfo.sjVideo)) {
                                bean.value = "hide"
                            }
                            "handout" -> if (TextUtils.isEmpty(hvInfo.handoutPdf)) {
                                bean.value = "hide"
                            }
                            "notes" -> if (hvInfo.xbbj.isNullOrEmpty()) {
                                bean.value = "hide"
                            }
                            "mindmap" -> if (hvInfo.swdt.isNullOrEmpty()) {
                                bean.value = "hide"
                            }
                            else -> {}
                        }
                    }
                    // Both are posted inside the combiner, before infoList is posted in the
                    // subscriber.
                    reciteLiveData.postValue(reciteInfo)
                    hvInfoLiveData.postValue(hvInfo)
                    // The memory entry is added only when the memory list is non-empty.
                    resetInfoList(infoList, !ObjectUtils.isEmpty(memoryData))
                })
        observable
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.bindToLifecycleUtilDestroy(lifecycleProvider))
            .subscribe({ infoList: List<InfoBean> ->
                this.infoList.postValue(infoList)
            }) { e: Throwable ->
                ToastUtils.showShortToast(
                    PkApplication.Companion.getInstance()!!,
                    e.message
                )
            }
    }


    /**
     * Changes the passed list in place and returns a separate, filtered list.
     */
    fun resetInfoList(infos: ArrayList<InfoBean>, addMemory: Boolean): List<InfoBean> {
        val infoList = addInfo(infos, addMemory)
        for (bean in infoList) {
            when (bean.code) {
                "video" -> bean.name = "名师课堂"
                "mentoring" -> bean.name = "学习群"
                "article" -> bean.name = "相关法条"
                "baidu" -> bean.name = "网络资源"
                "know" -> bean.name = "答疑库"
                "handout" -> bean.name = "配套讲义"
                "recite" -> bean.name = "背诵精华"
                "choice" -> bean.name = "选择题"
                "mindmap" -> bean.name = "思维导图"
                "notes" -> bean.name = "学霸笔记"
                "memory" -> bean.name = "盲点记忆"
                else -> {}
            }
        }
        // Moves mentoring to second-to-last and article to third-to-last. For [a, mentoring,
        // article, b, c], the first move gives [a, article, b, mentoring, c] and the second gives
        // [a, b, article, mentoring, c]. If mentoring is absent, [0] throws and both moves are
        // skipped.
        try {
            val learnGroup =
                infoList.filter { it.code == "mentoring" }[0]
            infoList.remove(learnGroup)
            infoList.add(infoList.size - 1, learnGroup)

            val xgfl = infoList.filter { it.code == "article" }[0]
            infoList.remove(xgfl)
            infoList.add(infoList.size - 2, xgfl)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Only entries whose value is exactly "show" remain.
        return infoList.filter { it.value == "show" }
    }

    /**
     * Inserts "choice" at index 4, then, if addMemory, "memory" at the same index, so memory ends
     * at 4 and choice at 5. With fewer than four entries, add throws and the list is returned
     * without either entry.
     */
    fun addInfo(list: ArrayList<InfoBean>, addMemory: Boolean): ArrayList<InfoBean> {
        try {
            val info4 = InfoBean()
            info4.code = "choice"
            info4.value = "show"
            list.add(4, info4)
            if (addMemory) {
                val infoMemory = InfoBean()
                infoMemory.code = "memory"
                infoMemory.value = "show"
                list.add(4, infoMemory)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return list
    }

    /**
     * Posts the DyBean to dyData.
     */
    fun loadDyData() {
        (model as StudyCommonModel).getDyData()
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.bindToLifecycleUtilDestroy(lifecycleProvider))
            .compose(RxUtils.baseRes2ObjTransformer<DyBean>())
            .subscribe({ bean: DyBean ->
                dyData.postValue(bean)
            }) { e: Throwable ->
                ToastUtils.showShortToast(
                    PkApplication.Companion.getInstance()!!,
                    e.message
                )
            }
    }

    /**
     * This request is not bound to the lifecycle. Its result is ignored and an error is only
     * printed, never shown to the user.
     */
    fun saveKnowledgeId(zhishiId: String) {
        (model as StudyCommonModel).saveKnowledgeId(zhishiId)
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.baseRes2ObjTransformer<String>())
            .subscribe({ bean: String ->
                println()
            }) { obj: Throwable -> obj.printStackTrace() }
    }
}
