/*
 * Sends activation-code, system-message, message-detail, read-marking and jhjl requests through
 * ActivityJhModel, each with a tag constant, and success(tag, data) routes each tagged payload to
 * its own MutableLiveData. The random-test methods skip the tag path and build Rx chains directly:
 * switch schedulers, bind to lifecycleProvider, then unwrap the base response. failed is empty, so
 * tagged errors cause no update here.
 */
package com.example.pklibrary.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.example.pklibrary.base.BaseViewModel
import com.example.pklibrary.bean.AiAnswerDetailsBean
import com.example.pklibrary.bean.JhjlBean
import com.example.pklibrary.bean.MessageListBean
import com.example.pklibrary.bean.SystemDetailsBean
import com.example.pklibrary.bean.SystemMessageBean
import com.example.pklibrary.model.ActivityJhModel
import com.example.pklibrary.utils.RxUtils
import io.reactivex.Observable

class ActivityJhViewModel(application: Application) : BaseViewModel<ActivityJhModel>(application) {

    /**
     * Tags sent with each model request and matched in success; a duplicate value would always
     * land in the first matching branch of the when.
     */
    companion object {
        const val JH_ACTIVATION_CODE = "jh_activation_code"
        const val GET_SYSTEM_MESSAGE_LIST = "getSystemMessage"
        const val GET_SYSTEM_DETAILS = "getSystemDetails"
        const val GET_JHJL_DATA_LIST = "getJhjlData"
        const val READ_ALL_MSG = "READ_ALL_MSG"
    }

    override fun getDataModel() = ActivityJhModel()

    private val _jhm = MutableLiveData<AiAnswerDetailsBean>()
    val jhm: LiveData<AiAnswerDetailsBean> = _jhm

    private val _systemMessage = MutableLiveData<List<SystemMessageBean>>()
    val systemMessage: LiveData<List<SystemMessageBean>> = _systemMessage

    private val _systemDetails = MutableLiveData<SystemDetailsBean>()
    val systemDetails: LiveData<SystemDetailsBean> = _systemDetails

    private val _jhjl = MutableLiveData<List<JhjlBean>>()
    val jhjl: LiveData<List<JhjlBean>> = _jhjl

    private val _readAll = MutableLiveData<String>()
    val readAll: LiveData<String> = _readAll

    fun activation(code: String) {
        getModel().activation(JH_ACTIVATION_CODE, code)
    }

    fun getSystemMessageList(pageNum: Int, pageSize: Int) {
        getModel().getSystemMessage(GET_SYSTEM_MESSAGE_LIST, pageNum, pageSize)
    }

    fun getSystemDetails(messageId: String) {
        getModel().getSystemDetails(GET_SYSTEM_DETAILS, messageId)
    }

    /**
     * Passes an empty tag, which matches no branch in success, so the result of marking one
     * message read is never published.
     */
    fun userReadMsg(messageId: String) {
        getModel().userReadMsg("", messageId)
    }

    fun userReadAllMsg() {
        getModel().userReadAllMsg(READ_ALL_MSG)
    }

    fun getJhjlData() {
        getModel().getJhjlData(GET_JHJL_DATA_LIST)
    }

    /**
     * Tags with no branch, such as the empty one from userReadMsg, are dropped without any
     * LiveData update.
     */
    override fun success(tag: String?, data: Any?) {
        when (tag) {
            JH_ACTIVATION_CODE -> {
                _jhm.postValue(data as AiAnswerDetailsBean?)
            }

            GET_SYSTEM_MESSAGE_LIST -> {
                // This is the only cast here to a non-null type, so a null payload throws instead
                // of posting null.
                _systemMessage.postValue(data as List<SystemMessageBean>)
            }

            GET_SYSTEM_DETAILS -> {
                _systemDetails.postValue(data as SystemDetailsBean?)
            }

            GET_JHJL_DATA_LIST -> {
                _jhjl.postValue(data as List<JhjlBean>?)
            }
            READ_ALL_MSG -> {
                _readAll.postValue(data as String?)
            }
        }
    }

    //随机出题
    fun getRandomTestList(type: String, pageNum: Int, pageSize: Int)
            : Observable<MessageListBean> {
        // Puts the unwrapped payload into the data field of a new MessageListBean, so callers
        // always receive that bean type.
        return getModel().getRandomTestList(type, pageNum, pageSize)
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.bindToLifecycle(lifecycleProvider))
            .compose(RxUtils.baseRes2ObjTransformer())
            .map {
                val messageListBean = MessageListBean()
                messageListBean.data = it
                messageListBean
            }
    }

    override fun failed(tag: String?, code: String?, msg: String?) {
    }

    //随机出题开关
    val randomTestShowLiveData = MutableLiveData<String>()
    /**
     * On success, posts the "rendomTest" entry of the map payload, or null when that key is
     * absent; on any error, posts "1" instead.
     */
    fun isRandomTestEnable() {
        getModel().isRandomTestEnable()
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.bindToLifecycle(lifecycleProvider))
            .compose(RxUtils.baseRes2ObjTransformer())
            .subscribe({
                // The key is spelled as the payload delivers it; a payload that is not a map fails
                // this cast and goes to the error branch.
                val s = (it as MutableMap<String, String>)["rendomTest"]
                randomTestShowLiveData.postValue(s)
            }, {
                randomTestShowLiveData.postValue("1")
            })

    }
}
