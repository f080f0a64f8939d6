/*
 * Fetches the related legal provisions for a law id and shows the returned text in a single
 * TextView. The request goes straight through HttpClient from the activity, and the generic view
 * model is not used. initIntent must set the lateinit lawId before initViewAndData calls getData,
 * or the read throws.
 */
package com.example.pklibrary.activity

import android.content.Intent
import com.example.pklibrary.base.BaseActivity
import com.example.pklibrary.base.DFServiceApi
import com.example.pklibrary.base.SimpleBaseViewModel
import com.example.pklibrary.databinding.ActivityLegalProvisionBinding
import com.example.pklibrary.fkBase.http.HttpClient
import com.example.pklibrary.utils.ParamsUtils
import com.example.pklibrary.utils.RxUtils
import com.trello.rxlifecycle2.LifecycleProvider

class LegalProvisionActivity : BaseActivity<ActivityLegalProvisionBinding, SimpleBaseViewModel>() {
    private lateinit var lawId:String

    override fun getViewBinding(): ActivityLegalProvisionBinding {
        return ActivityLegalProvisionBinding.inflate(layoutInflater)
    }

    override fun initViewAndData() {
        setTitle("相关法条")
        getData()
    }

    override fun initIntent(intent: Intent) {
        super.initIntent(intent)
        // The !! throws if the "lawId" extra is missing.
        lawId = intent.getStringExtra("lawId")!!
    }

    fun getData(){
        showDialogLoading()
        val params = HashMap<String, Any?>()
        // The law id is sent as the only form field, "id".
        params["id"] = lawId
        // The chain applies RxUtils' scheduler transformer, binds the subscription to this
        // activity's lifecycle, then applies the base-response transformer, whose result becomes
        // tvContent's text.
        HttpClient.getIns().create(DFServiceApi::class.java)
            .getLawInfo(ParamsUtils.getFormBodyParam(params))
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.bindToLifecycle(this as LifecycleProvider<*>))
            .compose(RxUtils.baseRes2ObjTransformer())
            .subscribe({
                hideDialogLoading()
                binding.tvContent.text=it
            },{
                // Every error, whatever its cause, hides the dialog and shows the same "no data"
                // page.
                hideDialogLoading()
             showEmptyPager("暂无数据")
            })
    }

    override fun getViewModel(): Class<SimpleBaseViewModel> {
        return SimpleBaseViewModel::class.java
    }

    override fun initClick() {
    }

    override fun initModel() {
    }
}
