/*
 * Loads one article's details and sends comment add, delete and like requests through its model.
 * Every public method forwards a tag constant with its ids to the model, and success then posts
 * the reply to the LiveData bound to that tag. Apart from the article details, replies are posted
 * untyped as Any, leaving observers to interpret them.
 */
package com.example.pklibrary.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.example.pklibrary.base.BaseViewModel
import com.example.pklibrary.bean.ArticleDetailsBean
import com.example.pklibrary.model.ArticleDetailsActivityModel

class ArticleDetailsActivityViewModel(application: Application) : BaseViewModel<ArticleDetailsActivityModel>(application) {

    companion object {
        //    文章详情
        const val GET_ARTICLE_DETAILS_DATA = "getArticleDetailsData"

        //    删除评论
        const val DELETE_COMMENT = "deleteComment"

        //    点赞评论
        const val LIKE_COMMENT = "commentLikeState"

        const val ADD_COMMENT = "addComment"
    }

    private val articleDetailsData_ = MutableLiveData<ArticleDetailsBean>()
    val articleDetailsData: LiveData<ArticleDetailsBean> = articleDetailsData_

    private val deleteCommentResult_ = MutableLiveData<Any>()
    val deleteCommentResult: LiveData<Any> = deleteCommentResult_

    private val like_ = MutableLiveData<Any>()
    val like: LiveData<Any> = like_

    private val add_ = MutableLiveData<Any>()
    val add: LiveData<Any> = add_

    override fun getDataModel(): ArticleDetailsActivityModel {
        return ArticleDetailsActivityModel()
    }

    override fun success(tag: String?, data: Any?) {
        when (tag) {
            ADD_COMMENT -> {
                add_.postValue(data)
            }
            GET_ARTICLE_DETAILS_DATA -> {
                // Null passes through the nullable cast; a payload that is not an
                // ArticleDetailsBean throws ClassCastException.
                articleDetailsData_.postValue(data as ArticleDetailsBean?)
            }
            DELETE_COMMENT -> {
                deleteCommentResult_.postValue(data)
            }
            LIKE_COMMENT -> {
                like_.postValue(data)
            }
        }
    }

    fun getData(articleId: String) {
        model?.getData(GET_ARTICLE_DETAILS_DATA, articleId)
    }

    fun deleteComment(commentId: String) {
        model?.deleteComment(DELETE_COMMENT, commentId)
    }

    /**
     * Comment and article likes differ only in the type code ("2" for comments, "1" for articles)
     * and share LIKE_COMMENT, so both results arrive on like and an observer cannot tell which
     * request produced a value.
     */
    fun commentLikeState(id: String) {
        changeLikeState(LIKE_COMMENT, "2", id)
    }

    fun articleLikeState(id: String) {
        changeLikeState(LIKE_COMMENT, "1", id)
    }

    private fun changeLikeState(tag: String, type: String, id: String) {
        model?.commentLikeState(tag, type, id)
    }

    fun addComment(id: String, content: String) {
        model?.addComment(ADD_COMMENT, id, content)
    }


    override fun failed(tag: String?, code: String?, msg: String?) {

    }

}
