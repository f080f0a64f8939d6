/*
 * Supplies a SearchActivityModel as the data model for the base view model. It defines no
 * LiveData, and none of its methods post a result.
 */
package com.example.pklibrary.viewmodel

import android.app.Application

import com.example.pklibrary.base.BaseViewModel
import com.example.pklibrary.model.SearchActivityModel

class SearchActivityViewModel(application: Application) : BaseViewModel<SearchActivityModel>(application) {
    override fun getDataModel(): SearchActivityModel {
        return SearchActivityModel()
    }

    override fun success(tag: String?, data: Any?) {
    }

    override fun failed(tag: String?, code: String?, msg: String?) {
    }

    fun search(text: String) {
    }

}
