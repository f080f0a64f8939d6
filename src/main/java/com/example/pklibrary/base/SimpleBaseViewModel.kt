/*
 * A concrete ViewModel backed by a SimpleBaseModel that ignores both outcomes. Failures still
 * reach errorMsg through the base class's failed_.
 */
package com.example.pklibrary.base

import android.app.Application

/**
 * ViewModel基类的简单实现
 */
class SimpleBaseViewModel(application: Application) : BaseViewModel<SimpleBaseModel>(application) {

    override fun success(tag: String?, data: Any?) {

    }

    override fun failed(tag: String?, code: String?, msg: String?) {

    }

    override fun getDataModel(): SimpleBaseModel {
        return SimpleBaseModel()
    }
}
