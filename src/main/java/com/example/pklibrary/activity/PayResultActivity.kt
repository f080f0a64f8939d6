/*
 * Shows whether a payment succeeded, with the outcome passed as a boolean under PAY_SUCCESS
 * through getBundle. When the view is set up it also asks the view model to query the order number
 * held in WxPayViewModel.orderNo, then picks the icon, message and button text for success or
 * failure. The button opens HomeActivity only after a success and closes this screen in both
 * cases.
 */
package com.example.pklibrary.activity

import android.content.Intent
import android.os.Bundle
import com.example.pklibrary.base.BaseActivity
import com.example.pklibrary.bean.BaseErrorBean
import com.example.pklibrary.databinding.ActivityPayResultBinding
import com.example.pklibrary.viewmodel.ActivityPayResultViewModel
import com.example.pklibrary.wxapi.WxPayViewModel

class PayResultActivity : BaseActivity<ActivityPayResultBinding, ActivityPayResultViewModel>() {

    private var paySuccess: Boolean = false

    companion object {
        const val PAY_SUCCESS = "paySuccess"
        fun getBundle(paySuccess: Boolean): Bundle {
            val bundle = Bundle()
            bundle.putBoolean(PAY_SUCCESS, paySuccess)
            return bundle
        }
    }

    override fun getViewModel(): Class<ActivityPayResultViewModel> {
        return ActivityPayResultViewModel::class.java
    }

    override fun getViewBinding(): ActivityPayResultBinding {
        return ActivityPayResultBinding.inflate(layoutInflater)
    }

    override fun initModel() {

    }

    override fun initIntent(intent: Intent) {
        // A missing extra reads as false, so the failure layout is shown.
        paySuccess = intent.getBooleanExtra(PAY_SUCCESS, false)
    }

    override fun initViewAndData() {
        // The query is sent whether or not the payment succeeded; its result is not used anywhere
        // in this class.
        model.payQuery(WxPayViewModel.orderNo)
        if (paySuccess) {
            binding.aprIv.setImageResource(com.example.pklibrary.R.mipmap.img_success)
            binding.aprTv.text = "支付成功"
            binding.aprBtv.text = "开始学习"
        } else {
            binding.aprIv.setImageResource(com.example.pklibrary.R.mipmap.img_failed)
            binding.aprTv.text = "支付失败"
            binding.aprBtv.text = "返回"
        }
    }

    override fun initClick() {
        binding.aprBtv.setOnClickListener {
            // On success the home screen is started before finishing; on failure the screen just
            // closes.
            if (paySuccess) {
                startActivity(Intent(this, HomeActivity::class.java))
            }
            finish()
        }
    }

    // Errors are deliberately ignored on this screen
    override fun errorEvent(bean: BaseErrorBean) {
    }


}
