/*
 * Holds the data behind an audio and video screen: each public method either starts a request on
 * MediaVideoModel, passing one of the tag constants from the companion object, or posts a fallback
 * value straight away. The success and failed callbacks switch on that same tag to decide which
 * LiveData gets the result, so a tag must match between the request and the branch that handles
 * it. Views observe the read-only LiveData, and selectVideo is the only state set directly by the
 * view.
 */
package com.example.pklibrary.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.example.pklibrary.base.BaseViewModel
import com.example.pklibrary.bean.HandoutBean
import com.example.pklibrary.bean.MediaDetailEntity
import com.example.pklibrary.bean.MediaVideoMenuBean
import com.example.pklibrary.bean.MediaXiaoCeBean
import com.example.pklibrary.bean.MediaZiLiaoBean
import com.example.pklibrary.model.MediaVideoModel
import com.example.pklibrary.utils.SharePreferencesUtil
import com.example.pklibrary.utils.ToastUtils

/**
 * 音频视频viewModel
 */
class MediaVideoViewModel(application: Application) :
    BaseViewModel<MediaVideoModel>(application) {

    private val mobile: String? = lazy {
        SharePreferencesUtil.getUserInfoBean(getApplication())?.mobile
    }.value

    private val _menuData = MutableLiveData<ArrayList<MediaVideoMenuBean>>()
    val menuData: LiveData<ArrayList<MediaVideoMenuBean>> = _menuData

    private val _detailData = MutableLiveData<MediaDetailEntity?>()
    val detailData: LiveData<MediaDetailEntity?> = _detailData

    private val _videoSelect = MutableLiveData<MediaDetailEntity.VideoListBean>()
    val videoSelect: LiveData<MediaDetailEntity.VideoListBean> = _videoSelect

    private val _handoutData = MutableLiveData<ArrayList<HandoutBean>>()
    val handoutData: LiveData<ArrayList<HandoutBean>> = _handoutData

    private val _ziLiaoData = MutableLiveData<MediaZiLiaoBean?>()
    val ziLiaoData: LiveData<MediaZiLiaoBean?> = _ziLiaoData

    private val _xiaoCeData = MutableLiveData<MediaXiaoCeBean?>()
    val xiaoCeData: LiveData<MediaXiaoCeBean?> = _xiaoCeData

    private val _zlXcPower = MutableLiveData<String?>()
    val zlXcPower: LiveData<String?> = _zlXcPower

    public var lawId:String? = null

    private val _videoDot = MutableLiveData<List<MediaDetailEntity.VideoListBean>>()
    val videoDot: LiveData<List<MediaDetailEntity.VideoListBean>> = _videoDot

    override fun getDataModel(): MediaVideoModel {
        return MediaVideoModel()
    }

    /**
     * Branches on the request tag; the casts are unchecked, so each model call must deliver the
     * type its branch expects or a ClassCastException is thrown here. postValue may be called from
     * any thread, but if several posts happen before the main thread runs, observers see only the
     * last value.
     */
    override fun success(tag: String?, data: Any?) {
        when (tag) {
            GET_MENU_DATA -> {
                _menuData.postValue(data as ArrayList<MediaVideoMenuBean>)
            }

            GET_MEDIA_PLAY_DATA -> {
                _detailData.postValue(data as MediaDetailEntity?)
            }

            GET_HANDOUT_DATA -> {
                _handoutData.postValue(data as ArrayList<HandoutBean>)
            }

            GET_ZI_LIAO_POWER -> {
                _zlXcPower.postValue(data as String)
            }

            GET_ZI_LIAO_DATA -> {
                _ziLiaoData.postValue(data as MediaZiLiaoBean?)
            }

            GET_XIAO_CE_DATA -> {
                _xiaoCeData.postValue(data as MediaXiaoCeBean?)
            }

            // A null or empty list only reaches videoDot. A non-empty list replaces the menu with
            // one fixed entry and posts a fresh MediaDetailEntity holding just this list, so the
            // same observers as a full detail load are fed.
            GET_VIDEO_LIST ->{
                var videoList = data as List<MediaDetailEntity.VideoListBean>?
                if(videoList.isNullOrEmpty()){
                    _videoDot.postValue(videoList)
                }else{
                    _menuData.postValue(arrayListOf(MediaVideoMenuBean("-1","1","目录",1)))
                    var newData = MediaDetailEntity()
                    // Copies sjVideo into video on every item before it is posted; for two items
                    // whose sjVideo values are a and b, video becomes a and b.
                    videoList.forEach {
                        it.video = it.sjVideo
                    }
                    newData.videoList = videoList
                    _detailData.postValue(newData)
                }
            }
        }
    }

    /**
     * Only the menu and the lock flag get a fallback, an empty list and null. Failures for the
     * other tags post nothing, so those observers keep their previous value.
     */
    override fun failed(tag: String?, code: String?, msg: String?) {
        when (tag) {
            GET_MENU_DATA -> {
                _menuData.postValue(ArrayList())
            }

            GET_ZI_LIAO_POWER -> {
                _zlXcPower.postValue(null)
            }
        }
    }


    /**
     * 根据id获取MediaPlayData
     */
    fun getMediaPlayData(classId: String) {
        model.getMediaPlayData(GET_MEDIA_PLAY_DATA, classId)
    }


    /**
     * 选择视频
     */
    fun selectVideo(data: MediaDetailEntity.VideoListBean) {
        _videoSelect.postValue(data)
    }

    /**
     * 获取讲义
     */
    fun getHandoutData(
        lawId: String?, year: String?,
        phaseName: String?,
    ) {
        // If any of the three arguments is null or empty, an empty list is posted at once and no
        // request is made.
        if (lawId.isNullOrEmpty() || year.isNullOrEmpty() || phaseName.isNullOrEmpty()) {
            _handoutData.postValue(ArrayList())
        } else {
            model.getHandoutData(GET_HANDOUT_DATA, lawId, year, phaseName,)
        }

    }

    /**
     * 获取资料
     */
    fun getZiLiaoData(classId: String?, lawId: String?) {
        // Same short-circuit as the handout request, but null is posted instead of an empty list.
        if (lawId.isNullOrEmpty() || classId.isNullOrEmpty()) {
            _ziLiaoData.postValue(null)
        } else {
            model.getZiLiaoData(GET_ZI_LIAO_DATA, classId, lawId)
        }
    }


    /**
     * 获取小册
     */
    fun getXiaoCeData(lawId: String?) {
        if (lawId.isNullOrEmpty()) {
            _xiaoCeData.postValue(null)
        } else {
            model.getXiaoCeData(GET_XIAO_CE_DATA, lawId)
        }
    }


    /**
     * 获取目录列表
     */
    fun fetchMenuData() {
        model.getMenuData(GET_MENU_DATA)
    }

    /**
     * 获取是否加密
     */
    fun getLockMessage() {
        // Reads the phone number fresh from shared preferences on each call. Without one, the user
        // sees a toast, no request is sent and zlXcPower is left unchanged.
        val bean = SharePreferencesUtil.getUserInfoBean(getApplication())
        val mobile = bean?.mobile
        if (mobile.isNullOrEmpty()) {
            ToastUtils.showShortToast(getApplication(), "请重新登陆");
            return
        }
        model.getLockMessage(GET_ZI_LIAO_POWER, mobile)
    }

    fun getVideoList(phaseId: String){
        model.getVideoList(GET_VIDEO_LIST,phaseId);
    }

    companion object {
        const val
                GET_MENU_DATA = "getMenuData"
        const val GET_MEDIA_PLAY_DATA = "get_media_play_data"

        /**
         * 获取讲义
         */
        const val GET_HANDOUT_DATA = "get_handout_data"

        //资料加密开关
        const val GET_ZI_LIAO_POWER = "GET_ZI_LIAO_POWER"

        //获取资料
        const val GET_ZI_LIAO_DATA = "get_zi_liao_data"
        //获取小册
        const val GET_XIAO_CE_DATA = "get_xiao_ce_data"
        const val GET_VIDEO_LIST = "getVideoList"
    }

}
