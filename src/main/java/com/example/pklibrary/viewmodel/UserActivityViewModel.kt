/*
 * Backs a user profile screen, reading the cached UserInfoBean once when it is constructed. Each
 * public request method calls MineModel with a string tag from the companion object. The
 * overridden success and failed callbacks match on that tag and post to a private MutableLiveData,
 * which is exposed read-only as LiveData. Any success tag without its own branch shows
 * data.toString() in a toast. The hobby list and hobby setting instead use Rx streams returned by
 * the model, so they bypass the tag callbacks.
 */
package com.example.pklibrary.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.example.pklibrary.base.BaseViewModel
import com.example.pklibrary.bean.BaseErrorBean
import com.example.pklibrary.bean.BaseResultEntity
import com.example.pklibrary.bean.Event.AvatarEvent
import com.example.pklibrary.bean.HobbyBean
import com.example.pklibrary.bean.ItemQxBean
import com.example.pklibrary.bean.QxglCOEntity
import com.example.pklibrary.bean.QxlbEntity
import com.example.pklibrary.bean.UserInfoBean
import com.example.pklibrary.bean.UserVipHistoryBean
import com.example.pklibrary.http.HttpUtil
import com.example.pklibrary.interfac.CallBack
import com.example.pklibrary.model.MineModel
import com.example.pklibrary.utils.RxUtils
import com.example.pklibrary.utils.SharePreferencesUtil
import com.example.pklibrary.utils.ToastUtils
import com.example.pklibrary.utils.UploadImgUtil
import java.io.File
import org.greenrobot.eventbus.EventBus

/**
 * 更新头像
 * 更新昵称
 */
class UserActivityViewModel(application: Application) :
    BaseViewModel<MineModel>(application) {

    /**
     * Read once at construction and possibly null. Avatar and nickname successes change this same
     * object in place and write it back, so it stays the in-memory copy of the stored profile.
     */
    private val userInfoBean: UserInfoBean? =
        SharePreferencesUtil.getUserInfoBean(getApplication())

    /**
     * Because postValue is used everywhere, several posts made before the main thread runs deliver
     * only the last value.
     */
    private val userInfo_ = MutableLiveData<UserInfoBean>()
    val userInfo: LiveData<UserInfoBean> = userInfo_

    private val logout_ = MutableLiveData<Boolean>()
    val logout: LiveData<Boolean> = logout_

    /*
     * 添加备考计划
     */
    private val addYear_ = MutableLiveData<String>()
    val addYear: LiveData<String> = addYear_

    /*
     *获取备考计划
     */
    private val getYear_ = MutableLiveData<String>()
    val getYear: LiveData<String> = getYear_

    /*
     * 更改切换状态
     */
    private val changeResult_ = MutableLiveData<String>()
    val changeResult: LiveData<String> = changeResult_

    /*
     *获取权限类别
     */
    private val qxlb_ = MutableLiveData<QxlbEntity>()
    val qxlb: LiveData<QxlbEntity> = qxlb_

    /*
     * 分配专题权限到项目
     */
    private val coQx_ = MutableLiveData<String>()
    val coQx: LiveData<String> = coQx_

    /*
     * 查询专题权限
     */
    private val cxqx_ = MutableLiveData<List<ItemQxBean>>()
    val cxqx: LiveData<List<ItemQxBean>> = cxqx_

    /*
     * 查询用户会员记录
     */
    private val userVipRecord_ = MutableLiveData<UserVipHistoryBean>()
    val userVipRecord: LiveData<UserVipHistoryBean> = userVipRecord_

    override fun getDataModel(): MineModel {
        return MineModel()
    }

    /**
     * With no cached profile it posts an empty UserInfoBean instead of nothing, so an observer
     * always receives a value.
     */
    fun loadUserInfo() {
        if (userInfoBean == null) {
            println("获取个人信息失败")
            userInfo_.postValue(UserInfoBean())
        } else
            userInfo_.postValue(userInfoBean)
    }

    /*
     * 退出登录
     */
    fun logout() {
        model.logout(LOGOUT)
    }

    /*
     * 注销账号
     */
    fun cancel() {
        model.cancel(CANCEL)
    }

    /*
     * 更新头像
     */
    fun iconSubmit(file: File) {
        // The avatar update has two steps: the file is uploaded first, and the String from the
        // upload callback is then passed to model.submitIcon under UPDATA_IMA_HEAD. The cast
        // throws if the callback returns anything else.
        UploadImgUtil.iconSubmit(getApplication(), file, object : CallBack {
            override fun success_(tag: String?, data: Any?) {
                model.submitIcon(UPDATA_IMA_HEAD, data as String)
            }

            override fun failed_(tag: String?, code: String?, msg: String?) {
                // An upload failure goes to the same failed branch as a rejected submit, with the
                // fixed code "0", so the user sees a toast and the cached profile is posted again.
                this@UserActivityViewModel.failed(UPDATA_IMA_HEAD, "0", msg)
            }

        })
    }

    /*
     * 更新昵称
     */
    fun ncNameSubmit(name: String) {
        model.ncNameSubmit(UPDATA_NAME, name)

    }

    /*
     *添加备考计划
     */
    fun addYear(year: String) {
        model.addYear(
            ADD_YEAR,
            year
        )
    }

    /*
     * 获取备考计划
     */
    fun getYear() {
        model.getYear(GET_YEAR)
    }

    /*
     *切换界面
     */
    fun changeMode(ztms: String, tgZql: Int) {
        model.changeMode(CHANGE_MODEL, ztms, tgZql)
    }

    /*
     *获取权限类别
     */
    fun getQxlbData() {
        model.getQxlb(GET_QXLB)
    }

    /*
     * 分配专题权限到项目
     * */
    fun closeOrOpenQx(bean: QxglCOEntity) {
        model.closeOrOpenQx(
            OPEN_CLOSE_QX,
            bean
        )
    }

    /*
     *查询专题权限
     * */
    fun queryPermissions(phone: String?) {
        model.queryPermissions(
            QUERY_PERMISSIONS,
            phone
        )
    }

    /*
     * 查询用户会员记录
     */
    fun getUserVipRecordData(phone: String?) {
        model.getUserVipRecord(
            GET_USER_VIP_RECORD, phone
        )
    }

    /**
     * 个人偏好
     */
    val hobbyListLiveData: MutableLiveData<List<HobbyBean>> =
        MutableLiveData()

    /**
     * Bound to the lifecycle provider, unlike setUserHobby. Errors go to errorMsg_ without a tag.
     */
    fun getHobbyList() {
        val observable = model.getHobbyList()
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.bindToLifecycle(lifecycleProvider))

        observable.subscribe(
            { t ->
                hobbyListLiveData.postValue(t)
            }, { throwable ->
                errorMsg_.postValue(
                    BaseErrorBean(msg = throwable.message)
                )
            })
    }

    /**
     * Any successful response posts AvatarEvent(0) on the default EventBus, whatever the response
     * body holds. Errors are only printed, so no observer learns of them.
     */
    fun setUserHobby(id: String) {
        val observable = model.setUserHobby(id)
            .compose(RxUtils.schedulersTransformer())
        observable
            .subscribe({ response: BaseResultEntity<String> ->
                EventBus.getDefault().post(
                    AvatarEvent(0)
                )
            }) { error: Throwable ->
                error.printStackTrace()
            }
    }


    override fun success(tag: String?, data: Any?) {
        when (tag) {
            // Logout and account cancellation share this path: HttpUtil.clean runs before logout_
            // becomes true.
            LOGOUT, CANCEL -> {
                HttpUtil.clean(getApplication())
                logout_.postValue(true)
            }

            GET_YEAR -> {
                getYear_.postValue(data as String?)
            }

            // The toast appears even when userInfoBean is null, but in that case nothing is
            // updated, saved or posted.
            UPDATA_IMA_HEAD, UPDATA_NAME -> {
                ToastUtils.showShortToast(getApplication(), "修改成功")
                // For example, a nickname success with data "Tom" sets ncName to "Tom", saves the
                // bean and posts the same object. The data is cast to String for both tags.
                userInfoBean?.apply {
                    when (tag) {
                        UPDATA_IMA_HEAD -> {
                            loadImage = data as String
                        }
                        UPDATA_NAME -> {
                            ncName = data as String
                        }
                    }
                    SharePreferencesUtil.setUserInfoBean(getApplication(), this)
                    userInfo_.postValue(this)
                }
            }

            ADD_YEAR -> {
                addYear_.postValue(data as String?)
            }

            CHANGE_MODEL -> {
                changeResult_.postValue(data as String?)
            }

            GET_QXLB -> {
                qxlb_.postValue(data as QxlbEntity?)
            }

            OPEN_CLOSE_QX -> {
                coQx_.postValue(data as String?)
            }

            QUERY_PERMISSIONS -> {
                // The cast cannot check the element type, so a wrong element type only fails when
                // an item is read.
                cxqx_.postValue(data as List<ItemQxBean>?)
            }

            GET_USER_VIP_RECORD -> {
                userVipRecord_.postValue(data as UserVipHistoryBean?)
            }

            else -> ToastUtils.showShortToast(getApplication(), data.toString())
        }

    }

    override fun failed(
        tag: String?,
        code: String?,
        msg: String?
    ) {
        // For UPDATA_IMA_HEAD and UPDATA_NAME, the unchanged cached bean is posted again so the
        // screen falls back to the stored values. Logout and cancellation post false, and every
        // other tag only shows msg or a default text.
        when (tag) {
            LOGOUT, CANCEL -> logout_.postValue(
                false
            )

            UPDATA_IMA_HEAD, UPDATA_NAME -> {
                ToastUtils.showShortToast(getApplication(), msg ?: "更改失败，请稍后再试")
                userInfo_.postValue(userInfoBean)
            }

            else -> ToastUtils.showShortToast(getApplication(), msg ?: "未知错误")
        }

    }

    /**
     * These strings are passed to the model and matched by value in success and failed, so each
     * must stay distinct. If two were equal, both would go to the first matching branch.
     */
    companion object {
        const val ADD_YEAR = "addYear"

        //切换界面
        const val CHANGE_MODEL = "changeMode"

        //退出登录
        const val LOGOUT = "logout"

        //解除登录
        const val CANCEL = "cancel"

        //获取备考计划
        const val GET_YEAR = "getYear"

        //获取权限类别
        const val GET_QXLB = "getQxlb"

        //分配专题权限到项目
        const val OPEN_CLOSE_QX = "closeOrOpenQx"

        //查询专题权限
        const val QUERY_PERMISSIONS = "queryPermissions"

        //查询用户会员记录
        const val GET_USER_VIP_RECORD = "getUserVipRecord"

        /**
         * 上传图片
         */
        const val UPDATA_IMA_HEAD = "upDataHeadImg"

        /**
         * 上传名字
         */
        const val UPDATA_NAME = "upDataName"
    }
}
