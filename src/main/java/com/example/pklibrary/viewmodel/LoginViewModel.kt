/*
 * Drives login. Each public request method gives the model one of the companion tags, and success
 * and failed branch on that tag to save the user, update LiveData and show toasts. Account and SMS
 * logins save and post the user. WeChat login does so only when the returned user has a mobile
 * number; otherwise it prompts for phone binding through bindPhone.
 */
package com.example.pklibrary.viewmodel

import android.app.Application
import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.example.pklibrary.base.BaseViewModel
import com.example.pklibrary.bean.BaseErrorBean
import com.example.pklibrary.bean.UserInfoBean
import com.example.pklibrary.bean.WxUserInfo
import com.example.pklibrary.model.LoginModel
import com.example.pklibrary.utils.LoginUtils
import com.example.pklibrary.utils.SharePreferencesUtil
import com.example.pklibrary.utils.ToastUtils

/**
 * 登录
 */
class LoginViewModel(application: Application) : BaseViewModel<LoginModel>(application) {
    companion object {
        val LOGIN_ACCOUNTS = "login2Accounts"
        val LOGIN_SMS_CODE = "login2SmsCode"
        val LOGIN_WX = "login2Wx"
        val CODE_IMAGE = "imageCode"
        val CODE_SMS = "smsCode"
    }

    /**
     * Holds the logged-in user. It is posted only after a successful account, SMS or WeChat login,
     * and in each case the user is saved to preferences first.
     */
    private val userInfo_ = MutableLiveData<UserInfoBean?>()
    val userInfo: LiveData<UserInfoBean?> = userInfo_

    private val imageCode_ = MutableLiveData<Bitmap?>()
    val imageCode: LiveData<Bitmap?> = imageCode_

    /**
     * True after an SMS code request succeeds, false after it fails.
     */
    private val smsCode_ = MutableLiveData<Boolean>()
    val smsCode: LiveData<Boolean> = smsCode_

    /**
     * 绑定手机
     */
    private val bindPhone_ = MutableLiveData<Boolean>()
    val bindPhone: LiveData<Boolean> = bindPhone_

    /*********************************************************************
     * 覆写回调方法
     */
    override fun success(tag: String?, data: Any?) {
        println("ViewModel --> success --> tag:$tag,bean:$data")
        if (LOGIN_ACCOUNTS == tag || LOGIN_SMS_CODE == tag) {
            val bean = data as UserInfoBean?
            println("LoginViewModel --> success --> bean:$bean")
            SharePreferencesUtil.setUserInfoBean(getApplication(), bean)
            userInfo_.postValue(bean)
            LoginUtils.checkTemplate()
        } else if (LOGIN_WX == tag) {
            val bean = data as UserInfoBean?
            if (bean?.mobile.isNullOrEmpty()) {
                ToastUtils.showShortToast(getApplication(), "请绑定手机")
                bindPhone_.postValue(true)
            } else {
                SharePreferencesUtil.setUserInfoBean(getApplication(), bean)
                userInfo_.postValue(bean)
            }
        } else if (CODE_IMAGE == tag) {
            imageCode_.postValue(data as Bitmap?)
        } else if (CODE_SMS == tag) {
            smsCode_.postValue(true)
        } else {
            // Any other tag shows the data's toString as a toast; null data gives the text "null".
            ToastUtils.showShortToast(getApplication(), data.toString())
        }
    }

    override fun failed(tag: String?, code: String?, msg: String?) {
        println("ViewModel --> failed --> tag:$tag,code:$code,msg:$msg")
        if (LOGIN_ACCOUNTS == tag || LOGIN_SMS_CODE == tag) {
            ToastUtils.showShortToast(getApplication(), msg ?: "登陆失败")
        } else if (LOGIN_WX == tag) {
            // For WeChat login, error code 1091 is handled like a success with no mobile number:
            // it shows a bind-phone prompt and posts to bindPhone instead of showing a failure
            // toast.
            if ("1091" == code) {
                ToastUtils.showShortToast(getApplication(), "请绑定手机")
                bindPhone_.postValue(true)
            } else {
                ToastUtils.showShortToast(getApplication(), msg ?: "登陆失败")
            }

        } else if (CODE_SMS == tag) {
            // An SMS code failure posts false to smsCode and also forwards tag, code and msg to
            // errorMsg_ as a BaseErrorBean, instead of showing a toast here.
            smsCode_.postValue(false)
            //错误信息情况。内部又网络模块进行，在这里自己定义播
            errorMsg_.postValue(BaseErrorBean(tag, code, msg))
        } else {
            ToastUtils.showShortToast(getApplication(), msg ?: "未知错误")
        }
    }

    /*********************************************************************
     * viewModel结构体
     */
    override fun getDataModel(): LoginModel {
        return LoginModel()
    }

    fun login2Accounts(tel: String, pw: String) {
        model.login2Accounts(LOGIN_ACCOUNTS, tel, pw)
    }

    fun login2SmsCode(tel: String, code: String) {
        model.login2SmsCode(LOGIN_SMS_CODE, tel, code)
    }

    fun login2Wx(userInfo: WxUserInfo) {
        model.login2Wx(LOGIN_WX, userInfo)
    }

    fun getImageCode_2() {
        model.getImageCode(CODE_IMAGE)
    }

    fun getSmsCode(tel: String) {
        model.getSmsCode(CODE_SMS, tel)
    }
}
