/*
 * Redeems an activation code for a coupon. The trimmed code is posted as a form body, and the
 * unwrapped server result, a coupon name, is shown in a dialog. Confirming that dialog posts
 * SwitchTabEvent(2) and closes this screen; CouponListActivity, which opens this one, also
 * finishes on that event.
 */
package com.example.pklibrary.activity

import com.example.pklibrary.base.BaseActivity
import com.example.pklibrary.base.DFServiceApi
import com.example.pklibrary.base.SimpleBaseViewModel
import com.example.pklibrary.bean.Event.SwitchTabEvent
import com.example.pklibrary.databinding.ActivityCouponExchangeBinding
import com.example.pklibrary.fkBase.http.HttpClient
import com.example.pklibrary.utils.ParamsUtils
import com.example.pklibrary.utils.RxUtils
import com.example.pklibrary.utils.dialog.CommonDialog
import com.example.pklibrary.utils.dialog.Dialog
import org.greenrobot.eventbus.EventBus

class CouponExchangeActivity : BaseActivity<ActivityCouponExchangeBinding, SimpleBaseViewModel>() {
    override fun getViewBinding(): ActivityCouponExchangeBinding {
        return ActivityCouponExchangeBinding.inflate(layoutInflater)
    }

    override fun getViewModel(): Class<SimpleBaseViewModel> {
        return SimpleBaseViewModel::class.java
    }

    override fun initViewAndData() {
        setTitle("优惠券")

    }

    override fun initClick() {
        binding.maCodeActivation.setOnClickListener {
            // Trimming first means a code made only of spaces counts as empty and is never sent.
            val code = binding.maCodeEdit.text.trim()
            if (code.isEmpty()) {
                showToast("激活码不能为空")
                return@setOnClickListener
            }
            showDialogLoading()
            exchangeCoupon(code.toString())
        }
    }

    override fun initModel() {

    }

    fun exchangeCoupon(code: String) {
        val params: MutableMap<String, Any> = HashMap<String, Any>()
        params["code"] = code
        // The transformers set the threads, tie the request to this activity's lifecycle and
        // unwrap the base response to its payload, which the success branch passes on as the
        // coupon name.
        val coupon = HttpClient.getIns().create(DFServiceApi::class.java)
            .exchangeCoupon(ParamsUtils.getFormBodyParam(params))
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.bindToLifecycle(context))
            .compose(RxUtils.baseRes2ObjTransformer())
        // Both branches hide the loading dialog that the click opened before they show the result
        // or the error message.
        coupon.subscribe(
            {
                hideDialogLoading()
                showResultDialog(it)
            }, {
                hideDialogLoading()
                showToast(it.message)
            }
        )
    }

    fun showResultDialog(name: String) {
        CommonDialog.showCommonDialog(this, object : CommonDialog.CommonDialogListener {
            override fun confirmClick(dialog: Dialog) {
                dialog.dismissAllowingStateLoss()
                EventBus.getDefault().post(SwitchTabEvent(2))
                finish()
            }

            override fun cancelClick(dialog: Dialog) {
                dialog.dismissAllowingStateLoss()
            }

        }, "", "恭喜您成功激活\n$name", "去使用", "")
    }
}
