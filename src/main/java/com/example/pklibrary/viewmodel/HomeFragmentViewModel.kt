/*
 * Drives the home screen by starting each HomeFragmentModel request with a companion tag. success
 * dispatches on that tag either to a LiveData stream or straight into shared preferences. Home
 * data, tips, the year check, new-template state and news are observed by the UI, while unlock
 * count, tip content and user info are only stored for later reads. failed is empty, so errors
 * leave every stream unchanged.
 */
package com.example.pklibrary.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.example.pklibrary.bean.HomeBean
import com.example.pklibrary.bean.TempBean
import com.example.pklibrary.bean.TipsContentBean
import com.example.pklibrary.bean.UserInfoBean
import com.example.pklibrary.model.HomeFragmentModel
import com.example.pklibrary.utils.SharePreferencesUtil

class HomeFragmentViewModel(application: Application) : StudyCommonViewModel<HomeFragmentModel>(application) {

    private val _homeData = MutableLiveData<HomeBean>()
    val homeData: LiveData<HomeBean> = _homeData

    private val _homeTips = MutableLiveData<String>()
    val homeTips: LiveData<String> = _homeTips

    private val _checkYearResult = MutableLiveData<String>()
    val checkYearResult: LiveData<String> = _checkYearResult

    private val _hasNewTemplate = MutableLiveData<TempBean?>()
    val hasNewTemplate: LiveData<TempBean?> = _hasNewTemplate

    private val _deleteAllTemplate = MutableLiveData<Any>()
    val deleteAllTemplate: LiveData<Any> = _deleteAllTemplate

    private val _news = MutableLiveData<List<HomeBean.Carousel>>()
    val news: LiveData<List<HomeBean.Carousel>> = _news

    override fun getDataModel(): HomeFragmentModel {
        return HomeFragmentModel()
    }

    override fun success(tag: String?, data: Any?) {
        when (tag) {
            // data?.apply returns the non-null data, so the elvis branch runs only for a null
            // result; that result is handed to failed and therefore posts nothing.
            HOME_DATA -> data?.apply { _homeData.postValue(this as HomeBean) } ?: failed(tag, null, null)
            HOME_TIPS -> _homeTips.postValue(data as String?)
            CHECK_YEAR -> _checkYearResult.postValue(data as String?)
            NEW_TEMPLATE -> _hasNewTemplate.postValue(data as TempBean?)
            // hasNewTemplate is cleared first so its observers learn that no new issue remains;
            // postValue delivers both values on the main thread after this call returns.
            DELETE_ALL_TEMPLATE -> {
                _hasNewTemplate.postValue(null)
                _deleteAllTemplate.postValue(data)
            }
            GET_UNLOCK_COUNT -> SharePreferencesUtil.putUnLockCount(getApplication(),data as Int)
            // The try means a result that cannot be cast or stored is printed rather than thrown
            // out of the callback.
            GET_TIPS_CONTENT_DATA ->
                try {
                    SharePreferencesUtil.setTipsContentBean(getApplication(),data as TipsContentBean)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            GET_NEWS -> _news.postValue(data as List<HomeBean.Carousel>?)
            NOTIFY_USER_INFO -> {
                // A null user info leaves the stored copy untouched.
                if (data != null) {
                    SharePreferencesUtil.setUserInfoBean(getApplication(),data as UserInfoBean)
                }
            }
        }
    }

    override fun failed(tag: String?, code: String?, msg: String?) {
    }

    /**
     * 首页标签
     */
    fun getTips() {
        getModel().getTips(HOME_TIPS)
    }

    /**
     * 首页数据
     */
    fun loadHomeData() {
            // The question mode is read from preferences on every load. HomeSubjectiveViewModel
            // makes the same call with "1" in place of "2".
            getModel().getHomeData(HOME_DATA, SharePreferencesUtil.getQuestionMode(getApplication()), "2")
    }

    /**
     * 检测活动选择的年份
     */
    fun checkYear() {
        getModel().checkYear(CHECK_YEAR)
    }

    /**
     * 设置活动选择的年份
     */
    fun setYear(year: String?) {
        // A null or empty year returns early without a request. SET_YEAR has no branch in success,
        // so the result of setting the year is never delivered.
        if (year == null || year.isEmpty()) return
        getModel().setYear(SET_YEAR, year)
    }

    /**
     * 检测最新一期试题更新
     */
    fun checkedNewTemplate() {
        getModel().checkedNewTemplate(NEW_TEMPLATE)
    }

    /**
     * 删除最新一期
     */
    fun deleteAllTemplate(type: String) {
        getModel().deleteAllTemplates(DELETE_ALL_TEMPLATE, type)
    }


    fun getUnLockCount(){
        getModel().getUnLockCount(GET_UNLOCK_COUNT)
    }

    fun loadNews() {
        getModel().getNews(GET_NEWS)
    }

    fun notifyUserInfo() {
        getModel().notifyUserInfo(NOTIFY_USER_INFO)
    }

    fun expireClick() {
        // The empty tag matches no branch in success, so the response is ignored.
        getModel().expireClick("")
    }

    fun getTipsContentData(){
        getModel().getTipsContentData(GET_TIPS_CONTENT_DATA)
    }

    companion object{
        const val HOME_TIPS: String = "getTips"
        const val HOME_DATA = "getHomeData"

        const val CHECK_VERSION = "checkVersion"
        const val CHECK_YEAR = "checkYear"
        const val SET_YEAR = "setYear"
        const val NEW_TEMPLATE = "checkedNewTemplate"
        const val DELETE_ALL_TEMPLATE = "deleteAllTemplates"
        const val GET_UNLOCK_COUNT = "getUnLockCount"
        const val GET_TIPS_CONTENT_DATA = "getTipsContentData"
        const val GET_NEWS = "getNews"
        const val NOTIFY_USER_INFO = "notifyUserInfo"
    }


}
