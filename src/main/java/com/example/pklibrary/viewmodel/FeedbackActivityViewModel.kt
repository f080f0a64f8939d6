/*
 * Submits a feedback object through the model and exposes the string returned on success as
 * userInfo.
 */
package com.example.pklibrary.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.example.pklibrary.base.BaseViewModel
import com.example.pklibrary.bean.FeekBackBean
import com.example.pklibrary.model.FeedbackActivityModel

class FeedbackActivityViewModel(application: Application) : BaseViewModel<FeedbackActivityModel>(application) {
    private val userInfo_ = MutableLiveData<String>()
    val userInfo: LiveData<String> = userInfo_

    override fun getDataModel(): FeedbackActivityModel = FeedbackActivityModel()

    override fun success(tag: String?, data: Any?) {
        // Data is posted for any tag, since this class sends only one request.
        userInfo_.postValue(data as String?)
    }

    override fun failed(tag: String?, code: String?, msg: String?) {
    }

    fun submitSuggestion(json: FeekBackBean) {
        // The request goes out with an empty tag and the application context.
        model.submitSuggestion("",getApplication() ,json)
    }
}
