/*
 * Each public method starts one Rx chain from AcquireModel and posts the result to its own
 * LiveData field, which the screen observes. Each chain goes through the scheduler transformer, is
 * tied to lifecycleProvider, and then, except in bindPhone, goes through a response transformer.
 * Every chain's error branch posts the throwable's message to the shared errorMsg_, so failures
 * from different requests land in the same place. bindPhone skips the response transformer and
 * reads the message off the raw response instead.
 */
package com.example.pklibrary.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.example.pklibrary.base.BaseViewModel
import com.example.pklibrary.bean.AcquireBean
import com.example.pklibrary.bean.BaseErrorBean
import com.example.pklibrary.model.AcquireModel
import com.example.pklibrary.utils.RxUtils

/**
 * Invite screen (AcquireNewActivity, AcquireNewResultActivity): the invited users, the invite info,
 * the rules text, binding a referrer and claiming the reward. Each request posts its result to its
 * own LiveData; a failure goes to errorMsg.
 */
class AcquireViewModel(application: Application) : BaseViewModel<AcquireModel>(application) {

    /**
     * Supplies the model that every request method below calls.
     */
    override fun getDataModel(): AcquireModel {
        return AcquireModel()
    }

    /**
     * postValue may be called off the main thread. If two values are posted before the main thread
     * runs, observers see only the later one.
     */
    val acquireListLiveData = MutableLiveData<MutableList<AcquireBean>>()
    val infoLiveData = MutableLiveData<HashMap<String, String>>()
    val bindLiveData = MutableLiveData<String?>()
    val openLiveData = MutableLiveData<String?>()
    val rulerLiveData = MutableLiveData<String>()

    fun acquireList() {
        model.acquireList()
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.bindToLifecycle(lifecycleProvider))
            .compose(RxUtils.baseRes2ObjTransformer())
            .subscribe({
                // toMutableList copies the result into a new list, so the posted list is not the
                // response's own list.
                acquireListLiveData.postValue(it.toMutableList())
            }, {
                errorMsg_.postValue(BaseErrorBean(msg = it.message))
            })
    }

    fun acquireInfo() {
        model.acquireInfo()
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.bindToLifecycle(lifecycleProvider))
            .compose(RxUtils.baseRes2ObjTransformer())
            .subscribe({
                infoLiveData.postValue(it)
            }, {
                errorMsg_.postValue(BaseErrorBean(msg = it.message))
            })
    }

    fun getRulerInfo() {
        model.getRulerInfo()
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.bindToLifecycle(lifecycleProvider))
            .compose(RxUtils.baseRes2ObjTransformer())
            .subscribe({
                rulerLiveData.postValue(it)
            }, {
                errorMsg_.postValue(BaseErrorBean(msg = it.message))
            })
    }

    /**
     * The server's message is posted whatever the code, so the screen shows it and reloads.
     */
    fun bindPhone(phone: String) {
        model.bindPhone(phone)
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.bindToLifecycle(lifecycleProvider))
            .subscribe({
                // Posts it.message rather than any data, and posts it even when the message is
                // null.
                bindLiveData.postValue(it.message)
            }, {
                errorMsg_.postValue(BaseErrorBean(msg = it.message))
            })
    }

    /**
     * Only code "1" opens the result screen; the data may be null.
     */
    fun acquirePermission() {
        model.acquirePermission()
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.bindToLifecycle(lifecycleProvider))
            .compose(RxUtils.checkBeanResTransformer())
            .subscribe({
                openLiveData.postValue(it.data)
            }, {
                errorMsg_.postValue(BaseErrorBean(msg = it.message))
            })
    }

    /**
     * Left empty because these requests report through their subscribe callbacks, not through
     * success or failed.
     */
    override fun success(tag: String?, data: Any?) {
    }

    override fun failed(tag: String?, code: String?, msg: String?) {
    }
}
