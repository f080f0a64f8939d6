/*
 * Turns push payloads into app navigation and checks the app's running state, so notification
 * handlers can decide how to show a tapped push. pushIntent parses JSON with the shared Moshi
 * adapter and starts either MessageActivity or ObjectiveTestActivity. Each start uses a new task,
 * which Android requires when the context is not an Activity. getAppStatus, setTopApp and goSplash
 * cover the foreground, background and not-running cases. printBundle and log only write to
 * logcat, and the object keeps no mutable state.
 */
package com.example.pklibrary.service

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Process
import android.text.TextUtils
import android.util.Log
import com.example.pklibrary.activity.MessageActivity
import com.example.pklibrary.activity.ObjectiveTestActivity
import com.example.pklibrary.bean.PushMessageEntity
import com.example.pklibrary.utils.JsonUtil
import com.example.pklibrary.utils.SharePreferencesUtil
import org.json.JSONException
import org.json.JSONObject

object JPushHelper {

    /**
     * Logcat tag shared by log and printBundle, so JPushReceiver's messages sent through log also
     * appear under it.
     */
    const val TAG = "JPushReceiver"

    /**
     * Extra key under which goSplash attaches the raw push JSON to the launch intent.
     */
    const val PUSH_EXTRA = "j_push_extra"

    /**
     * Routes in this order: an empty messageId opens MessageActivity with no extras, type "3"
     * opens the test screen, and anything else opens the single message. Example: type "3" with an
     * empty messageId still opens MessageActivity, because the messageId check runs first.
     */
    fun pushIntent(context: Context,json: String,listener: PushIntentListener?){
        try {
            val jsonAdapter = JsonUtil.moshi.adapter(PushMessageEntity::class.java)
            var data: PushMessageEntity? = null
            // A parse failure is printed and becomes null here, so malformed payloads stop quietly
            // at the null check below and never reach the outer catch.
            data = try {
                jsonAdapter.fromJson(json)
            } catch (e: Exception) {
                println("################################################")
                e.printStackTrace()
                println("################################################")
                null
            }
            if (data == null){
                return
            }
            if (TextUtils.isEmpty(data.messageId)){
                //打开消息
                val openMessageIntent = Intent(context,MessageActivity::class.java)
                openMessageIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(openMessageIntent)
            }else if ("3" == data.type){
                //开始避错测试
                val bundle = Bundle()
                bundle.putBoolean("isRandomTest", true)
                //题目id
                bundle.putString("test_ids", data.details)
                val intent = Intent(context, ObjectiveTestActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.putExtras(bundle)
                context.startActivity(intent)
            }else{
                //打开消息
                val openMessageIntent = Intent(context,MessageActivity::class.java)
                // messageId is non-empty in this branch, so the empty fallback only satisfies the
                // nullable type.
                openMessageIntent.putExtras(
                    MessageActivity.getBundleOpenMsg(data.messageId ?: "")
                )
                openMessageIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(openMessageIntent)
            }

        }catch (e:Exception){
            // Any failure to start an activity, such as ActivityNotFoundException, is printed and
            // dropped, and the caller gets no signal.
            e.printStackTrace()
        }
    }

    fun log(msg:String?){
        // The !! makes a null msg throw NullPointerException instead of logging.
        Log.e(TAG, msg!!)
    }

    /**
     * 打印所有的 intent extra 数据
     */
    fun printBundle(bundle: Bundle): String {
        // Builds one unseparated string of "key:…, value:…" entries. NOTIFICATION_ID is read as an
        // int, CONNECTION_CHANGE as a boolean, EXTRA expands to one entry per top-level JSON
        // field, and every other key is read as a string.
        val sb = StringBuilder()
        for (key in bundle.keySet()) {
            when (key) {
                "cn.jpush.android.NOTIFICATION_ID" -> sb.append(("key:" + key + ", value:" + bundle.getInt(key)).trimIndent())
                "cn.jpush.android.CONNECTION_CHANGE" -> sb.append(("key:" + key + ", value:" + bundle.getBoolean(key)).trimIndent())
                "cn.jpush.android.EXTRA" -> {
                    if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                        Log.i(TAG, "This message has no Extra data")
                        // The continue moves on to the next bundle key, so an empty EXTRA adds
                        // nothing.
                        continue
                    }
                    try {
                        val json = JSONObject(bundle.getString("cn.jpush.android.EXTRA"))
                        val it = json.keys()
                        while (it.hasNext()) {
                            val myKey = it.next().toString()
                            sb.append(
                                ("key:" + key + ", value: [" +
                                        myKey + " - " + json.optString(myKey) + "]")
                            )
                        }
                    } catch (e: JSONException) {
                        // The JSONObject constructor is the only throwing step, so invalid EXTRA
                        // JSON adds nothing while the other keys are still processed.
                        Log.e(TAG, "Get message extra JSON error!")
                    }
                }
                else -> sb.append(("key:" + key + ", value:" + bundle.getString(key)).trimIndent())
            }
        }
        return sb.toString()
    }

    /**
     * 获取app的状态
     * @param context
     * @param pageName
     * @return 1：前台 2：后台 3：被杀死
     */
    fun getAppStatus(context: Context, pageName: String): Int {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Looks at up to 20 tasks, most recent first. It returns 1 when pageName owns the first
        // task's top activity, 2 when it owns a later one, and 3 otherwise. Example: with
        // [launcher, this app] the result is 2.
        val list = activityManager.getRunningTasks(20)
        if (list.isNotEmpty() && list[0].topActivity!!.packageName == pageName) {
            return 1
        } else {
            for (info in list) {
                val top = info.topActivity
                if (top!!.packageName == pageName) {
                    return 2
                }
            }
            return 3
        }
    }


    fun isUIProcess(context: Context, pageName: String): Boolean {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val runningApps = am.runningAppProcesses
        val pid = Process.myPid() // 获取当前进程pid
        // True only when the current pid's process name equals pageName exactly, so a process
        // named pageName plus a ":" suffix gives false.
        for (procInfo in runningApps) {
            if (procInfo.pid == pid) {
                if (pageName == procInfo.processName) {
                    return true
                }
            }
        }
        return false
    }


    fun setTopApp(context: Context) {
        try {
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            /**获取Android设备中所有正在运行的App */
            val appTask = activityManager.getRunningTasks(100)
            for (task in appTask) {
                Log.e("MainActivity", "进程Task：" + task.topActivity!!.packageName)
                if (task.topActivity!!.packageName == context.packageName) {
                    /**将App设置为显示在前台  */
                    activityManager.moveTaskToFront(task.id, 0)
                    return
                }
            }
        } catch (e: SecurityException) {
            // moveTaskToFront requires the REORDER_TASKS permission; without it, the
            // SecurityException is printed and the task stays where it is.
            e.printStackTrace()
        }
    }

    /**
     * Builds the target class from a fixed prefix plus the stored "sp_use_icon" value. With the
     * default that is com.example.pktest.launchDEFAULT in this app's package, and if no such
     * activity exists the failure is only printed.
     */
    fun goSplash(context: Context,json: String?){
        try {
            //启动app
            val useIcon = SharePreferencesUtil.getPreferences("sp_use_icon", "DEFAULT",context) ?: ""
            val intent = Intent()
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK.or(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.component = ComponentName(context.packageName,"com.example.pktest.launch$useIcon")
            // A null or empty json launches without PUSH_EXTRA.
            if (!TextUtils.isEmpty(json)){
                val bundle = Bundle()
                bundle.putString(PUSH_EXTRA,json)
                intent.putExtras(bundle)
            }
            context.startActivity(intent)
        }catch (e:Exception){
            e.printStackTrace()
        }

    }

    interface PushIntentListener{
        fun live(liveId: String)
    }

}
