package com.example.pklibrary.viewmodel

import android.app.Application
import com.alibaba.fastjson.JSON
import com.example.pklibrary.base.BaseViewModel
import com.example.pklibrary.base.Constants
import com.example.pklibrary.model.SplashModel
import com.example.pklibrary.utils.RxUtils
import com.example.pklibrary.utils.SharePreferencesUtil

/**
 * 启动页: fetches the splash ad and caches its JSON under Constants.SPLASH_INFO, which
 * SplashActivity reads (fastjson) on the next start. Not bound to the screen's lifecycle: the splash
 * screen usually finishes before the answer arrives.
 */
class SplashViewModel(application: Application) : BaseViewModel<SplashModel>(application) {

    override fun getDataModel(): SplashModel = SplashModel()

    override fun success(tag: String?, data: Any?) {}

    override fun failed(tag: String?, code: String?, msg: String?) {}

    fun getSplashInfo() {
        model.getSplashInfo()
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.baseRes2ObjTransformer())
            .subscribe({
                SharePreferencesUtil.putPreferences(Constants.SPLASH_INFO, JSON.toJSONString(it), getApplication())
            }, {
                it.printStackTrace()
            })
    }
}
