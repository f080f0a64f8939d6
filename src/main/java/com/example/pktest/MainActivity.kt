/*
 * Gates third-party SDK startup behind a stored privacy-agreement flag. On creation it registers
 * itself as JumpUtils.listener, so jump2Main can be called to open this screen, and it clears that
 * listener in onDestroy. showAgreement reads "home_agreement": when it is true, it calls
 * WxUtil.regToWx and starts JPush at once. Otherwise it disables JCollectionAuth collection, then
 * either stores the flag for a logged-in user or shows the agreement dialog. onKeyDown needs a
 * second back press within two seconds before the normal back handling runs.
 */
package com.example.pktest

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent

import androidx.fragment.app.FragmentActivity

import cn.jiguang.api.utils.JCollectionAuth
import cn.jpush.android.api.JPushInterface

import com.example.pklibrary.PkApplication
import com.example.pklibrary.activity.HomeActivity
import com.example.pklibrary.activity.JsWebViewActivity
import com.example.pklibrary.base.BaseActivity
import com.example.pklibrary.utils.DialogUtil
import com.example.pklibrary.utils.JumpUtils
import com.example.pklibrary.utils.SharePreferencesUtil
import com.example.pklibrary.utils.WxUtil

class MainActivity : HomeActivity() , JumpUtils.JumpListener {
    /**
     * Time of the last intercepted back press; starting at 0 means the first press is always
     * intercepted.
     */
    private var keyDownTime: Long = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Cleared again in onDestroy, so JumpUtils does not keep referencing a destroyed activity.
        JumpUtils.listener = this
        showAgreement()
    }


    /**
     * 点击退出 提醒
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // 点击退出 提醒
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val currentTime = System.currentTimeMillis()
            // Example: a press at 10000 ms with keyDownTime 0 gives 10000 > 2000, so the press is
            // consumed and 10000 is stored; a press at 11500 gives 1500 and falls through to
            // super; a press at 12500 gives 2500 and restarts the cycle.
            if (currentTime - keyDownTime > 2000) {
                keyDownTime = currentTime
                showToast("再次点击退出")
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun showAgreement() {
        if (SharePreferencesUtil.getPreferences("home_agreement",false,context) == true){
            //同意过隐私政策了就可以直接初始化微信和极光安卓sdk
            WxUtil.regToWx(application)
            initJPush()
            return
        }

        //未同意隐私政策前，不允许极光采集设备信息
        JCollectionAuth.setAuth(this, false)
        //如果已经登录过，直接记为已同意
        if (PkApplication.isLogin()) {
            // A logged-in user gets the flag, but this launch returns without starting the SDKs,
            // so collection stays off until the first branch runs on a later creation.
            SharePreferencesUtil.putPreferences("home_agreement",true,context)
            return
        }
        //弹出隐私政策对话框
        DialogUtil.showAgreementDialog(context, object : DialogUtil.DialogAgreementClickListener {
            override fun confirm() {
                //隐私政策，点击确定再调用初始化极光SDK
                SharePreferencesUtil.putPreferences("home_agreement",true,context)
                runOnUiThread {
                                    WxUtil.regToWx(application)
                                    initJPush()
                }
            }

            override fun cancel() {
                // Declining closes the screen without storing the flag, so the dialog appears
                // again on the next creation.
                this@MainActivity.finish()
            }

            override fun goReadUser() {
                val b = Bundle()
                b.putString("url", "http://www.pkstudy.example/site/hd/resources/app/pkUser1.html")
                // Both read links open JsWebViewActivity through readyGo with a "url" extra; only
                // the page differs.
                readyGo(JsWebViewActivity::class.java, b)
            }

            override fun goRead() {
                val b = Bundle()
                b.putString("url", "http://www.pkstudy.example/site/hd/resources/app/pkUser.html")
                readyGo(JsWebViewActivity::class.java, b)
            }
        })
    }
    private fun initJPush() {
        // Collection is re-enabled before JPushInterface.init, undoing the setAuth(false) from
        // showAgreement.
        JCollectionAuth.setAuth(this, true)
        //初始化 JPush
        JPushInterface.init(application)
        JPushInterface.setBadgeNumber(applicationContext, 0)
    }

    override fun onDestroy() {
        JumpUtils.listener = null
        super.onDestroy()
    }

    /**
     * Starts from the caller's activity, not from this instance; extras are copied only when a
     * bundle is given.
     */
    override fun jump2Main(activity: FragmentActivity, bundle: Bundle?) {
        val intent = Intent(activity,MainActivity::class.java)
        if (bundle!=null){
            intent.putExtras(bundle)
        }
        activity.startActivity(intent)

    }
}
