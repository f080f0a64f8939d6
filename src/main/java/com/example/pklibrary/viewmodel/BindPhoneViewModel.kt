/*
 * Binds or changes the user's phone number after an SMS code check, publishing the outcome as
 * LiveData. getSmsCode requests a code, then bindPhone or bindNewPhone sends the number with that
 * code; each call carries a tag that success and failed dispatch on. A successful bind also stores
 * the returned user in shared preferences before observers are notified.
 */
package com.example.pklibrary.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.example.pklibrary.base.BaseViewModel
import com.example.pklibrary.bean.BaseErrorBean
import com.example.pklibrary.bean.UserInfoBean
import com.example.pklibrary.http.HttpUtil
import com.example.pklibrary.model.BindPhoneModel
import com.example.pklibrary.utils.LoginUtils
import com.example.pklibrary.utils.SharePreferencesUtil

open class BindPhoneViewModel(application: Application) : BaseViewModel<BindPhoneModel>(application) {

    companion object {
        //    获取手机验证码
        const val GET_SMS_CODE = "smsCode"

        //    绑定手机号
        const val BIND_PHOME = "bindPhone"

        //    更换手机号
        const val BIND_NEW_PHOME = "bindNewPhone"
    }

    private val userInfo_ = MutableLiveData<UserInfoBean?>()
    val userInfo: LiveData<UserInfoBean?> = userInfo_

    private val smsCode_ = MutableLiveData<Boolean>()
    val smsCode: LiveData<Boolean> = smsCode_

    private val changePhone_ = MutableLiveData<String>()
    val changePhone: LiveData<String> = changePhone_


    override fun getDataModel(): BindPhoneModel {
        return BindPhoneModel()
    }

    override fun success(tag: String?, data: Any?) {
        when (tag) {
            BIND_PHOME -> {
                val data_ = data as UserInfoBean?
                println("LoginViewModel --> success --> bean:$data_")
                // Storing the user first means observers, notified later on the main thread
                // through postValue, find it already saved; checkTemplate runs after both.
                SharePreferencesUtil.setUserInfoBean(getApplication(), data_)
                userInfo_.postValue(data_)
                LoginUtils.checkTemplate()
            }
            GET_SMS_CODE -> {
                // The payload is ignored; true only signals that the code request succeeded.
                smsCode_.postValue(true)
            }
            BIND_NEW_PHOME -> {
                changePhone_.postValue(data as String?)
            }
        }
    }

    /**
     * 绑定手机号和获取验证码的失败处理
     */
    override fun failed(tag: String?, code: String?, msg: String?) {
        if (BIND_PHOME == tag) {
            // A failed bind clears HTTP state and posts null, so userInfo observers treat null as
            // failure; failures of bindNewPhone reach neither branch and post nothing.
            HttpUtil.clean(getApplication<Application>())
            userInfo_.postValue(null)
        } else if (GET_SMS_CODE == tag) {
            smsCode_.postValue(false)
            getErrorMsg_().postValue(BaseErrorBean(tag, code, msg));
        }
    }

    fun getSmsCode(type: String, tel: String) {
        // An empty type or number skips the request entirely, so smsCode receives no value in that
        // case.
        if (tel.isNotEmpty() && type.isNotEmpty()) {
            model?.getSmsCode(GET_SMS_CODE, type, tel)
        }
    }

    fun bindPhone(tel: String, smsCode: String) {
        model?.bindPhone(BIND_PHOME, tel, smsCode)
    }

    fun bindNewPhone(tel: String, smsCode: String) {
        model?.bindNewPhone(BIND_NEW_PHOME, tel, smsCode)
    }


}
