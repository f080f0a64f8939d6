/*
 * Screen where the user enters an invitation code and binds it. The click handler rejects an empty
 * code and asks for confirmation in a dialog; only after confirmation does bindCode send the code
 * as a form request. On success it shows a toast and closes the screen. On failure it shows the
 * error message and stays open so the user can retry.
 */
package com.example.pklibrary.activity

import android.annotation.SuppressLint
import android.text.TextUtils

import com.example.pklibrary.base.BaseActivity
import com.example.pklibrary.base.DFServiceApi
import com.example.pklibrary.base.SimpleBaseViewModel
import com.example.pklibrary.databinding.ActivityAcquireBindBinding
import com.example.pklibrary.fkBase.http.HttpClient
import com.example.pklibrary.utils.ParamsUtils
import com.example.pklibrary.utils.RxUtils
import com.example.pklibrary.utils.ToastUtils
import com.example.pklibrary.utils.dialog.CommonDialog
import com.example.pklibrary.utils.dialog.Dialog

class AcquireBindActivity : BaseActivity<ActivityAcquireBindBinding, SimpleBaseViewModel>() {

    override fun getViewBinding(): ActivityAcquireBindBinding {
        return ActivityAcquireBindBinding.inflate(layoutInflater)
    }

    override fun initViewAndData() {
        setTitle("邀请码")
    }

    override fun initClick() {
        binding.apply {
            tvSure.setOnClickListener {
                // The text is not trimmed, so input made only of spaces passes the empty check and
                // is sent as typed.
                val code = editCode.text.toString()
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showShortToast(this@AcquireBindActivity, "邀请码不能为空")
                    return@setOnClickListener
                }

                //弹框
                CommonDialog.showCommonDialog(this@AcquireBindActivity, object : CommonDialog.CommonDialogListener {
                    override fun confirmClick(dialog: Dialog?) {
                        // The confirm dialog is dismissed before bindCode shows its loading
                        // dialog, so the two never overlap.
                        dialog?.dismissAllowingStateLoss()
                        //绑定
                        bindCode(code)
                    }

                    override fun cancelClick(dialog: Dialog?) {
                        dialog?.dismissAllowingStateLoss()
                    }
                }, "", "确定要绑定该邀请码吗？")
            }
        }
    }

    /**
     * 绑定邀请码
     */
    @SuppressLint("CheckResult")
    fun bindCode(code: String){
        // Both subscribe branches hide this loading dialog, so it is cleared on success and on
        // error.
        showDialogLoading()
        val map = hashMapOf<String, Any>()
        map["code"] = code
        // Runs the request through scheduling, then lifecycle binding to the view model's
        // provider, then response conversion. An error from any of these steps goes to the second
        // lambda.
        HttpClient.getIns()
            .create(DFServiceApi::class.java)
            .bindCode(ParamsUtils.getFormBodyParam(map))
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.bindToLifecycle(model.lifecycleProvider))
            .compose(RxUtils.baseRes2ObjTransformer())
            .subscribe({
                hideDialogLoading()
                ToastUtils.showShortToast(this, "操作成功")
                // The screen closes only on success.
                finish()
            }, {
                hideDialogLoading()
                // Shows the throwable's message unchanged, whatever text the failing step
                // supplied.
                ToastUtils.showShortToast(this, it.message)
            })
    }

    /**
     * Its lifecycleProvider is the one bindCode binds the request to.
     */
    override fun getViewModel(): Class<SimpleBaseViewModel> {
        return SimpleBaseViewModel::class.java
    }

    override fun initModel() {
    }
}
