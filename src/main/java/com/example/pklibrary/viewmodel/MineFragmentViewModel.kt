/*
 * Backs a personal account page. Network actions go through MineFragmentModel, each tagged with a
 * companion constant that success switches on to fill the matching LiveData. The user info comes
 * only from shared preferences, never from the model. failed is empty, so a failed request leaves
 * every LiveData as it was.
 */
package com.example.pklibrary.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.example.pklibrary.base.BaseViewModel
import com.example.pklibrary.bean.GuideBean
import com.example.pklibrary.bean.SentenceBean
import com.example.pklibrary.bean.UserInfoBean
import com.example.pklibrary.bean.WtfkBean
import com.example.pklibrary.http.HttpUtil
import com.example.pklibrary.model.MineFragmentModel
import com.example.pklibrary.utils.SharePreferencesUtil
import com.example.pklibrary.utils.ToastUtils

/**
 * 我的页面viewModel
 */
class MineFragmentViewModel(application: Application) :
    BaseViewModel<MineFragmentModel>(application) {

    private val _logout = MutableLiveData<Boolean>()
    val logout: LiveData<Boolean> = _logout

    private val _userInfo = MutableLiveData<UserInfoBean>()
    val userInfo: LiveData<UserInfoBean> = _userInfo

    private val _sentence = MutableLiveData<ArrayList<SentenceBean>>()
    val sentence: LiveData<ArrayList<SentenceBean>> = _sentence

    private val _changeResult = MutableLiveData<String?>()
    val changeResult: LiveData<String?> = _changeResult

    private val _guide = MutableLiveData<GuideBean?>()
    val guide: LiveData<GuideBean?> = _guide

    private val _wtfk = MutableLiveData<ArrayList<WtfkBean>?>()
    val wtfk: LiveData<ArrayList<WtfkBean>?> = _wtfk


    private var userInfoBean: UserInfoBean? = null
    override fun getDataModel(): MineFragmentModel {
        return MineFragmentModel()
    }

    /**
     * The casts are unchecked, so each model call must return the type its tag's branch expects.
     */
    override fun success(tag: String?, data: Any?) {
        when (tag) {
            CHANGE_MODEL -> {
                _changeResult.postValue(data as String?)
            }

            GET_GUIDE_DATA -> {
                _guide.postValue(data as GuideBean?)
            }

            // Signing out and cancelling the account are handled the same way: HttpUtil.clean runs
            // before logout is posted, so whatever it clears is already gone when observers react.
            CANCEL, LOGOUT -> {

                HttpUtil.clean(getApplication())
                _logout.postValue(true)

            }

            GET_SENTENCE -> {
                _sentence.postValue(data as ArrayList<SentenceBean>?)
            }

            GET_WTFK_DATA -> {
                _wtfk.postValue(data as ArrayList<WtfkBean>?)
            }

            else -> {
                ToastUtils.showShortToast(getApplication(), data.toString())
            }
        }
    }

    override fun failed(tag: String?, code: String?, msg: String?) {
    }


    /**
     * 获取个人信息
     */
    fun fetchUserInfo() {
        // When no stored user info exists, an empty UserInfoBean is posted instead, so observers
        // always receive a non-null value.
        userInfoBean = SharePreferencesUtil.getUserInfoBean(getApplication())
        userInfoBean?.let {
            _userInfo.postValue(it)
        } ?: let {
            println("获取个人信息失败")
            _userInfo.postValue(UserInfoBean())
        }
    }


    /**
     * 退出账号
     */
    fun logout() {
        model.logout(LOGOUT)
    }

    /**
     * 注销
     */
    fun cancel() {
        model.cancel(CANCEL)
    }

    fun fetchSentence() {
        model.getSentence(GET_SENTENCE)
    }

    /**
     * 切换学习模式
     */
    fun changeMode(ztms: String, tgZql: Int) {
        model.changeMode(CHANGE_MODEL, ztms, tgZql)
    }

    /**
     * 获取问题反馈
     */
    fun getWtfkDataList(pageNum: Int, pageSize: Int, state: String?) {
        model.getWtfkDataList(GET_WTFK_DATA, pageNum, pageSize, state)
    }

    /**
     * 获取学习指导
     */
    fun getGuideData() {
        val logined: String? = SharePreferencesUtil.getLogined(getApplication())
        // The request goes out only when the stored login flag equals "1". Otherwise nothing is
        // posted and guide keeps its previous value.
        if ("1" == logined) {
            model.getGuideData(GET_GUIDE_DATA)
        }
    }

    companion object {
        const val CHANGE_MODEL = "changeMode"
        const val CANCEL = "cancel"
        const val LOGOUT = "logout"
        const val GET_WTFK_DATA = "getWtfkData"
        const val GET_SENTENCE = "getSentence"
        const val GET_GUIDE_DATA = "getGuideData"
    }
}
