/*
 * Drives a companion image flow through direct DFServiceApi calls instead of the model's tagged
 * callbacks, which is why success and failed are empty. generateCompanion sends a prompt,
 * publishes the returned task id and then fetches that task's result once. saveData and reset are
 * separate calls. Each request reports through its own LiveData, and every failure posts only the
 * throwable's message to errorMsg_.
 */
package com.example.pklibrary.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.example.pklibrary.base.BaseViewModel
import com.example.pklibrary.base.DFServiceApi
import com.example.pklibrary.base.SimpleBaseModel
import com.example.pklibrary.bean.BaseErrorBean
import com.example.pklibrary.fkBase.http.HttpClient
import com.example.pklibrary.utils.ParamsUtils
import com.example.pklibrary.utils.RxUtils

import java.util.HashMap

class CompanionViewModel(application: Application) :
    BaseViewModel<SimpleBaseModel>(application) {

    override fun getDataModel(): SimpleBaseModel {
        return SimpleBaseModel()
    }

    override fun success(tag: String?, data: Any?) {
    }

    override fun failed(tag: String?, code: String?, msg: String?) {
    }

    /**
     * Holds what getCompanion returns for a task id.
     */
    val generateLiveData = MutableLiveData<String>()
    val taskLiveData = MutableLiveData<String>()
    /**
     * Receives the url passed to saveData, not anything from the response.
     */
    val saveLiveData = MutableLiveData<String>()
    val resetLiveData = MutableLiveData<String>()


    fun generateCompanion(content: String) {
        val params: MutableMap<String, Any?> = HashMap()
        params["prompt"] = content

        HttpClient.getIns().create(
            DFServiceApi::class.java
        )
            .generateCompanion(ParamsUtils.getFormBodyParam(params))
            .compose(RxUtils.transformerCombine(lifecycleProvider))
            .subscribe({

                // The response string serves as the task id: it is published first, then passed to
                // getCompanion for a single fetch with no retry or polling.
                taskLiveData.postValue(it)
                getCompanion(it)
            }, {
                errorMsg_.postValue(BaseErrorBean(msg = it.message))
            })
    }

    /**
     * Can also be called directly with a known task id; its result lands in generateLiveData
     * whoever calls it.
     */
    fun getCompanion(taskId: String) {
        val params: MutableMap<String, Any?> = HashMap()
        params["taskId"] = taskId

        HttpClient.getIns().create(
            DFServiceApi::class.java
        )
            .getCompanion(ParamsUtils.getFormBodyParam(params))
            .compose(RxUtils.transformerCombine(lifecycleProvider))
            .subscribe({
                generateLiveData.postValue(it)
            }, {
                errorMsg_.postValue(BaseErrorBean(msg = it.message))
            })
    }

    fun saveData(url: String) {
        val params: MutableMap<String, Any?> = HashMap()
        params["imageId"] = url
        HttpClient.getIns().create(
            DFServiceApi::class.java
        )
            .saveCompanion(ParamsUtils.getFormBodyParam(params))
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.bindToLifecycleUtilDestroy(lifecycleProvider))
            .subscribe({
                saveLiveData.postValue(url)
            }, {
                errorMsg_.postValue(BaseErrorBean(msg = it.message))
            })
    }


    /**
     * Unlike saveData, the response goes through baseRes2ObjTransformer before its value is posted
     * to resetLiveData.
     */
    fun reset() {
        HttpClient.getIns().create(
            DFServiceApi::class.java
        )
            .reset()
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.bindToLifecycleUtilDestroy(lifecycleProvider))
            .compose(RxUtils.baseRes2ObjTransformer())
            .subscribe({
                resetLiveData.postValue(it)
            }, {
                errorMsg_.postValue(BaseErrorBean(msg = it.message))
            })
    }


}
