/*
 * Connects a model's request outcomes to a ViewModel. At construction it obtains the model from
 * getDataModel() and registers itself as that model's callback. success_ and failed_ therefore
 * arrive from the model and are forwarded to the subclass hooks success and failed. Failures are
 * also posted to errorMsg_ for observers.
 */
package com.example.pklibrary.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.example.pklibrary.bean.BaseErrorBean
import com.example.pklibrary.interfac.CallBack
import com.trello.rxlifecycle2.LifecycleProvider
import java.lang.ref.WeakReference

/**
 * ViewModel基类.
 */
abstract class BaseViewModel<M : BaseModel>(application: Application) : AndroidViewModel(application), CallBack {

    // Subclasses read errorMsg_, model and the lifecycle provider both as properties and through
    // their getters.
    @get:JvmName("errorMsg__")
    val errorMsg_ = MutableLiveData<BaseErrorBean>()
    fun getErrorMsg_() = errorMsg_
    val errorMsg: LiveData<BaseErrorBean> = errorMsg_

    @get:JvmName("model_")
    protected var model: M = getDataModel()
    protected fun getModel(): M = model
    private lateinit var lifecycle: WeakReference<LifecycleProvider<Any>>

    /**
     * Runs after the model property initializer, so the model returned by getDataModel() is the
     * one that receives this listener.
     */
    init {
        model.setCallBackListener(this)
    }

    override fun success_(tag: String?, data: Any?) {
        success(tag, data)
    }

    override fun failed_(tag: String?, code: String?, msg: String?) {
        // postValue accepts calls from OkHttp's worker thread; observers of errorMsg receive the
        // error later on the main thread.
        errorMsg_.postValue(BaseErrorBean(tag, code, msg))
        failed(tag, code, msg)
    }

    @Suppress("UNCHECKED_CAST")
    open fun injectLifecycleProvider(lifecycle: LifecycleProvider<Any>) {
        this.lifecycle = WeakReference(lifecycle)
    }

    /**
     * Precondition: injectLifecycleProvider must run first, or the lateinit read throws; once the
     * weakly held provider is collected, the !! throws instead.
     */
    open fun getLifecycleProvider(): LifecycleProvider<Any> = lifecycle.get()!!
    @get:JvmName("lifecycleProvider_")
    val lifecycleProvider: LifecycleProvider<Any> get() = getLifecycleProvider()

    protected abstract fun success(tag:String?, data: Any?)

    protected abstract fun failed(tag:String?, code: String?, msg: String?)

    protected abstract fun getDataModel(): M
}
