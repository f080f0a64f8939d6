/*
 * Requests preview templates from PreviewTemplateActivityModel for a given TemplateAddBean. The
 * returned list is published on templateList, a read-only view of templateList_.
 */
package com.example.pklibrary.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.example.pklibrary.base.BaseViewModel
import com.example.pklibrary.bean.PreviewTemplateBean
import com.example.pklibrary.bean.TemplateAddBean
import com.example.pklibrary.model.PreviewTemplateActivityModel

class PreviewTemplateActivityViewModel(application: Application) :
    BaseViewModel<PreviewTemplateActivityModel>(application) {

    private var templateList_ = MutableLiveData<List<PreviewTemplateBean>>()
    var templateList: LiveData<List<PreviewTemplateBean>> = templateList_

    override fun getDataModel(): PreviewTemplateActivityModel {
        return PreviewTemplateActivityModel()
    }

    override fun success(tag: String?, data: Any?) {
        // Every success reply is taken as the template list, whatever its tag. Null data posts
        // null, and a value that is not a list throws ClassCastException.
        templateList_.postValue(data as List<PreviewTemplateBean>?)
    }

    override fun failed(tag: String?, code: String?, msg: String?) {
    }

    fun getData(jsonBean: TemplateAddBean) {
        // The bean is handed to the model as is, and the reply arrives later through success.
        getModel().getData("", jsonBean)
    }
}
