/*
 * Login screen where the user signs in with a phone number and an SMS code (the default), with a
 * phone number and a password, or through WxUtil's WeChat login, once the agreement checkbox is
 * ticked. Click handlers switch loginType, check input through the tel and password getters, and
 * then call LoginViewModel. Observers in initModel react to its LiveData by finishing with a
 * result, opening the bind-phone screen, or resetting the SMS button. A TimeUtil countdown drives
 * the resend button's label and clickability. change2Accounts, change2Sms and changePassWord keep
 * isPasText and loginType in step with the views.
 */
package com.example.pklibrary.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.lifecycle.Observer
import com.example.pklibrary.R
import com.example.pklibrary.base.BaseActivity
import com.example.pklibrary.databinding.ActivityLogin2023Binding
import com.example.pklibrary.enum_.LoginType
import com.example.pklibrary.utils.KeyBoardUtil
import com.example.pklibrary.utils.Md5
import com.example.pklibrary.utils.PhoneRegular
import com.example.pklibrary.utils.TimeUtil
import com.example.pklibrary.utils.WxUtil
import com.example.pklibrary.viewmodel.LoginViewModel

class LoginActivity : BaseActivity<ActivityLogin2023Binding, LoginViewModel>() {

    companion object {
        const val PHONE = "phone"
        const val WxUserInfo = "wxUserInfo"
        /**
         * Result code set before finishing when userInfo emits, so a caller can tell that login
         * succeeded.
         */
        const val LOGIN_SUCCESS = 1031
    }


    //是否以密码形式隐藏输入内容
    private var isPasText = false

    //倒计时
    private val timeUtil: TimeUtil by lazy { TimeUtil() }

    //选择的登录方式  默认短信登录
    private var loginType: LoginType = LoginType.SMS_CODE

    // 发送短信验证码，重试倒计时
    private val getSmsCodeTime = 60

    /**
     * Opens the first agreement page in JsWebViewActivity, passing the address under the "url"
     * key. initViewAndData attaches it to characters 7 to 12 of the tips text.
     */
    private var clickableSpan: ClickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            val bundle = Bundle()
            bundle.putString("url", "http://www.agreement.example/site/resources/app/pkUser1.html")
            readyGo(JsWebViewActivity::class.java, bundle)
        }

    }
    /**
     * Same as clickableSpan, but for the second agreement page, attached to characters 14 to 19.
     */
    private var clickableSpan2: ClickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            val bundle = Bundle()
            bundle.putString("url", "http://www.agreement.example/site/resources/app/pkUser.html")
            readyGo(JsWebViewActivity::class.java, bundle)
        }
    }


    //获取电话
    private val tel: String
        get() {
            // Checks the input on every read. Fewer than 11 characters, or a failed
            // PhoneRegular.isMobileExact check, shows the format toast and gives an empty string,
            // so callers treat empty as invalid. Each read can show the toast again.
            val str: String = binding?.loginTel?.text.toString()
            if (str.length < 11) {
                showToast(resources.getString(R.string.login_phone_format))
            } else if (PhoneRegular.isMobileExact(str, context)) {
                return str
            } else {
                showToast(resources.getString(R.string.login_phone_format))
            }
            return ""
        }
    private val password: String
        get() {
            // The result depends on loginType. In ACCOUNTS mode at least 6 characters are needed
            // and the MD5 digest is returned instead of the text. In SMS_CODE mode at least 4
            // characters are needed and the code is returned as typed. For example, "12345" in
            // ACCOUNTS mode shows a toast and gives "", while "123456" gives its digest.
            val str: String = binding?.loginPassword?.text.toString();
            when (loginType) {
                LoginType.ACCOUNTS -> {
                    if (str.length < 6) {
                        showToast(resources.getString(R.string.login_password_format))
                    } else {
                        return Md5.digest(str)
                    }
                }

                LoginType.SMS_CODE -> {
                    if (str.length < 4) {
                        showToast(resources.getString(R.string.login_sms_code_format))
                    } else {
                        return str
                    }
                }
                else -> {
                    //Wx 不在这里登录
                    return str
                }
            }
            // Reached only after a too-short input, so an empty string signals failure, as it does
            // for tel.
            return ""
        }

    /**
     * Fills in the phone field when the caller passes a non-empty number under PHONE.
     */
    override fun initIntent(intent: Intent) {
        val tel = intent.getStringExtra(PHONE)
        if (!tel.isNullOrEmpty()) {
            binding?.loginTel?.text = Editable.Factory.getInstance().newEditable(tel);
        }
    }

    override fun initViewAndData() {
        val style = SpannableStringBuilder(resources.getString(R.string.login_tips_private))
        // The offsets are character positions in login_tips_private, and each end is exclusive.
        // The string must keep its link words at 7 to 12 and 14 to 19, or the click and colour
        // spans land on the wrong characters.
        style.setSpan(clickableSpan, 7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(clickableSpan2, 14, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        val colorSpan = ForegroundColorSpan(Color.parseColor("#0188fb"))
        style.setSpan(colorSpan, 7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val colorSpan1 = ForegroundColorSpan(Color.parseColor("#0188fb"))
        style.setSpan(colorSpan1, 14, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.loginTips1.text = style;
        // Without LinkMovementMethod, the TextView does not send clicks to the ClickableSpans.
        binding.loginTips1.movementMethod = LinkMovementMethod.getInstance();
        // isPasText starts false, so the field starts unmasked to match the default SMS mode.
        changePassWord()
    }

    override fun initModel() {
        // Any userInfo emission counts as success; the emitted value itself is not read.
        model.userInfo.observe(this, Observer {
            setResult(LOGIN_SUCCESS)
            finish()
        })
        model.smsCode.observe(this, Observer {
            if (it) {
                showToast("验证码已发送")
            } else {
                // When sending fails, the countdown is cut short and the button is enabled again,
                // so the user can retry at once.
                timeUtil.stop()
                binding.loginGetSmsCode.isClickable = true
                binding?.loginGetSmsCode?.text = resources.getString(R.string.login_sms_code_text_again)
                showToast("获取验证码失败，请稍候再试")
            }
        })
        // Any bindPhone emission opens BindPhoneActivity with smsCodeType "BIND" and closes this
        // screen.
        model.bindPhone.observe(this, Observer {
            val bundle = Bundle()
            bundle.putString("smsCodeType", "BIND")
            readyGo(BindPhoneActivity::class.java, bundle)
            finish()
        })


    }


    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown when the screen is destroyed.
        timeUtil.stop()
    }

    override fun initClick() {
        // 密码的可见
        binding.loginShowPw.setOnClickListener {
            isPasText = !isPasText
            changePassWord()
        }
        //账戶登錄
        binding.loginTypeAccounts.setOnClickListener {
            binding.alTips.text = "账号密码登录"
            change2Accounts()

        }
        //短信登錄
        binding.loginTypeSms.setOnClickListener {
            binding.alTips.text = "验证码登录"
            change2Sms()

        }
        //获取验证码
        binding.loginGetSmsCode.setOnClickListener {
            getSmsCode(it)
        }
        // 微信登录
        binding.loginWx.setOnClickListener {
            KeyBoardUtil.hideKeyBoard(context)
            if (checkBoxIsNot()) {
                return@setOnClickListener
            }
            // Only the agreement is checked; the phone and password fields are not used. The
            // screen finishes right after the hand-off to WxUtil.
            WxUtil.loginWithWxToken(context)
            finish()
        }
        // 登录
        binding.loginBt.setOnClickListener {
            KeyBoardUtil.hideKeyBoard(context)
            if (checkBoxIsNot()) {
                return@setOnClickListener
            }
            when (loginType) {
                LoginType.ACCOUNTS -> {
                    // If tel is empty, password is not read, so only the phone toast shows.
                    // Otherwise both getters run twice, so the checks repeat and MD5 is computed
                    // twice, giving the same value.
                    if (tel.isNotEmpty() && password.isNotEmpty()) {
                        model.login2Accounts(tel, password)
                    }
                }
                LoginType.SMS_CODE -> {
                    if (tel.isNotEmpty() && password.isNotEmpty()) {
                        model.login2SmsCode(tel, password)
                    }
                }
                else -> {

                }
            }

        }
        // 忘記密碼
        binding.loginReset.setOnClickListener {
            this.startActivity(Intent(this, ResetPasswordActivity::class.java))
        }

        // 验证码的倒计时管理
        timeUtil.setOnClickListener(object : TimeUtil.TimerListener {
            override fun nextTime(time: Int) {
                binding?.loginGetSmsCode?.text = "$time 秒"
            }

            override fun end() {
                binding?.loginGetSmsCode?.isClickable = true
                binding?.loginGetSmsCode?.text = resources.getString(R.string.login_sms_code_text_again)
            }

            override fun stop() {
                binding?.loginGetSmsCode?.isClickable = true
                binding?.loginGetSmsCode?.text = resources.getString(R.string.login_sms_code_text_again)

            }
        })
    }

    /**
     * 检查是否同意协议
     * true 没有同意    false 同意
     */
    private fun checkBoxIsNot(): Boolean {
        // Returns true, after a toast, when the agreement is not accepted, so callers return early
        // on true.
        if (!binding.userAgreementCheckBox.isChecked) {
            showToast("请先阅读并同意用户协议与隐私政策。")
            return true
        }
        return false
    }


    /**
     * 获取验证码
     */
    private fun getSmsCode(view: View) {
        // An invalid phone leaves the button enabled and sends nothing. Otherwise the button is
        // disabled, a 60-second countdown (getSmsCodeTime) starts, and the request goes out. The
        // button becomes clickable again on end, stop, or a failed send.
        if (tel.isEmpty()) return
        view.isClickable = false
        timeUtil.timerTask(getSmsCodeTime, 0)
        model.getSmsCode(tel)
    }


    // 账号密码登录
    private fun change2Accounts() {
        // Switching modes clears the field and turns masking on. The isPasText check skips the
        // refresh when the field is already masked.
        loginType = LoginType.ACCOUNTS
        binding.loginTypeSms.visibility = View.VISIBLE
        binding.loginReset.visibility = View.VISIBLE
        binding.loginShowPw.visibility = View.VISIBLE
        binding.loginTypeAccounts.visibility = View.GONE
        binding.loginGetSmsCode.visibility = View.GONE
        binding.loginPassword.setText("")
        binding.loginPassword.setHint(R.string.login_pw)
        if (!isPasText) {
            isPasText = true
            changePassWord()
        }
    }

    // 短信登录
    private fun change2Sms() {
        // Hides the reset and eye controls and shows the code button. The code field is always
        // left unmasked.
        loginType = LoginType.SMS_CODE
        binding.loginTypeSms.visibility = View.GONE
        binding.loginReset.visibility = View.GONE
        binding.loginShowPw.visibility = View.GONE
        binding.loginTypeAccounts.visibility = View.VISIBLE
        binding.loginGetSmsCode.visibility = View.VISIBLE
        binding.loginPassword.setText("")
        binding.loginPassword.setHint(R.string.login_sms_code)
        if (isPasText) {
            isPasText = false
            changePassWord()
        }
    }

    // 隐藏密码和显示密码的切换
    private fun changePassWord() {
        // true masks the text, and the eye icon is picked from the same flag.
        binding.loginPassword.transformationMethod = if (isPasText) {
            PasswordTransformationMethod.getInstance()
        } else {
            HideReturnsTransformationMethod.getInstance()
        }
        binding.loginShowPw.setImageResource(if (isPasText) R.mipmap.login_close_eye else R.mipmap.login_open_eye)
        // Keeps the cursor at the end of the text after the transformation changes.
        binding?.loginPassword?.setSelection(binding.loginPassword.text!!.length)
    }


    override fun getViewBinding(): ActivityLogin2023Binding {
        return ActivityLogin2023Binding.inflate(layoutInflater)
    }

    override fun getViewModel(): Class<LoginViewModel> {
        return LoginViewModel::class.java
    }
}
