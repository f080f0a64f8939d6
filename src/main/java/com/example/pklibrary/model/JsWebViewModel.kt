/*
 * Backs its view with an empty anonymous BaseModel and leaves both the failed and success
 * callbacks empty, so results reported to it change nothing here.
 */
package com.example.pklibrary.model

import android.app.Application

import com.example.pklibrary.base.BaseModel
import com.example.pklibrary.base.BaseViewModel

class JsWebViewModel(application: Application) : BaseViewModel<BaseModel>(application) {
    override fun getDataModel(): BaseModel {
        return object : BaseModel() {}
    }

    override fun failed(tag: String?, code: String?, msg: String?) {

    }

    override fun success(tag: String?, data: Any?) {

    }

}
