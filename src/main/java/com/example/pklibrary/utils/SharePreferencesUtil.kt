/*
 * Stores the app's login state, permission strings, trial-law lists, cached JSON beans and
 * assorted flags in one private SharedPreferences file, "pk_sp", which checkSP opens on first use.
 * The typed accessors go through the generic putPreferences/getPreferences pair, which choose the
 * storage type from the runtime type of the value or default. Beans are turned into JSON with a
 * Moshi adapter from JsonUtil and parsed again on every read. setUserInfoBean and clear also
 * update PkApplication flags and post a LoginEvent on EventBus, so subscribers learn of login and
 * logout.
 */
package com.example.pklibrary.utils

import android.content.Context
import android.content.SharedPreferences
import android.provider.Settings
import android.text.TextUtils
import android.util.Log

import cn.jpush.android.api.JPushInterface

import com.example.pklibrary.PkApplication
import com.example.pklibrary.bean.LoginEvent
import com.example.pklibrary.bean.TipsContentBean
import com.example.pklibrary.bean.UserInfoBean
import com.example.pklibrary.model.MineFragmentModel

import org.greenrobot.eventbus.EventBus

object SharePreferencesUtil {

    /**
     * Cached handle shared by every accessor; it stays null until checkSP runs, and clear
     * dereferences it only after its own getPreferences call has run checkSP.
     */
    private var preferences: SharedPreferences? = null

    /**
     * A stored value containing "4" is collapsed to "1" or "" by a substring test on the trial-law
     * list. Example: stored "4" with trial "101" gives "1" for law "101" or law "", and "" for law
     * "202". With trial "" it always gives "". Values without "4" are returned unchanged.
     */
    fun getUserPermissions(context: Context, law: String = ""): String {
        var permissions = getPreferences("userPermissions", "", context) ?: ""
        if (permissions.contains("4")) {
            val trialLaw = getTrialLaw(context)
            permissions = if (trialLaw.isNotEmpty()) {
                if (law.isNotEmpty()) {
                    if (trialLaw.contains(law)) "1" else ""
                } else "1"
            } else ""
        }
        return permissions
    }


    /**
     * "11" is checked first and grants access on its own. Otherwise "14" grants access only when
     * both the subjective trial list and lawId are non-empty and lawId occurs in the list.
     * Example: "14", trial "205", lawId "205" gives true, while lawId "" gives false.
     */
    fun hasSubjectivePermission(context: Context, lawId: String = ""): Boolean {
        var hasPermission = false
        val permissions = getUserSubjectivePermissions(context)
        when {
            permissions.contains("11") -> {
                hasPermission = true
            }
            permissions.contains("14") -> {
                val trialLaw = getTrialLawSubjective(context)
                if (!TextUtils.isEmpty(trialLaw)) {
                    if (!TextUtils.isEmpty(lawId) && trialLaw.contains(lawId)) {
                        hasPermission = true
                    }
                }
            }
        }
        return hasPermission
    }

    @Synchronized
    fun setUserPermissions(context: Context, permissions: String?) {
        putPreferences("userPermissions", permissions, context)
    }

    @Synchronized
    fun setUserSubjectivePermissions(context: Context, permissions: String?) {
        putPreferences("userPermissions_subjective", permissions, context)
    }

    @Synchronized
    fun getUserSubjectivePermissions(context: Context): String {
        return getPreferences("userPermissions_subjective", "", context) ?: ""
    }

    @Synchronized
    fun setTipsContentBean(context: Context, tipContentBeans: TipsContentBean?) {
        // A null bean returns early, so the previously stored tips JSON stays in place.
        if (tipContentBeans == null) {
            return
        }
        val adapter = JsonUtil.moshi.adapter<TipsContentBean>(TipsContentBean::class.java)
        val json = JsonUtil.toJson(adapter, tipContentBeans, "")
        putPreferences("KEY_TIP_CONTENT", json, context)
    }

    fun getTipsContentBean(context: Context): TipsContentBean? {
        val json = getPreferences("KEY_TIP_CONTENT", "", context)
        // Nothing stored gives null before an adapter is built.
        if (json.isNullOrEmpty()) return null
        val adapter = JsonUtil.moshi.adapter<TipsContentBean>(TipsContentBean::class.java)
        // Malformed JSON is logged to stdout between separator lines and read as null instead of
        // being thrown.
        return try {
            json.let {
                adapter.fromJson(it)
            }
        } catch (e: Exception) {
            println("################################################")
            e.printStackTrace()
            println("################################################")
            null
        }
    }

    fun getTrialLaw(context: Context): String {
        return getPreferences("userTrialLaw", "", context) ?: ""
    }

    @Synchronized
    fun setTrialLaw(context: Context, trialLaw: String?) {
        putPreferences("userTrialLaw", trialLaw, context)
    }

    @Synchronized
    fun setTrialLawSubjective(context: Context, trialLawZG: String?) {
        putPreferences("userTrialLaw_subjective", trialLawZG, context)
    }

    @Synchronized
    fun getTrialLawSubjective(context: Context): String {
        return getPreferences("userTrialLaw_subjective", "", context) ?: ""
    }

    // 存储用户数据
    @Synchronized
    fun setUserInfoBean(context: Context, userInfoBean: UserInfoBean?) {
        // A null bean only clears the login flag; the stored "userInfo" JSON is kept, so
        // getUserInfoBean still returns it until clear runs.
        if (userInfoBean == null) {
            PkApplication.setLogin(false)
        } else {
            val deviceId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            // When ANDROID_ID is null or empty, the current time in milliseconds is used instead,
            // for example "1234567890123". It is generated afresh on each call rather than read
            // back from "deviceId".
            val myDeviceId = if (deviceId.isNullOrEmpty()) "${System.currentTimeMillis()}" else deviceId
            putPreferences("deviceId", myDeviceId, context)
            MineFragmentModel().upDataDevicedId("",myDeviceId)
            //设备与用户id做别名绑定
            JPushInterface.setAlias(context,3,userInfoBean.id)
            PkApplication.setLogin(true)
            // A missing ztms falls back to "1", the same default that getQuestionMode uses.
            PkApplication.setMQuestionMode(userInfoBean.ztms ?: "1")  //设置题目模式
            val adapter = JsonUtil.moshi.adapter<UserInfoBean>(UserInfoBean::class.java)
            val json = JsonUtil.toJson(adapter, userInfoBean, "")
            putPreferences("userInfo", json, context)  //存入缓存
            // Posted only after the JSON is written, so subscribers that call getUserInfoBean see
            // the new user.
            EventBus.getDefault().post(LoginEvent(true))
        }
    }

    //取出用户数据
    fun getUserInfoBean(context: Context): UserInfoBean? {
        val json = (getPreferences("userInfo", "", context))
        if (json.isNullOrEmpty()) return null
        val adapter = JsonUtil.moshi.adapter<UserInfoBean>(UserInfoBean::class.java)
        return try {
            json.let {
                adapter.fromJson(it)
            }
        } catch (e: Exception) {
            println("################################################")
            e.printStackTrace()
            println("################################################")
            null
        }
    }

    //取出用户id
    fun getUserId(context: Context): String? {
        // Null when no user is cached or the cached JSON cannot be parsed.
        val userInfo = getUserInfoBean(context)
        return userInfo?.id
    }

    @Synchronized
    private fun checkSP(context: Context) {
        // Only the context from the first call is used; later contexts are ignored once the handle
        // exists.
        if (preferences == null) {
            preferences = context.getSharedPreferences("pk_sp", Context.MODE_PRIVATE)
        }
    }

    @Synchronized
    fun clear(context: Context) {
        //  保存是否同意 首页用户协议
        Log.e("SharePreference", "clear")
        // Read before the wipe and written back afterwards, so "home_agreement" is the only key
        // that survives. If it was never set, the false default is stored.
        val agreement: Boolean? = getPreferences("home_agreement", false, context)
        PkApplication.setCurrentTemplate("")
        PkApplication.setLogin(false)
        PkApplication.setPermissionsExpired(false)
        // apply updates the in-memory map at once, so the put below lands after the clear.
        val editor = preferences!!.edit()
        editor.clear()
        editor.apply()
        putPreferences("home_agreement", agreement, context)
        // 设置未登录状态

        EventBus.getDefault().post(LoginEvent(false))
    }

    @Synchronized
    fun putVipProductId(context: Context, roleId: String) {
        putPreferences("KEY_PRODUCT_VIP", roleId, context)
    }

    fun getVipProductId(context: Context): String? {
        return getPreferences("KEY_PRODUCT_VIP", "", context)
    }

    @Synchronized
    fun putBigVipProductId(context: Context, roleId: String) {
        putPreferences("KEY_PRODUCT_BIG_VIP", roleId, context)
    }

    fun getBigVipProductId(context: Context): String? {
        return getPreferences("KEY_PRODUCT_BIG_VIP", "", context)
    }

    @Synchronized
    fun putLastShowTipsDay(context: Context, lastShowDay: String) {
        putPreferences("KEY_LAST_SHOW_DAY", lastShowDay, context)
    }

    fun getLastShowTipsDay(context: Context): String? {
        return getPreferences("KEY_LAST_SHOW_DAY", "", context)
    }

    @Synchronized
    fun putUnLockCount(context: Context, count: Int) {
        putPreferences("unLockCount", count, context)
    }

    fun getUnLockCount(context: Context): Int {
        // An unset count reads as 1.
        return getPreferences("unLockCount", 1, context) ?: 1
    }

    @Synchronized
    fun setQuestionMode(context: Context, ztms: String, tgZql: String) {
        // The runtime mode is set before the value is stored under KEY_QUESTION_MODE.
        PkApplication.setMQuestionMode(ztms)
        putPreferences("KEY_QUESTION_MODE", ztms, context)
    }


    fun getQuestionMode(context: Context): String {
        // Reads ztms from the cached user JSON rather than from KEY_QUESTION_MODE, and falls back
        // to "1".
        val ztms = getUserInfoBean(context)?.ztms
        return ztms ?: "1"
    }

    fun getLogined(context: Context): String? {
        // Returns "1" only on the call that finds the key empty; that call also stores "0", which
        // later calls return.
        var logined = getPreferences("KEY_LOGINED", "", context)
        if (logined.isNullOrEmpty()) {
            putPreferences("KEY_LOGINED", "0", context)
            logined = "1"
        }
        return logined
    }


    /**
     * Writes only String, Boolean, Int, Float and Long values. Null or any other type writes
     * nothing, so setTrialLaw(context, null) leaves the old list in place.
     */
    @Synchronized
    fun <T> putPreferences(key: String, value: T, context: Context) {
        checkSP(context)

        val editor = preferences!!.edit()
        when (value) {
            is String -> editor.putString(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Float -> editor.putFloat(key, value)
            is Long -> editor.putLong(key, value)
            else -> {}
        }
        editor.apply()
    }

    /**
     * The type to read is chosen from the runtime type of default. A null or unsupported default
     * returns null without a read. If the key holds another type, ClassCastException is logged and
     * null is returned rather than default. Example: "unLockCount" stored as a String reads as
     * null, and getUnLockCount then gives 1.
     */
    fun <T> getPreferences(key: String, default: T? = null, context: Context): T? {
        var temp: T? = null
        checkSP(context)
        try {
            when (default) {
                is String -> temp = preferences!!.getString(key, default) as T
                is Boolean -> temp = preferences!!.getBoolean(key, default) as T
                is Int -> temp = preferences!!.getInt(key, default) as T
                is Float -> temp = preferences!!.getFloat(key, default) as T
                is Long -> temp = preferences!!.getLong(key, default) as T
                else -> {}
            }

        } catch (e: ClassCastException) {
            println("################################################")
            e.printStackTrace()
            println("################################################")
        }
        return temp
    }

    fun getScreenMN(context: Context, lawId: String, zhishiId: String):String {
        val userId = getUserId(context)
        // When no user is cached, userId is null and format writes "null" into the key, so the
        // screen values of logged-out sessions share keys.
        val userScreenKey = "user_screen_zhishi_%s_%s_%s".format(userId, lawId, zhishiId)
        val screen = getPreferences(userScreenKey, "", context)
        // With a String default the result is null only after a type mismatch.
        if (screen != null) { //筛选过
            if (screen.contains("MN")) {//是模拟的筛选
                return "MN"
            }
        }
        return ""
    }

    /**
     * Values containing "MN" lose their first three characters, so "MNx2019" gives "2019". A value
     * shorter than three, such as "MN", throws inside the try and yields "". Other values,
     * including "", are returned unchanged.
     */
    fun getScreenYearZhishi(context: Context, lawId: String, zhishiId: String):String {
        try {
            val userId = getUserId(context)
            val userScreenKey = "user_screen_zhishi_%s_%s_%s".format(userId, lawId, zhishiId)
            val screen = getPreferences(userScreenKey, "", context)
            if (screen != null) { //筛选过
                return if (screen.contains("MN")) {//是模拟的筛选
                    val year = screen.substring(3)
                    year

                } else if (!screen.contains("MN")) {
                    screen
                } else {
                    ""
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return ""
    }

    /**
     * Follows the same rules as getScreenYearZhishi, with a key built from user and law only.
     */
    fun getScreenYearTest(context: Context, lawId: String):String {
        try {
            val userId = getUserId(context)
            val userScreenKey = "user_screen_test_%s_%s".format(userId, lawId)
            val screen = getPreferences(userScreenKey, "", context)
            if (screen != null) { //筛选过
                return if (screen.contains("MN")) {//是模拟的筛选
                    val year = screen.substring(3)
                    year
                } else if (!screen.contains("MN")) {
                    screen
                } else {
                    ""
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return ""
    }

}
