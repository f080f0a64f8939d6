/*
 * Sends create-template requests to the model and turns their results into LiveData for the
 * screen. Each request passes one of the companion tags to the model, and success picks the
 * LiveData to update by matching the tag it receives. A weight-list result is posted as a list of
 * strings, an add result only as true, and a result under any other tag is shown as a toast
 * message. The failed callback does nothing with errors.
 */
package com.example.pklibrary.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.example.pklibrary.base.BaseViewModel
import com.example.pklibrary.bean.TemplateAddBean
import com.example.pklibrary.model.CreateTemplateActivityModel
import com.example.pklibrary.utils.ToastUtils

class CreateTemplateActivityViewModel(application: Application) :
    BaseViewModel<CreateTemplateActivityModel>(application) {

    /**
     * Each tag here must equal the tag that success compares against, or the result falls into the
     * toast branch.
     */
    companion object {
        const val GET_TEMPLATE_LIST = "getTemplateWeightList"
        const val ADD_TEMPLATE = "addTemplate"
    }

    private val templateWeightList_ = MutableLiveData<List<String>>()
    val templateWeightList: LiveData<List<String>> = templateWeightList_

    private val addResult_ = MutableLiveData<Boolean>()
    val addResult: LiveData<Boolean> = addResult_

    override fun getDataModel(): CreateTemplateActivityModel {
        return CreateTemplateActivityModel()
    }

    override fun success(tag: String?, data: Any?) {
        if (tag == GET_TEMPLATE_LIST) {
            templateWeightList_.postValue(data as List<String>)
        } else if (tag == ADD_TEMPLATE) {
            // The add reply's data is not read; the observer only learns that the add went
            // through.
            addResult_.postValue(true)
        } else {
            // Under any other tag, data must be a String, because it is cast and shown as the
            // toast text.
            ToastUtils.showShortToast(getApplication<Application>(),data as String)
        }
    }

    override fun failed(tag: String?, code: String?, msg: String?) {

    }

    fun addTemplate(bean: TemplateAddBean) {
        getModel().addTemplate(ADD_TEMPLATE, bean)
    }

    fun getTemplateWeightList(type: String) {
        getModel().getTemplateWeightList(GET_TEMPLATE_LIST, type)
    }
}
