/*
 * Posts the results of video requests to observers as LiveData. Each public getter hands the model
 * a tag constant, and success() uses that tag to choose which LiveData gets the result. Dot data
 * and the video list share videoDot, so whichever response arrives last is what observers see.
 */
package com.example.pklibrary.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.example.pklibrary.base.BaseViewModel
import com.example.pklibrary.bean.VideoAndHandout
import com.example.pklibrary.model.VideoActivityModel

class VideoActivityViewModel (application: Application):BaseViewModel<VideoActivityModel>(application) {
    companion object{
        const val GET_VIDEO_DOT_DATA = "getVideoDotData"
        const val GET_VIDEO_LIST = "getVideoList"
        const val GET_VIDEO_ZL_DATA = "getVideoZlData"
    }

    private val videoDot_ = MutableLiveData<List<VideoAndHandout>>()
    val videoDot: LiveData<List<VideoAndHandout>> = videoDot_

    private val videoZl_ = MutableLiveData<String?>()
    val videoZl: LiveData<String?> = videoZl_

    override fun getDataModel(): VideoActivityModel {
        return VideoActivityModel()
    }

    /**
     * postValue can be called from any thread, and observers receive the value on the main thread.
     * Tags not listed here are ignored.
     */
    override fun success(tag: String?, data: Any?) {
        when(tag){
            GET_VIDEO_DOT_DATA,GET_VIDEO_LIST -> {
                videoDot_.postValue(data as List<VideoAndHandout>)
            }
            GET_VIDEO_ZL_DATA -> {
                videoZl_.postValue(data as String)
            }
        }
    }

    override fun failed(tag: String?, code: String?, msg: String?) {

    }

    /**
     * A null or empty id returns before any request is made, so videoDot keeps its previous value.
     */
    fun getVideoDotData(zhishiId:String?){
        if(zhishiId.isNullOrEmpty())
            return
        getModel().getVideoDotData(GET_VIDEO_DOT_DATA,zhishiId)
    }

    /**
     * This call has no empty-id guard, unlike the other two requests.
     */
    fun getVideoList(phaseId: String) {
        getModel().getVideoList(GET_VIDEO_LIST,phaseId)
    }

    fun getVideoZlData(zhishiId:String?){
        if(zhishiId.isNullOrEmpty())
            return
        getModel().getVideoZlData(GET_VIDEO_ZL_DATA,zhishiId)
    }


}
