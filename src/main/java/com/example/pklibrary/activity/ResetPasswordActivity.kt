/*
 * Lets the user reset their password with a phone number, a new password and an SMS code. On start
 * the view model loads the phone number, which an observer writes into the phone field. Each field
 * is read through a getter that validates it, shows a toast and returns an empty string when it is
 * invalid. Requesting a code locks the button and runs a TimeUtil countdown whose listener updates
 * the label and unlocks it. Submitting shows a loading dialog and sends the phone, the MD5 digest
 * of the password and the code to the view model, whose LiveData observers close the dialog and
 * report the result.
 */
package com.example.pklibrary.activity

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.lifecycle.Observer

import com.example.pklibrary.R
import com.example.pklibrary.base.BaseActivity
import com.example.pklibrary.databinding.ActivityResetPasswordBinding
import com.example.pklibrary.utils.KeyBoardUtil
import com.example.pklibrary.utils.Md5
import com.example.pklibrary.utils.PhoneRegular
import com.example.pklibrary.utils.TimeUtil
import com.example.pklibrary.viewmodel.ResetPasswordViewModel

class ResetPasswordActivity: BaseActivity<ActivityResetPasswordBinding, ResetPasswordViewModel>() {
    /**
     * True means the password field is masked and the closed-eye icon is shown; each tap on the
     * eye flips it.
     */
    private var isPasText = false
    private val timeUtil by lazy { TimeUtil() }
    /**
     * Countdown length in seconds passed to timerTask; each tick shows as "N秒" on the code button.
     */
    private val getSmsCodeTime = 60

    override fun getViewBinding(): ActivityResetPasswordBinding {
        return ActivityResetPasswordBinding.inflate(layoutInflater)
    }

    override fun getViewModel(): Class<ResetPasswordViewModel> {
        return ResetPasswordViewModel::class.java
    }

    override fun initViewAndData() {
        setTitle("修改密码")
        initData()
    }

    override fun initClick() {
        binding!!.resetShowPw.setOnClickListener { v->
            isPasText = !isPasText
            binding!!.resetPassword.transformationMethod = if (isPasText) PasswordTransformationMethod.getInstance() else HideReturnsTransformationMethod.getInstance()
            binding!!.resetShowPw.setImageResource(if (isPasText) R.mipmap.login_close_eye else R.mipmap.login_open_eye)
            // Puts the cursor back at the end of the text after the transformation method changes.
            binding?.resetPassword?.setSelection(binding!!.resetPassword.text.length)
        }

        binding!!.resetBt.setOnClickListener {v->
            if (getTelStr().isEmpty() || getPasswordStr().isEmpty() || getSmsCodeStr().isEmpty()) return@setOnClickListener
            showDialogLoading()
            KeyBoardUtil.hideKeyBoard(context)
            // The password argument is the MD5 digest from getPasswordStr, never the raw text.
            model.resetPassword(getTelStr(), getPasswordStr(), getSmsCodeStr())
        }

        binding!!.resetGetSmsCode.setOnClickListener{ v-> getSmsCode(v)}

        timeUtil.setOnClickListener(object : TimeUtil.TimerListener{
            override fun nextTime(time: Int) {
                binding?.resetGetSmsCode?.setText("${time}秒")
            }

            override fun end() {
                // The button stays unclickable from getSmsCode until the countdown ends or is
                // stopped.
                binding?.resetGetSmsCode?.setClickable(true)
                binding?.resetGetSmsCode?.setText(resources.getString(R.string.login_sms_code_text_again))
            }

            override fun stop() {
                binding?.resetGetSmsCode?.setClickable(true)
                binding?.resetGetSmsCode?.setText(resources.getString(R.string.login_sms_code_text_again))
            }

        })
    }

    override fun initModel() {
        model.userPhone.observe(this, Observer {phone->
            binding?.resetTel?.setText(phone)
        })

        model.resetPassword.observe(this, Observer {
            // The loading dialog shown on submit is closed here for both success and failure.
            hideDialogLoading()
            if (it) {
                showToast("设置成功")
                finish()
            } else showToast("设置失败，请稍候再试")
        })

        model.smsCode.observe(this, Observer{
            if (!it) {
                showToast("获取验证码失败")
                // A failed request halts the countdown started in getSmsCode.
                timeUtil.stop()
            }else showToast("验证码已发送")
        })
    }

    //获取用户手机号
    private fun initData() {
        model.loadUserPhone()
    }

    private fun getSmsCode(it: View) {
        val tel = getTelStr()
        if (tel.isEmpty()) return
        // Locks the button before the request so repeated taps cannot start extra countdowns.
        it.isClickable = false
        timeUtil.timerTask(getSmsCodeTime, 0) // 倒计时
        //请求验证码
        model.getSmsCode(tel)
    }

    private fun getTelStr(): String {
        val tel = binding?.resetTel?.text.toString()
        // Shorter than 11 characters or failing PhoneRegular gives a toast and "", e.g.
        // "1380013800" with 10 digits returns "".
        if (tel.length < 11) showToast(resources.getString(R.string.login_phone_format))
        else if (!PhoneRegular.isMobileExact(tel, context)) showToast(resources.getString(R.string.login_phone_format))
        else return tel
        return ""
    }

    private fun getPasswordStr(): String {
        val password = binding?.resetPassword?.text.toString()
        var md5 = ""
        // Fewer than 6 characters gives a toast and ""; otherwise only the digest is returned.
        if (password.length < 6) showToast(resources.getString(R.string.login_password_format))
        else md5 = Md5.digest(password)
        return md5
    }

    private fun getSmsCodeStr(): String {
        val smsCode = binding?.resetVerificationCode?.text.toString()
        var code = smsCode
        // Fewer than 4 characters gives a toast and ""; longer codes pass unchanged.
        if (smsCode.length < 4){
            showToast(resources.getString(R.string.login_sms_code_format))
            code = ""
        }
        return code
    }

    override fun onDestroy() {
        super.onDestroy()
        // Halts the countdown when the screen is destroyed; the listener uses safe calls on
        // binding.
        timeUtil.stop()
    }
}
