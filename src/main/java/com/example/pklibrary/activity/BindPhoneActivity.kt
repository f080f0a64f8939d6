/*
 * Binds a phone number, or changes the bound one, using an SMS code, with the mode taken from the
 * TYPE intent extra. The get-code button starts a 60-second countdown on TimeUtil and asks the
 * view model for a code. The submit button validates both inputs and calls bindPhone or
 * bindNewPhone. Results come back through three LiveData observers, which hide the loading dialog,
 * show a toast and either close the screen or reset the countdown.
 */
package com.example.pklibrary.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.example.pklibrary.R
import com.example.pklibrary.base.BaseActivity
import com.example.pklibrary.databinding.ActivityBindPhoneBinding
import com.example.pklibrary.utils.PhoneRegular
import com.example.pklibrary.utils.SharePreferencesUtil
import com.example.pklibrary.utils.TimeUtil
import com.example.pklibrary.viewmodel.BindPhoneViewModel

/**
 * 绑定手机号界面
 */
class BindPhoneActivity : BaseActivity<ActivityBindPhoneBinding, BindPhoneViewModel>() {

    /**
     * Callers build the launching extras with getBundle, storing one of the two type constants
     * under TYPE; the same type is later passed to model.getSmsCode.
     */
    companion object {
        const val TYPE = "smsCodeType"
        const val TYPE_BIND = "BIND"
        const val TYPE_NEW_BIND = "NEWBIND"

        fun getBundle(type: String) = Bundle().apply {
            putString(TYPE, type)
        }
    }

    private lateinit var type: String
    private val getSmsCodeTime = 60 // 60s

    private val timeUtil: TimeUtil by lazy {
        TimeUtil()
    }

    override fun initIntent(intent: Intent) {
        val s = intent.getStringExtra(TYPE)
        // A missing extra falls back to TYPE_BIND, so type is always set before initViewAndData
        // and the click handlers read it.
        type =  s ?: TYPE_BIND
    }

    override fun initViewAndData() {
        // Any other type string leaves the title and button text as the layout defines them.
        if (type == TYPE_BIND) {
            setTitle("绑定手机")
            binding!!.bindBt.text = "登录"
        } else if (type == TYPE_NEW_BIND) {
            setTitle("修改手机号")
            binding!!.bindBt.text = "修改号码"
        }
    }

    override fun getViewBinding(): ActivityBindPhoneBinding {
        return ActivityBindPhoneBinding.inflate(layoutInflater)
    }

    override fun getViewModel(): Class<BindPhoneViewModel> {
        return BindPhoneViewModel::class.java
    }

    override fun initModel() {
        // A null user means the bind-and-login failed. The screen finishes either way, and sets
        // LOGIN_SUCCESS only on a non-null result.
        model.userInfo.observe(this) {
            hideDialogLoading()
            if (it == null)
                showToast("登陆失败")
            else setResult(LoginActivity.LOGIN_SUCCESS)
            finish()
        }
        model.changePhone.observe(this) {
            // The stored user record gets the number read from the input field at this moment,
            // then is written back; if no record is stored, the mobile assignment is skipped.
            val userInfoBean = SharePreferencesUtil.getUserInfoBean(context)
            userInfoBean?.mobile = getTelStr()
            SharePreferencesUtil.setUserInfoBean(context, userInfoBean)

            hideDialogLoading()
            showToast("修改手机号成功")
            finish()
        }
        model.smsCode.observe(this) {
            hideDialogLoading()
            // On failure the countdown is stopped, and the timer's stop callback re-enables the
            // button for another try.
            if (it)
                showToast("验证码发送成功")
            else
                timeUtil.stop()
        }
    }

    override fun initClick() {
        binding!!.bindBt.setOnClickListener {
            // Both getters show a toast and return an empty string on invalid input. Because of
            // &&, an invalid phone skips the code check, so a 10-digit number never reaches
            // getSmsCodeStr.
            if (getTelStr().isNotEmpty() && getSmsCodeStr().isNotEmpty()) {
                showDialogLoading()
                when(type) {
                    TYPE_BIND -> model.bindPhone(getTelStr(),getSmsCodeStr())
                    TYPE_NEW_BIND -> model.bindNewPhone(getTelStr(),getSmsCodeStr())
                    else -> {}
                }
            }
        }
        binding!!.bindGetSmsCode.setOnClickListener {
            // The loading dialog is shown first; getSmsCode hides it again when the phone number
            // is invalid.
            showDialogLoading()
            getSmsCode(it)
        }

        // nextTime relabels the button with the remaining seconds. end and stop both restore
        // clickability and the retry text, so a finished countdown and an aborted one leave the
        // same state.
        timeUtil.setOnClickListener(object: TimeUtil.TimerListener {
            override fun nextTime(i: Int) {
                binding?.bindGetSmsCode?.text = "${i}秒"
            }

            override fun end() {
                binding?.bindGetSmsCode?.isClickable = true
                binding?.bindGetSmsCode?.text = resources.getString(R.string.login_sms_code_text_again)
            }

            override fun stop() {
                binding?.bindGetSmsCode?.isClickable = true
                binding?.bindGetSmsCode?.text = resources.getString(R.string.login_sms_code_text_again)
            }
        })
    }


    /**
     * 获取验证码
     */
    private fun getSmsCode(smsCodeTVBt: View) {
        val tel = getTelStr()
        if (tel.isEmpty()) {
            hideDialogLoading()
            return
        }
        // The button is disabled before the request so a second tap cannot start another
        // countdown; only the timer's end or stop callback makes it clickable again.
        smsCodeTVBt.isClickable = false
        timeUtil.timerTask(getSmsCodeTime, 0)

        model.getSmsCode(type,tel)
    }

    override fun onDestroy() {
        // The countdown is stopped before super.onDestroy so it does not keep updating the button
        // after the screen closes.
        timeUtil.stop()
        super.onDestroy()
    }

    /**
     * 获取并判断输入的手机号
     */
    private fun getTelStr(): String {
        val tel = binding?.bindTel?.text.toString()

        // Input shorter than 11 characters is rejected without the pattern check. Longer input
        // still goes to PhoneRegular.isMobileExact, and any rejection returns an empty string
        // after a toast.
        if (tel.length < 11)
            showToast(resources.getString(R.string.login_phone_format))
        else if (PhoneRegular.isMobileExact(tel,context))
            return tel
        else
            showToast(resources.getString(R.string.login_phone_format))

        return ""
    }

    /**
     * 获取并判断输入的验证码
     */
    private fun getSmsCodeStr(): String {
        val smsCode = binding?.bindVerificationCode?.text.toString()

        // Only a minimum of 4 characters is enforced: "123" returns an empty string with a toast,
        // while "1234" or anything longer is returned as entered.
        if (smsCode.length < 4) {
            showToast(resources.getString(R.string.login_sms_code_format))
            return ""
        }

        return smsCode
    }
}
