package com.example.pklibrary

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.text.TextUtils

import com.blankj.utilcode.util.LogUtils
import com.example.pklibrary.bean.Event.ForegroundEvent
import com.example.pklibrary.fkBase.util.Utils
import com.example.pklibrary.http.HttpUtil
import com.example.pklibrary.statistics.HdStatisticsUtils
import com.example.pklibrary.utils.SharePreferencesUtil
import com.raizlabs.android.dbflow.config.FlowManager

import org.greenrobot.eventbus.EventBus

class PkApplication : Application() {

    private var isInForeground = false // 应用是否处于前台
    private var activityCount = 0 // Activity的个数
    private var hasBackground = false // 应用是否曾后台

    var currentActivity: Activity? = null

    override fun onCreate() {
        super.onCreate()
        // Assigned first so the static accessor is set before the init calls below run. It stays
        // null until onCreate.
        instance = this
        HttpUtil.init(this)
        Utils.init(this)
        FlowManager.init(this)//数据库
        initLoginState()
        initSmartRefreshLayout()
        mQuestionMode =
            SharePreferencesUtil.getQuestionMode(this@PkApplication)
        HdStatisticsUtils.init()
        LogUtils.getConfig().isLogSwitch = false
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                LogUtils.vTag("activityName", activity::class.java.simpleName)
            }

            override fun onActivityStarted(activity: Activity) {
                currentActivity = activity
                // Counts activities started but not yet stopped. For example, A starts (1), B
                // starts (2), then A stops (1), so the app is still in the foreground.
                activityCount++
                val activityName = activity.javaClass.simpleName
                if (!isInForeground && activityCount > 0) {
                    // 应用切到前台处理
                    isInForeground = true
                    // Cold start never posts because hasBackground is still false. The event fires
                    // only when MainActivity brings the app back after a background switch.
                    if ("MainActivity" == activityName && hasBackground) {
                        EventBus.getDefault().post(ForegroundEvent())
                    }
                }
            }

            override fun onActivityResumed(activity: Activity) {
            }

            override fun onActivityPaused(activity: Activity) {
            }

            override fun onActivityStopped(activity: Activity) {
                // The app counts as backgrounded only when the last started activity stops.
                activityCount--
                if (isInForeground && activityCount == 0) {
                    // 应用切到后台处理
                    hasBackground = true
                    isInForeground = false
                }
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            }

            override fun onActivityDestroyed(activity: Activity) {
            }
        })
    }


    private fun initLoginState() {
        val userInfoBean = SharePreferencesUtil.getUserInfoBean(applicationContext)
        // Login is inferred only from a stored non-empty mobile. A null bean or empty mobile
        // leaves isLogin false.
        if (!userInfoBean?.mobile.isNullOrEmpty()) {
            isLogin = true
        }
    }

    private fun initSmartRefreshLayout() {
    }

    companion object {
        var instance: PkApplication? = null
        var isPermissionsExpired = false
        var examDate: String? = null //考试日期
        var isLogin = false
        var currentTemplateId: String? = null
        var currentTemplate: String? = null
        var validDate: String? = null

        //2(免费模式)
        var mQuestionMode: String = "1"

        fun isFreeMode(): Boolean {
            // TextUtils.equals also treats two nulls as equal and never throws.
            return TextUtils.equals(
                mQuestionMode,
                "2"
            )
        }
    }
}
