/*
 * Submits an ArticleSubmitBean through AddArticleActivityModel, passing the Application as
 * context, and publishes the returned string on result.
 */
package com.example.pklibrary.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.example.pklibrary.base.BaseViewModel
import com.example.pklibrary.bean.ArticleSubmitBean
import com.example.pklibrary.model.AddArticleActivityModel

class AddArticleActivityViewModel(application: Application) : BaseViewModel<AddArticleActivityModel>(application) {

    companion object {
        const val SUBMIT_ARTICLE = "submitArticle"
    }

    override fun getDataModel() = AddArticleActivityModel()

    private val _result = MutableLiveData<String>()
    val result: LiveData<String> = _result

    /**
     * The tag is not checked, so any success from this model posts to result; a non-String payload
     * throws at the cast.
     */
    override fun success(tag: String?, data: Any?) {
        _result.postValue(data as String?)

    }

    override fun failed(tag: String?, code: String?, msg: String?) {
    }

    fun submit(bean: ArticleSubmitBean) {
        getModel().submit(SUBMIT_ARTICLE, getApplication(), bean)
    }
}
