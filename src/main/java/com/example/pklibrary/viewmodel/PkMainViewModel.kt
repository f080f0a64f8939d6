/*
 * Connects PkMainModel to the BaseViewModel machinery through getDataModel; it exposes no
 * LiveData, and its success and failed callbacks keep no state.
 */
package com.example.pklibrary.viewmodel

import android.app.Application
import com.example.pklibrary.base.BaseViewModel
import com.example.pklibrary.model.PkMainModel

class PkMainViewModel(application: Application) :
    BaseViewModel<PkMainModel>(application) {
    override fun getDataModel(): PkMainModel {
        return PkMainModel()
    }

    override fun success(tag: String?, data: Any?) {

    }

    override fun failed(tag: String?, code: String?, msg: String?) {
    }
}
