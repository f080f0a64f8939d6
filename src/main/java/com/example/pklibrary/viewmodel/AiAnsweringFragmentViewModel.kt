/*
 * Fetches a keyword-filtered, paged AI detail result through its model and exposes it as read-only
 * LiveData; getData hands the model the GET_DATA_LIST tag, and success routes data carrying that
 * tag into dataList.
 */
package com.example.pklibrary.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.example.pklibrary.base.BaseViewModel
import com.example.pklibrary.bean.AiDetailsObjectBean
import com.example.pklibrary.model.AiAnsweringFragmentModel

class AiAnsweringFragmentViewModel (application: Application) : BaseViewModel<AiAnsweringFragmentModel>(application) {

    companion object {
        const val GET_DATA_LIST = "getDataList"
        const val LIKE_COMMENT = "commentLikeState"
    }

    private val dataList_ = MutableLiveData<AiDetailsObjectBean>()
    val dataList: LiveData<AiDetailsObjectBean> = dataList_

    override fun getDataModel(): AiAnsweringFragmentModel {
        return AiAnsweringFragmentModel()
    }

    override fun success(tag: String?, data: Any?) {
        when (tag) {
            GET_DATA_LIST -> {
                // The nullable cast lets a null payload through to observers, while a payload of
                // any other type throws ClassCastException.
                dataList_.postValue(data as AiDetailsObjectBean?)
            }
        }
    }
    fun getData(keyword: String, pageNum: Int, pageSize: Int) {
        model?.getData(GET_DATA_LIST, keyword, pageNum, pageSize)
    }

    override fun failed(tag: String?, code: String?, msg: String?) {

    }

}
