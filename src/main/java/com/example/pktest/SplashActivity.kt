/*
 * Shows a cached splash ad before opening MainActivity. initViewAndData reads the "splash_info"
 * preference; when it is empty, unparsable or has no imgUrl, the home screen opens at once.
 * Otherwise Glide loads the image, the skip label appears, and a one-second Timer starts. The
 * Timer thread only posts START_TIMER to mHandler on the main looper, which counts tvSkip down and
 * calls stopTimer when the count reaches 1. stopTimer cancels the timer and opens MainActivity.
 * Tapping the detail label ends the splash and routes by ad type through gotoWeb.
 */
package com.example.pktest

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View

import com.alibaba.fastjson.JSON
import com.bumptech.glide.Glide
import com.example.pklibrary.base.BaseActivity
import com.example.pklibrary.bean.MediaXiaoCeBean
import com.example.pklibrary.bean.SplashInfoBean
import com.example.pklibrary.utils.JsonUtil
import com.example.pklibrary.utils.SharePreferencesUtil
import com.example.pklibrary.utils.WxUtil
import com.example.pklibrary.viewmodel.SplashViewModel
import com.example.pktest.databinding.ActivitySplashBinding

import java.util.Timer
import java.util.TimerTask

class SplashActivity : BaseActivity<ActivitySplashBinding, SplashViewModel>() {
    /**
     * Set only when the preference is non-empty and parses; read later by the detail click.
     */
    private var infoBean: SplashInfoBean? = null
    /**
     * Null when no countdown is running.
     */
    private var timer : Timer ? = null
    /**
     * Bound to the main looper so tvSkip is updated on the UI thread even though the Timer thread
     * sends the messages.
     */
    private val mHandler: Handler = @SuppressLint("HandlerLeak")
    object :Handler(Looper.getMainLooper()){
        override fun handleMessage(msg: Message) {
            when(msg.what){
                START_TIMER->{
                    // Only the first character is read as the count. For example, "3 关闭" becomes
                    // "2 关闭" and then "1 关闭", and the third tick sees 1 and calls stopTimer.
                    val second = binding.tvSkip.text.subSequence(0,1).toString()
                    if (Integer.parseInt(second)>1){
                        binding.tvSkip.text = (Integer.parseInt(second)-1).toString()+" 关闭"
                    }else{
                        stopTimer()
                    }
                }
            }
            super.handleMessage(msg)
        }
    }

    companion object{
        /**
         * Used both as the initial delay and as the period, in milliseconds.
         */
        const val TIMER : Long = 1000
        const val START_TIMER = 1003
    }
    /**
     * 判断本地是否有缓存的闪屏图片，没有直接进入主页，有的话先显示闪屏页面
     */
    private fun initWelcomeImg() {
        try {
            // The default "" makes a missing preference take the goHome path.
            val splash = SharePreferencesUtil.getPreferences("splash_info","",this)
            if (TextUtils.isEmpty(splash)){
                //为空，直接进入主页
                goHome()
            }else{
                //有内容，显示闪屏页面
                infoBean = JSON.parseObject(splash,SplashInfoBean::class.java)
                if (TextUtils.isEmpty(infoBean!!.imgUrl)){
                    goHome()
                }else{
                    Glide.with(this).load(infoBean!!.imgUrl).into(binding.splashImage)
                    binding.tvSkip.visibility = View.VISIBLE
                    // The detail label needs both detailsLink and param1, whatever the type;
                    // gotoWeb uses param1 for "NBTZ" and detailsLink for "WBTZ" and "XCXTZ".
                    if (!TextUtils.isEmpty(infoBean!!.detailsLink) && !TextUtils.isEmpty(infoBean!!.param1)){
                        binding.tvDetail.visibility = View.VISIBLE
                    }
                    startTimer()
                }
            }
        } catch (e: Exception) {
            // Any failure is logged and the home screen opens.
            e.printStackTrace()
            // Failures in parsing, loading or the timer setup all fall back to the home screen.
            goHome()
        }
    }

    /**
     * 广告跳转到web
     */
    fun gotoWeb(bean: SplashInfoBean){
        // Types are matched exactly; any other value does nothing, because the when has no else
        // branch.
        when(bean.type){
            "NBTZ"->{
                //内部跳转
                if (bean.param1.isEmpty()){
                    return
                }
                startWebViewActivity("http://pk.pkstudy.example/site/hd/resources/app/pk/pk_detail.html?id="+bean.param1,true)
            }
            "WBTZ"->{
                //外部跳转
                if (bean.detailsLink.isEmpty()){
                    return
                }
                startWebViewActivity(bean.detailsLink,true)
            }
            "XCXTZ"->{
                //小程序跳转，url拼接需要type=android&glUserId=""
                val user = SharePreferencesUtil.getUserInfoBean(this)
                var query = ""
                if (user?.isFxUser == "1"){
                    // Parameters are appended to the mini-program's link only when isFxUser is
                    // "1". For example, appletLink "L", param1 "7" and glUserId "9" give
                    // "L?roleId=7&type=android&glUserId=9".
                    query = "?roleId="+bean.param1+"&type=android&glUserId="+user.glUserId
                }
                // detailsLink is the mini-program JSON, as on the home banner.
                val json = bean.detailsLink
                // This local shadows the parameter, so from here on bean is the parsed
                // MediaXiaoCeBean; a parse failure is printed and leaves it null.
                var bean: MediaXiaoCeBean ? = null
                try {
                    bean = JsonUtil.moshi.adapter(MediaXiaoCeBean::class.java).fromJson(json)
                }catch (e: Exception){
                    println("################################################")
                    e.printStackTrace()
                    println("################################################")
                }
                WxUtil.Applet(this,bean!!.appletId,bean.appletLink + query)
            }
        }
    }


    /**
     * 开启定时器，1秒倒数一回
     */
    private fun startTimer() {
        timer = Timer()
        // The first tick fires one TIMER after scheduling, then one fires every TIMER.
        timer?.schedule(object : TimerTask() {
            override fun run() {
                mHandler.sendEmptyMessage(START_TIMER)
            }
        }, TIMER, TIMER)
    }

    /**
     * 关闭定时器，取消闪屏页
     */
    private fun stopTimer() {
        // The reference is cleared so later calls skip cancel; goHome runs on every call.
        if (timer != null) {
            timer!!.cancel()
            timer = null
        }
        goHome()
    }

    /**
     * 启动主页，finish当前页面
     */
    fun goHome(){
        // finish removes the splash, so going back from MainActivity does not return here.
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }


    override fun getViewBinding(): ActivitySplashBinding= ActivitySplashBinding.inflate(layoutInflater)

    override fun initViewAndData() {
        initWelcomeImg()
        // Runs after initWelcomeImg even when that has already called goHome and finish.
        model.getSplashInfo()
    }

    override fun initClick() {
        binding.tvSkip.setOnClickListener {
            stopTimer()
        }
        binding.tvDetail.setOnClickListener {
            // stopTimer starts MainActivity first, then gotoWeb starts the ad target after it.
            stopTimer()
            infoBean?.let { it1 -> gotoWeb(it1) }
        }
    }

    override fun getViewModel(): Class<SplashViewModel>? = SplashViewModel::class.java

    override fun onDestroy() {
        timer?.cancel()
        timer = null
        // Drops START_TIMER messages that are still queued, so no tick updates binding after
        // destroy.
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun initModel() {

    }
}
