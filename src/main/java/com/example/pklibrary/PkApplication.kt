/*
 * Sets up process-wide services and shared state when the app starts, then tracks whether the app
 * is in the foreground by counting started activities. onCreate stores the instance, initializes
 * HTTP, utilities and the DBFlow database, and loads the login flag and question mode from shared
 * preferences. It then registers lifecycle callbacks that share activityCount, isInForeground and
 * hasBackground. A ForegroundEvent is posted on EventBus only when MainActivity starts the app's
 * return from the background. The companion object holds mutable global state, with both property
 * and method accessors for Java-style callers.
 */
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
        // Assigned before any initializer runs, so code that reads instance during the rest of
        // onCreate gets a non-null value.
        instance = this
        HttpUtil.init(this)
        Utils.init(this)
        FlowManager.init(this)//数据库
        initLoginState()
        initSmartRefreshLayout()
        // Replaces the default "1" with the stored mode, which isFreeMode later compares against
        // "2".
        mQuestionMode =
            SharePreferencesUtil.getQuestionMode(this@PkApplication)
        HdStatisticsUtils.init()
        // Turns logging off for the whole process, so the vTag call in onActivityCreated prints
        // nothing.
        LogUtils.getConfig().isLogSwitch = false
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                LogUtils.vTag("activityName", activity::class.java.simpleName)
            }

            override fun onActivityStarted(activity: Activity) {
                // These callbacks only set this and never clear it, so after every activity stops
                // it still points to the last one started.
                currentActivity = activity
                // Counting starts and stops works across screen changes. When moving from A to B,
                // B starts (count 2) before A stops (count 1), so the count stays above zero and
                // no background switch is recorded.
                activityCount++
                val activityName = activity.javaClass.simpleName
                if (!isInForeground && activityCount > 0) {
                    // 应用切到前台处理
                    isInForeground = true
                    // On a cold start hasBackground is still false, so no event is posted. The
                    // match is on the simple class name only, so any class named MainActivity
                    // qualifies.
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
                // When the last started activity stops, the count reaches 0 and the app is marked
                // as having been in the background. hasBackground is never reset here, so every
                // later return through MainActivity posts an event.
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
        // A missing bean, or a null or empty mobile, leaves isLogin false. This method can only
        // set the flag to true.
        if (!userInfoBean?.mobile.isNullOrEmpty()) {
            isLogin = true
        }
    }

    private fun initSmartRefreshLayout() {
    }

    companion object {
        // Callers use both the property and the accessor form of these: the JVM names of the
        // properties' own accessors are moved aside so both forms exist.
        @get:JvmName("instance_")
        var instance: PkApplication? = null
        fun getInstance() = instance
        @get:JvmName("isPermissionsExpired_") @set:JvmName("setPermissionsExpired_")
        var isPermissionsExpired = false
        fun isPermissionsExpired() = isPermissionsExpired
        fun setPermissionsExpired(value: Boolean) { isPermissionsExpired = value }
        var examDate: String? = null //考试日期
        @get:JvmName("isLogin_") @set:JvmName("setLogin_")
        var isLogin = false
        fun isLogin() = isLogin
        fun setLogin(value: Boolean) { isLogin = value }
        @set:JvmName("setCurrentTemplateId_")
        var currentTemplateId: String? = null
        fun setCurrentTemplateId(value: String?) { currentTemplateId = value }
        @set:JvmName("setCurrentTemplate_")
        var currentTemplate: String? = null
        fun setCurrentTemplate(value: String?) { currentTemplate = value }
        @set:JvmName("setValidDate_")
        var validDate: String? = null
        fun setValidDate(value: String?) { validDate = value }

        //2(免费模式)
        @set:JvmName("setMQuestionMode_")
        var mQuestionMode: String = "1"
        fun setMQuestionMode(value: String) { mQuestionMode = value }

        @get:JvmName("isFreeMode_")
        val isFreeMode: Boolean
            get() = isFreeMode()

        /**
         * TextUtils.equals handles null, and only the exact value "2" counts as free mode, so the
         * default "1" gives false.
         */
        fun isFreeMode(): Boolean {
            return TextUtils.equals(
                mQuestionMode,
                "2"
            )
        }
    }
}
