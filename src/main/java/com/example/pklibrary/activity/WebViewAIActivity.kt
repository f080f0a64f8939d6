/*
 * Hosts a JsWebViewFragment over a transparent background, for H5 pages driven by JS. initIntent
 * reads the page address and toolbar flag. initViewAndData then toggles the toolbar and attaches
 * the fragment, or shows an error toast if the address is empty. The back key goes to the fragment
 * first, so in-page history is walked before the screen closes. A RESULT_FINISH result or any
 * finish() closes it with a slide-out animation.
 */
package com.example.pklibrary.activity

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.activity.result.ActivityResult
import com.example.pklibrary.R
import com.example.pklibrary.base.BaseActivity
import com.example.pklibrary.databinding.ActivityAiWebViewBinding
import com.example.pklibrary.fragment.JsWebViewFragment
import com.example.pklibrary.model.JsWebViewModel

/**
 * Describe: 这是一个APP内置H5的WebView容器界面；可以用于APP内置加载以js为逻辑的H5界面，只要传个链接就行
 * 收到RESULT_FINISH结果时关闭界面
 */

class WebViewAIActivity: BaseActivity<ActivityAiWebViewBinding,JsWebViewModel>() {

    /**
     * Kept so onKeyDown can forward the back key; it stays null when no address was given, and
     * then back goes straight to the default handling.
     */
    private var fragment: JsWebViewFragment? = null

    private var url: String? = null
    private var showToolBar = false

    companion object{
        const val SHOW_TOOLBAR = "showToolBar"
        const val URL = "url"
        //收到该结果码时关闭界面
        const val RESULT_FINISH = 1023

        /**
         * 传入url，弹窗界面启动
         * @param url String?
         * @param title String?
         * @return Bundle
         */
        fun getBundle(url: String,showToolbar:Boolean = false,title: String? = null): Bundle {
            // The title goes under a literal key that this class never reads back; the address and
            // toolbar flag use the constants read in initIntent.
            val bundle = Bundle()
            bundle.putString("title", title)
            bundle.putString(URL, url)
            bundle.putBoolean(SHOW_TOOLBAR,showToolbar)
            return bundle
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        //设置页面透明
        theme.applyStyle(R.style.TransparentBackground,true)
        super.onCreate(savedInstanceState)
    }

    override fun getViewBinding(): ActivityAiWebViewBinding = ActivityAiWebViewBinding.inflate(layoutInflater)

    override fun getViewModel(): Class<JsWebViewModel> = JsWebViewModel::class.java

    override fun initIntent(intent: Intent) {
        showToolBar = intent.getBooleanExtra(SHOW_TOOLBAR,false)
        //未传入链接时使用默认地址
        url = intent.getStringExtra(URL) ?: "http://app.example/site/hd/resources/app/pk/pk_index.html"
    }
    override fun initModel() {}
    override fun initClick() {}

    override fun initViewAndData() {
        //根据传入的标记决定是否展示ToolBar;默认为不展示的
        toolBarBinding?.toolBar?.run{
            visibility = if (showToolBar) View.VISIBLE else View.GONE
        }
        //如果网址为空，则直接弹错误
        if (url.isNullOrEmpty()) {
            showLongToast("数据错误，请重试")
        } else {
            // After recreation the fragment manager restores the fragment itself, so it is looked
            // up first and only added when the container is empty, avoiding a second copy.
            fragment = supportFragmentManager.findFragmentById(R.id.ajw_fl) as? JsWebViewFragment
            if (fragment == null) supportFragmentManager.beginTransaction().apply {
                //容器使用Fragment加载Js界面
                fragment = JsWebViewFragment.getInstance(url!!,showToolBar,false)
                add(R.id.ajw_fl,fragment!!)
            }.commit()
        }
    }

    override fun onActivityResult(result: ActivityResult) {
        if(result.resultCode == RESULT_FINISH) {
            finish()
        }
    }

    /**
     * js处理时，如果用返回键返回上一页，需要消耗事件
     * @param keyCode Int
     * @param event KeyEvent?
     * @return Boolean
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The fragment's onKeyDown reports whether it can go back; only then is the event
        // consumed, otherwise (or with no fragment) back is handled as usual.
        if (keyCode == KeyEvent.KEYCODE_BACK && fragment?.onKeyDown(keyCode) == true) {
            fragment?.goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.no_anim,R.anim.bottom_out)
    }

}
