package com.example.pklibrary.viewmodel

import android.app.Application

import com.example.pklibrary.base.BaseViewModel
import com.example.pklibrary.model.TemplateModeActivityModel

/**
 * Supplies a new TemplateModeActivityModel to the base class. It holds no LiveData, and its
 * success and failed overrides take no action for any tag.
 */
class TemplateModeActivityViewModel(application: Application) : BaseViewModel<TemplateModeActivityModel>(application) {
    override fun getDataModel(): TemplateModeActivityModel {
        return TemplateModeActivityModel()
    }

    override fun success(tag: String?, data: Any?) {
    }

    override fun failed(tag: String?, code: String?, msg: String?) {

    }
}
