/*
 * Loads the activity rules text as soon as the screen opens and shows it. Its test button moves on
 * to CouponTestActivity and closes this page, so back navigation skips it.
 */
package com.example.pklibrary.activity

import com.example.pklibrary.base.BaseActivity
import com.example.pklibrary.base.DFServiceApi
import com.example.pklibrary.base.SimpleBaseViewModel
import com.example.pklibrary.databinding.ActivityCouponTestRulerBinding
import com.example.pklibrary.fkBase.http.HttpClient
import com.example.pklibrary.utils.RxUtils

class CouponTestRulerActivity : BaseActivity<ActivityCouponTestRulerBinding, SimpleBaseViewModel>() {

    override fun getViewBinding(): ActivityCouponTestRulerBinding {
        return ActivityCouponTestRulerBinding.inflate(layoutInflater)
    }

    override fun getViewModel(): Class<SimpleBaseViewModel> {
        return SimpleBaseViewModel::class.java
    }

    override fun initViewAndData() {
        setTitle("活动页面")
        initData()
    }

    override fun initClick() {
        binding.tvTest.setOnClickListener {
            readyGo(CouponTestActivity::class.java, null)
            finish()
        }
    }

    override fun initModel() {

    }

    fun initData() {
        // The loading dialog opened here is hidden in both the success and the error branch.
        showDialogLoading()
        val ruler = HttpClient.getIns().create(DFServiceApi::class.java)
            .getCouponRuler()
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.bindToLifecycle(context))
            .compose(RxUtils.baseRes2ObjTransformer())
        ruler.subscribe(
            {
                hideDialogLoading()
                // The server text marks line breaks with "<br>"; turning each one into a newline
                // lets the plain TextView show them, so "a<br>b" becomes two lines.
                val ruler1 = it.replace("<br>", "\n")
                binding.tvRuler.text = ruler1
            }, {
                hideDialogLoading()
                showToast(it.message)
            }
        )
    }
}
