/*
 * Backs the forum screen by forwarding each request to ForumFragmentModel with one of the
 * companion tags. success then routes the returned data by that tag into the matching LiveData for
 * the UI to observe. Tabs, article pages, like results, delete results, video menus and video
 * lists each have their own stream. failed does nothing, so on error observers receive no new
 * value.
 */
package com.example.pklibrary.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.example.pklibrary.base.BaseViewModel
import com.example.pklibrary.bean.ForumArticleBean
import com.example.pklibrary.bean.ForumTabBean
import com.example.pklibrary.bean.VideoListBean
import com.example.pklibrary.bean.VideoMenuBean
import com.example.pklibrary.model.ForumFragmentModel

class ForumFragmentViewModel (application: Application) : BaseViewModel<ForumFragmentModel>(application) {

    private val _tabList = MutableLiveData<List<ForumTabBean>>()
    val tabList: LiveData<List<ForumTabBean>> = _tabList

    private val _dataList = MutableLiveData<List<ForumArticleBean>>()
    val dataList: LiveData<List<ForumArticleBean>> = _dataList

    private val _like = MutableLiveData<Any>()
    val like: LiveData<Any> = _like

    private val _deleteArticleResult = MutableLiveData<Any>()
    val deleteArticleResult: LiveData<Any> = _deleteArticleResult


    private val _videoMenu = MutableLiveData<List<VideoMenuBean>>()
    val videoMenu: LiveData<List<VideoMenuBean>> = _videoMenu
    private val _videoList = MutableLiveData<List<VideoListBean>>()
    val videoList: LiveData<List<VideoListBean>> = _videoList

    override fun getDataModel(): ForumFragmentModel {
        return ForumFragmentModel()
    }

    /**
     * The list casts are unchecked, so the model has to return the list type implied by each tag,
     * and a null result is posted as null. Tags not listed here are ignored.
     */
    override fun success(tag: String?, data: Any?) {
        when (tag) {
            GET_TAB_LIST -> _tabList.postValue(data as List<ForumTabBean>?)
            GET_DATA_LIST -> _dataList.postValue(data as List<ForumArticleBean>?)
            LIKE_COMMENT -> _like.postValue(data)
            DELETE_ARTICLE -> _deleteArticleResult.postValue(data)
            GET_VIDEO_LIST -> _videoList.postValue(data as List<VideoListBean>?)
            GET_VIDEO_MENU -> _videoMenu.postValue(data as List<VideoMenuBean>?)
        }
    }

    override fun failed(tag: String?, code: String?, msg: String?) {
    }

    fun loadTabList() {
        getModel().getTabList(GET_TAB_LIST)
    }

    /**
     * getData and getSearchData share GET_DATA_LIST, so both fill dataList and an observer cannot
     * tell which request a page came from; whichever response is handled later replaces the other.
     */
    fun getData(keyword: String, pageNum: Int, pageSize: Int) {
        getModel().getData(GET_DATA_LIST, keyword, pageNum, pageSize)
    }

    fun getSearchData(keyword: String, pageNum: Int, pageSize: Int) {
        getModel().getSearchData(GET_DATA_LIST, keyword, pageNum, pageSize)
    }

    /**
     * The id goes to the model's commentLikeState call along with the fixed "1" argument, and the
     * untyped result is posted to like.
     */
    fun articleLikeState(id: String) {
        getModel().commentLikeState(LIKE_COMMENT, "1", id)
    }

    fun deleteArticle(commentId: String) {
        getModel().deleteArticle(DELETE_ARTICLE, commentId)
    }

    fun loadVideoMenu() {
        getModel().getVideoMenu(GET_VIDEO_MENU)
    }

    /**
     * The selected menu entry is passed through whole with the paging values, and the returned
     * page lands in videoList.
     */
    fun getVideoList(bean: VideoMenuBean, pageNum: Int, pageSize: Int) {
        getModel().getVideoList(GET_VIDEO_LIST, bean, pageNum, pageSize)
    }

    companion object{
        const val GET_TAB_LIST = "getTabList"
        const val GET_DATA_LIST = "getDataList"
        const val LIKE_COMMENT = "commentLikeState"
        const val DELETE_ARTICLE = "deleteArticle"
        const val GET_VIDEO_LIST = "getVideoList"
        const val GET_VIDEO_MENU = "getVideoMenu"
    }


}
