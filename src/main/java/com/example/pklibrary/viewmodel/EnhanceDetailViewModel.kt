/*
 * Loads a law's knowledge or chapter id lists, or the details of one item, from EnhanceMemoryModel
 * and publishes the results through LiveData for observers. Each fetch runs the model's observable
 * through three RxUtils transformers, for threading, for lifecycle binding and for unwrapping the
 * response, before posting to a LiveData. Failures from those fetches go to errorData. markLatest
 * uses the same chain without lifecycle binding. checkStr is a standalone regex helper.
 */
package com.example.pklibrary.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.example.pklibrary.base.BaseViewModel
import com.example.pklibrary.bean.BaseErrorBean
import com.example.pklibrary.bean.DetailInfoBean
import com.example.pklibrary.model.EnhanceMemoryModel
import com.example.pklibrary.utils.RxUtils

import java.util.LinkedHashMap
import java.util.regex.Pattern

class EnhanceDetailViewModel(application: Application) : BaseViewModel<EnhanceMemoryModel>(application) {

    /**
     * Shared by getKnowledgeIds and getChapterIds, so observers see whichever list was posted
     * last.
     */
    val idsLiveData = MutableLiveData<List<String>>()
    val detailInfo = MutableLiveData<DetailInfoBean>()
    val errorData = MutableLiveData<BaseErrorBean>()
    override fun getDataModel(): EnhanceMemoryModel {
        return EnhanceMemoryModel()
    }

    fun getKnowledgeIds(lawId: String) {
        getModel().getKnowledgeIds(lawId).compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.baseRes2ObjTransformer())
                .subscribe({
                    idsLiveData.postValue(it)
                }, {
                    // The throwable's message may be null, so the posted error may carry no text.
                    errorData.postValue(BaseErrorBean(msg = it.message))
                })
    }

    fun getChapterIds(lawId: String) {
        getModel().getChapterIds(lawId).compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.baseRes2ObjTransformer())
                .subscribe({
                    idsLiveData.postValue(it)
                }, {
                    errorData.postValue(BaseErrorBean(msg = it.message))
                })
    }

    fun getDetailInfo(id: String) {
        getModel().getDetailInfo(id).compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.baseRes2ObjTransformer())
                .subscribe({
                    // Only the first element of the unwrapped list is published; the rest are
                    // dropped.
                    detailInfo.postValue(it[0])
                }, {
                    errorData.postValue(BaseErrorBean(msg = it.message))
                })
    }

    // Fire-and-forget: both the result and any error are ignored.
    fun markLatest(id: String, levelId: String, lawId: String, type: Int) {
        getModel().markLatest(id, levelId, lawId, type).compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.baseRes2ObjTransformer())
                .subscribe({
                }, {

                })
    }

    // Maps the start index of every "{...}" placeholder in the text to the placeholder itself.
    fun checkStr(text: String): MutableMap<Int, String> {
        // The lazy `.*?` stops at the first closing brace, so "a{x}b{y}" gives {1="{x}", 5="{y}"}.
        // `.` does not match line breaks, so a placeholder split across lines is not found.
        val reg = "\\{.*?\\}"
        val pattern = Pattern.compile(reg)
        val matcher = pattern.matcher(text)
        // LinkedHashMap keeps entries in the order they were found, which is ascending start
        // index.
        val map = LinkedHashMap<Int, String>()
        while (matcher.find()) {
            val start = matcher.start()
            val group = matcher.group()
            map[start] = group
        }
        return map
    }

    override fun success(tag: String?, data: Any?) {
    }

    override fun failed(tag: String?, code: String?, msg: String?) {
    }
}
