package com.example.pklibrary.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.example.pklibrary.base.BaseViewModel
import com.example.pklibrary.bean.TempLateListBean
import com.example.pklibrary.model.TemplateListActivityModel

/**
 * Drives a template list screen. Each public method hands the model a tag from the companion
 * object and its arguments. The model answers through success() or failed(), and those callbacks
 * post into the matching private MutableLiveData. Observers see only the read-only LiveData views.
 * The switch result is published as a Boolean. Only the switch tag gets a failure value; failures
 * for the other tags post nothing.
 */
class TemplateListActivityViewModel(application: Application) : BaseViewModel<TemplateListActivityModel>(application) {
    companion object {
        const val GET_TEMPLATE_LIST = "getTemplateList"
        const val SWITCH_TEMPLATE="templateSwitch"
        const val DELETE_TEMPLATE="deleteTemplates"
        const val DELETE_ALL_TEMPLATE="deleteAllTemplates"
    }
    private val templateList_ = MutableLiveData<List<TempLateListBean>>()
    val templateList: LiveData<List<TempLateListBean>> = templateList_

    private val switchTemplate_ = MutableLiveData<Boolean>()
    val switchTemplate: LiveData<Boolean> = switchTemplate_

    private val deleteTemplate_ = MutableLiveData<Any>()
    val deleteTemplate: LiveData<Any> = deleteTemplate_

    private val deleteAllTemplate_ = MutableLiveData<Any>()
    val deleteAllTemplate: LiveData<Any> = deleteAllTemplate_

    override fun getDataModel(): TemplateListActivityModel {
        return TemplateListActivityModel()
    }

    override fun success(tag: String?, data: Any?) {
        when (tag) {
            // True is posted whatever the data holds, so observers learn only that the switch
            // succeeded.
            SWITCH_TEMPLATE -> switchTemplate_.postValue(true)
            DELETE_TEMPLATE -> deleteTemplate_.postValue(data)
            // Entries of type "3" are changed in place to state "1" and templateId "1" before the
            // list is posted, so observers never see their server values. A null list is posted as
            // null.
            GET_TEMPLATE_LIST -> {
                val list = data as List<TempLateListBean>?
                list?.forEach {
                    if (it.type == "3") {
                        it.state = "1"
                        it.templateId = "1"
                    }
                }
                templateList_.postValue(list)
            }
            // Delete results pass through untyped as Any, so observers must cast them themselves.
            DELETE_ALL_TEMPLATE -> deleteAllTemplate_.postValue(data)
        }
    }

    override fun failed(tag: String?, code: String?, msg: String?) {
            // Only a switch failure posts false. The code and msg are not used.
            if (tag== SWITCH_TEMPLATE){
                switchTemplate_.postValue(false)
            }
    }

    fun loadTemplateList() {
        model.getTemplateList(GET_TEMPLATE_LIST)
    }

    fun templateSwitch(type:String,id:String){
        model.templateSwitch(SWITCH_TEMPLATE,type,id)
    }

    /**
     * The json string goes to the model as-is; no format is checked here.
     */
    fun deleteTemplates(json:String){
        model.deleteTemplates(DELETE_TEMPLATE,json)
    }

    fun deleteAllTemplate(type:String){
        model.deleteAllTemplates(DELETE_ALL_TEMPLATE,type)
    }
}
