/*
 * Loads the law list with error counts through the model and publishes it to lawList. The
 * GET_LAW_LIST tag picks out the reply in both callbacks.
 */
package com.example.pklibrary.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.example.pklibrary.base.BaseViewModel
import com.example.pklibrary.bean.ErrorCountBean
import com.example.pklibrary.model.ErrorQuestionModel

class ErrorQuestionViewModel(application: Application) : BaseViewModel<ErrorQuestionModel>(application) {
    private val lawList_= MutableLiveData<List<ErrorCountBean>>()
    val lawList: LiveData<List<ErrorCountBean>> =lawList_
    override fun getDataModel(): ErrorQuestionModel = ErrorQuestionModel()

    override fun success(tag: String?, data: Any?) {
        when(tag){
            GET_LAW_LIST->{
                lawList_.postValue(data as List<ErrorCountBean>?)
            }
        }
    }

    override fun failed(tag: String?, code: String?, msg: String?) {
        when(tag){
            GET_LAW_LIST->{
                // A failed load posts null, so observers are updated on failure too and must
                // handle a null list.
                lawList_.postValue(null)
            }
        }
    }

    fun loadLawList(){
        model.getLawList(GET_LAW_LIST)
    }
    companion object{
        const val GET_LAW_LIST="getLawList"
    }
}
