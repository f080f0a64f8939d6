/*
 * Drives a password reset flow: it reads the stored phone number for display, requests an SMS code
 * and submits the reset. Each request goes through ResetPasswordModel under its own tag. success
 * and failed turn that tag into true or false on smsCode or resetPassword.
 */
package com.example.pklibrary.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.example.pklibrary.base.BaseViewModel
import com.example.pklibrary.bean.BaseErrorBean
import com.example.pklibrary.model.ResetPasswordModel
import com.example.pklibrary.utils.SharePreferencesUtil
import com.example.pklibrary.utils.ToastUtils

class ResetPasswordViewModel(application: Application) : BaseViewModel<ResetPasswordModel>(application) {

    override fun getDataModel(): ResetPasswordModel = ResetPasswordModel()

    private val userPhone_ = MutableLiveData<String>()
    val userPhone: LiveData<String> = userPhone_

    /**
     * Posts only when a stored user info bean exists and its mobile is not empty; otherwise
     * userPhone keeps whatever value it already had.
     */
    fun loadUserPhone(){
        val infoBean = SharePreferencesUtil.getUserInfoBean(getApplication())
        if (infoBean != null){
            if (!infoBean.mobile.isNullOrEmpty()){
                userPhone_.postValue(infoBean.mobile)
            }
        }
    }

    private val resetPassword_ = MutableLiveData<Boolean>()
    val resetPassword: LiveData<Boolean> = resetPassword_

    private val smsCode_ = MutableLiveData<Boolean>()
    val smsCode: LiveData<Boolean> = smsCode_

    override fun success(tag: String?, data: Any?) {
        when(tag){
            RESET_PASSWORD -> resetPassword_.postValue(true)
            GET_SMS_CODE -> smsCode_.postValue(true)
            else ->  ToastUtils.showShortToast(getApplication(), data.toString())
        }
    }

    /**
     * An SMS-code failure also posts a BaseErrorBean to the shared error LiveData, while a reset
     * failure only posts false. Failures with any other tag show a toast, using the fixed fallback
     * text when msg is null.
     */
    override fun failed(tag: String?, code: String?, msg: String?) {
        when(tag){
            RESET_PASSWORD -> resetPassword_.postValue(false)
            GET_SMS_CODE -> {
                smsCode_.postValue(false)
                getErrorMsg_().postValue(BaseErrorBean(tag, code, msg))
            }
            else ->  ToastUtils.showShortToast(getApplication(), (msg ?: "未知错误"))
        }
    }

    fun resetPassword(tel: String, password: String, smsCode: String) {
        getModel().resetPassword(RESET_PASSWORD, tel, password, smsCode)
    }

    fun getSmsCode(tel: String) {
        // An empty number returns early, so no request is made and smsCode receives no value.
        if (tel.isEmpty()) return
        getModel().getSmsCode(GET_SMS_CODE, tel)
    }

    companion object {
        const val RESET_PASSWORD = "resetPassword"
        const val GET_SMS_CODE = "smsCode"
    }

}
