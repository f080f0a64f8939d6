/*
 * Hosts one JsWebViewFragment and configures it from intent extras for the URL, toolbar visibility
 * and whether back navigation is allowed. initIntent stores the extras in fields, and a fixed
 * index page stands in when no URL extra exists. initViewAndData reads those fields, builds the
 * fragment and adds it to the ajw_fl container. A back key press goes to the fragment first, and
 * the activity closes only when the fragment declines and canGoBack is true. A RESULT_FINISH
 * result from a page opened from here closes this activity as well.
 */
package com.example.pklibrary.activity

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.activity.result.ActivityResult
import com.example.pklibrary.R
import com.example.pklibrary.base.BaseActivity
import com.example.pklibrary.databinding.ActivityJsWebViewBinding
import com.example.pklibrary.fragment.JsWebViewFragment
import com.example.pklibrary.model.JsWebViewModel

open class JsWebViewActivity : BaseActivity<ActivityJsWebViewBinding, JsWebViewModel>() {

    companion object {

        const val SHOW_TOOLBAR = "showToolBar"
        const val URL = "url"
        const val GO_BACK = "canGoBack"

        /**
         * 下级页面返回该结果码时关闭当前页面
         */
        const val RESULT_FINISH = 1023

        /**
         * Unlike the overload below, this one never writes the canGoBack extra, so initIntent
         * falls back to true.
         */
        fun getBundle(url: String, showToolbar: Boolean = false, title: String? = null): Bundle {
            val bundle = Bundle()
            bundle.putString("title", title)
            bundle.putString(URL, url)
            bundle.putBoolean(SHOW_TOOLBAR, showToolbar)
            return bundle
        }

        fun getBundle(url: String, showToolbar: Boolean = false, title: String? = null, canGoBack: Boolean = true): Bundle {
            val bundle = Bundle()
            bundle.putString("title", title)
            bundle.putString(URL, url)
            bundle.putBoolean(SHOW_TOOLBAR, showToolbar)
            bundle.putBoolean(GO_BACK, canGoBack)
            return bundle
        }

    }

    override fun getViewBinding(): ActivityJsWebViewBinding {
        return ActivityJsWebViewBinding.inflate(layoutInflater)
    }

    private var url: String? = null

    private var showToolBar: Boolean = false

    private var canGoBack:Boolean=true

    private var fragment:JsWebViewFragment?=null

    override fun initIntent(intent: Intent) {
        showToolBar = intent.getBooleanExtra(SHOW_TOOLBAR, false)
        canGoBack = intent.getBooleanExtra(GO_BACK, true)
        // Because of this fallback, url is never null afterwards, and the empty check in
        // initViewAndData only catches an empty-string extra.
        url = intent.getStringExtra(URL) ?: "http://pk.example/site/hd/resources/app/pk/pk_index.html"

    }


    override fun initViewAndData() {

        toolBarBinding?.toolBar?.visibility = if (showToolBar) View.VISIBLE else View.GONE

        if (url.isNullOrEmpty()) {

            showLongToast("数据错误，请重试")

        } else {
            fragment = JsWebViewFragment.getInstall(url!!,showToolBar)
            supportFragmentManager.beginTransaction().add(R.id.ajw_fl, fragment!!).commit()
        }
    }

    override fun initClick() {

        if (!canGoBack){
            // When back is disabled, this hides the toolbar even if showToolBar asked for it.
            toolBarBinding?.toolBar?.visibility=View.GONE
        }
    }

    override fun getViewModel(): Class<JsWebViewModel> {
        return JsWebViewModel::class.java
    }

    override fun initModel() {

    }

    override fun onActivityResult(result: ActivityResult) {
       if (result.resultCode== RESULT_FINISH) finish()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The fragment's onKeyDown reports whether the page can step back; if it can, the fragment
        // navigates back and the event is consumed.
        if (keyCode== KeyEvent.KEYCODE_BACK&&fragment!=null&&fragment!!.onKeyDown(keyCode)){
            fragment?.goBack()
            return true
        }
        // With back disabled, every key not handled above is consumed here, not only the back key.
        if (!canGoBack) return true
        return super.onKeyDown(keyCode, event)
    }

}
