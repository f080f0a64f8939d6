/*
 * Hosts a WebView that shows either a remote page or a wrapped HTML fragment, and lets the page's
 * JavaScript drive native navigation through a bridge object named "android". Arguments are read
 * in initIntent; then initViewAndData shows a loading dialog, configures the WebView and installs
 * a touch listener. The chrome client hides the dialog and stops the pull-to-refresh once progress
 * reaches 100. Touches are sorted into tap, drag or long press using shared flags, so that only a
 * plain tap on an image opens a full-screen preview. Bridge calls arrive off the main thread, so
 * some screen launches are posted to the root view or wrapped in runOnUiThread.
 */
package com.example.pklibrary.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Point
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.DownloadListener
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.activity.result.ActivityResult
import androidx.appcompat.app.AppCompatActivity

import com.example.pklibrary.PkApplication
import com.example.pklibrary.R
import com.example.pklibrary.activity.CollectQuestionActivity
import com.example.pklibrary.activity.ErrorQuestionActivity
import com.example.pklibrary.activity.FightingActivity
import com.example.pklibrary.activity.ImageActivity
import com.example.pklibrary.activity.LoginActivity
import com.example.pklibrary.activity.PkResultActivity
import com.example.pklibrary.activity.ProductActivity
import com.example.pklibrary.activity.UserActivity
import com.example.pklibrary.base.BaseFragment
import com.example.pklibrary.bean.Event.AccessCloseEvent
import com.example.pklibrary.bean.Event.YearSetEvent
import com.example.pklibrary.databinding.FragmentJsWebViewBinding
import com.example.pklibrary.model.JsWebViewModel
import com.example.pklibrary.utils.ToastUtils
import com.example.pklibrary.utils.VipUtils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import java.util.ArrayList

import org.greenrobot.eventbus.EventBus

class JsWebViewFragment : BaseFragment<FragmentJsWebViewBinding, JsWebViewModel>() {
    private var showToolBar = false
    /**
     * Last touch position, reset on ACTION_DOWN and updated on every ACTION_MOVE, so distances are
     * measured per event rather than from the press point.
     */
    private var lastPoint = Point()
    /**
     * Set in initIntent, which must run before initViewAndData; its host also decides which links
     * stay inside the WebView.
     */
    private lateinit var url:String
    /**
     * The binding's root is the refresh layout; it is null once the view is destroyed, which is
     * why the progress callback uses a safe call.
     */
    private fun getSrl(): SmartRefreshLayout? {
        return binding?.root
    }
    /**
     * Throws if the binding is null, so it is only usable while the fragment's view exists.
     */
    private val webView: WebView
        get() = binding!!.webView
    override fun initIntent(bundle: Bundle) {
        showToolBar = bundle.getBoolean(SHOW_TOOLBAR,false)
        // The default applies only when the key is absent or mapped to null; an empty string
        // passes through and is replaced in initViewAndData.
        url = bundle.getString(URL, "http://pk.quizapp.example/site/hd/resources/app/pk/pk_index.html")

        // getInstall never writes this key, so fragments created through it get true.
        enableRefresh = bundle.getBoolean(ENABLE_REFRESH,true)

    }
    private var enableRefresh =true
    override fun initModel() {

    }

    override fun initViewAndData() {
        // Dismissed by the chrome client when loading reaches 100 percent.
        showDialogLoading()
        if (url.isEmpty()){
            url = "http://pk.quizapp.example/site/hd/resources/app/pk/pk_index.html"
        }
        initWebView()
        initWebViewClick()
    }

    override fun initClick() {
        // The refresh spinner keeps running until onProgressChanged reports 100 for the reloaded
        // page.
        getSrl()!!.setOnRefreshListener { webView.reload() }
    }
    /**
     * Only ever assigned false, so the touch listener returns false and the WebView still handles
     * every touch itself.
     */
    private var isClick = false
    private var isMove = false
    private var isUp = false

    private fun initWebViewClick() {
        webView.setOnTouchListener { v, event ->
            val action = event.actionMasked
            v.performClick()

            when (action) {
                MotionEvent.ACTION_DOWN -> {
                    println("ACTION_DOWN")
                    // Each press clears all flags and starts an 800 ms timer that sets
                    // isLongClick; a release that arrives before the timer fires can still count
                    // as a tap.
                    isLongClick = false
                    isClick = false
                    isMove = false
                    isUp = false
                    lastPoint.x = event.x.toInt()
                    lastPoint.y = event.y.toInt()

                    webView.postDelayed({
                        isLongClick = true
                    }, 800) //长点击
                }
                MotionEvent.ACTION_MOVE -> {
                    // Distance from the previous event, not from the press point: a move from
                    // (10,10) to (10,11) gives 1.0, which exceeds 0.5 and marks the gesture as a
                    // drag.
                    val distance = get2PointDistance(event)
                    lastPoint.x = event.x.toInt()
                    lastPoint.y = event.y.toInt()
                    println("distance : $distance")
                    if (distance > 0.5) {
                        isMove = true
                        println("ACTION_MOVE")
                    }
                }
                MotionEvent.ACTION_UP -> {
                    println("ACTION_UP")
                    // Drags, long presses and multi-finger releases skip the image check;
                    // returning false still lets the WebView process the release.
                    if (isMove || isLongClick || event.pointerCount > 1) {
                        //不是点击事件就返回
                        return@setOnTouchListener false
                    }

                    // hitTestResult describes the element under the last touch; only plain images
                    // and linked images carry an image URL in extra.
                    val hitTestResult = webView.hitTestResult
                    if (hitTestResult.type == WebView.HitTestResult.IMAGE_TYPE ||
                        hitTestResult.type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                        //得到当前点击处图片的地址
                        val imgUrl = hitTestResult.extra
                        try{
                            // The shared list is cleared so that the preview contains just the
                            // tapped image, opened at index 0.
                            selectImages.clear()
                            val media = LocalMedia()
                            media.path = imgUrl
                            selectImages.add(media)
                            PictureSelector.create((requireContext() as AppCompatActivity))
                                .themeStyle(R.style.picture_Sina_style)
                                .openExternalPreview(0,selectImages)
                        }catch (e:Exception){
                            e.printStackTrace()
                        }
                    }
                    isUp = true
                }
            }
            //是否会响应OnClick事件
            isClick
        }
    }

    /**
     * Reused by every image tap; it holds at most one entry after each preview.
     */
    private val selectImages = ArrayList<LocalMedia>()


    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        webView.settings.javaScriptEnabled = true
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        webView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        webView.settings.defaultTextEncodingName = "UTF-8" // 设置编码格式
        webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        webView.settings.builtInZoomControls = false
        webView.settings.setSupportMultipleWindows(true)
        webView.settings.useWideViewPort = true
        webView.settings.loadWithOverviewMode = true
        webView.settings.setSupportZoom(false)
        webView.settings.domStorageEnabled = true// 允许脚本访问 DOM storage
        webView.settings.loadsImagesAutomatically = true //加载图片
        //是否开启在访问https开头的网站时访问http开头的网络请求
        webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        // Exposes JavaScriptInterface to page scripts as window.android, so any method marked
        // @JavascriptInterface can be called from pages loaded here.
        webView.addJavascriptInterface(JavaScriptInterface(), "android")
        webView.webChromeClient = webChromeClient
        webView.webViewClient = object : WebViewClient() {
            // Any http or https link on the same host is loaded into this WebView; testing for
            // "http" alone already covers https. A null scheme throws at the !! and falls into the
            // catch, which returns false, so the WebView loads that link itself.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                try {
                    // A link to another host opens in the browser too, so only pages of the host
                    // this screen was opened on can reach the "android" bridge.
                    if (!(request.url.scheme!!.startsWith("http") || request.url.scheme!!
                            .startsWith("https")) || request.url.host != Uri.parse(url).host
                    ) {
                        startActivity(Intent(Intent.ACTION_VIEW, request.url))
                        return true
                    }
                } catch (e: Exception) {
                    return false
                }
                // The WebView is told to load the link itself, and returning true stops it from
                // loading the same link a second time.
                view.loadUrl(request.url.toString())
                return true
            }

            override fun onReceivedSslError(view: WebView, handler: SslErrorHandler?, error: SslError?) {
                // Cancelling makes the WebView abort any page whose certificate fails validation
                // instead of showing it.
                handler?.cancel()
            }
        }
        //加载网页内容
        if (url.startsWith("http")){
            webView.loadUrl(url)
            getSrl()!!.setEnableRefresh(enableRefresh)
            return
        }
        // Inline content cannot be reloaded from a URL. Parsing an HTML fragment as a URI usually
        // yields no host, so links clicked in it differ from that host and are handed to an
        // external activity.
        getSrl()!!.setEnableRefresh(false)
        val html = getHtmlData(url)
        webView.loadDataWithBaseURL("about:blank", html, "text/html", "UTF-8", null)
    }

    /**
     * Wraps a body fragment in a fixed page with a non-zooming device-width viewport and caps
     * images at the screen width. Every "<img" also gets an inline style, so "<p><img src=a></p>"
     * becomes "<p><img style='max-width:100%;height:auto;' src=a></p>".
     */
    private fun getHtmlData(bodyHTML: String): String {
        val head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style></head><body>"
        val end = "</body></html>"
        val img = "<img"
        return head + bodyHTML.replace(img, "<img style='max-width:100%;height:auto;'") + end
    }

    /**
     * 获取两点的距离
     */
    private fun get2PointDistance(event: MotionEvent): Double {
        // Euclidean distance, where a power of 0.5 is the square root, so a move of (3,4) pixels
        // returns 5.0.
        return Math.pow(Math.pow((event.x - lastPoint.x).toDouble(), 2.0) + Math.pow((event.y - lastPoint.y).toDouble(), 2.0), 0.5)
    }

    private val webChromeClient: WebChromeClient = object : WebChromeClient() {
        override fun onProgressChanged(view: WebView, progress: Int) {
            // Intermediate progress values are ignored; the loading dialog and the refresh
            // animation end only at 100.
            if (progress == 100) {
                hideDialogLoading()
                getSrl()?.finishRefresh()
            }
        }
    }

    override fun onActivityResult(result: ActivityResult) {
        // Any other result code leaves the host activity running.
        if (result.resultCode == 1023) {
            (requireContext() as Activity).finish()
        }
    }

    /**
     * Returns true only when the WebView had history and stepped back; false leaves the key to the
     * caller.
     */
    fun onKeyDown(keyCode: Int): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                webView.goBack()
                return true
            }
        }
        return false
    }

    /**
     * android webView 与 html 点击交互
     */
    inner class JavaScriptInterface {
        /**
         * Time of the last postMessage call. It starts at -1 so that the first call always passes
         * the one-second debounce.
         */
        private var lastTime: Long = -1

        @JavascriptInterface
        fun getDetailAction(url: String?) {
            // The page's path is appended directly to a fixed base, so it is expected to begin
            // with a slash.
            val imageUrl = "http://pk.quizapp.example//site/hd/resources/app/pk$url"
            readyGo(ImageActivity::class.java, ImageActivity.getBundle(imageUrl))
        }

        @JavascriptInterface
        fun startWebView(url:String){
            startWebViewActivity(url,true)
        }



        @JavascriptInterface
        fun setYear(year: String?) {
            // Forwards the year sent by the page through EventBus; year may be null.
            EventBus.getDefault().post(YearSetEvent(year))
        }

        @JavascriptInterface
        fun close(){
            // url here is the fragment's own url, not a parameter, so AccessCloseEvent is posted
            // only when the closed screen was showing the survey page.
            activity?.finish()
            if (url.contains("site/pk/survey.html"))
                EventBus.getDefault().post(AccessCloseEvent())
        }

        @JavascriptInterface
        fun postMessage(type: String?) {
            // Passes a null id, so a type "1" sent this way can never start a fight; once past the
            // debounce and login checks, it shows the page-error toast.
            postMessage(type, null)
        }

        @JavascriptInterface
        fun JumpToTianmao(id: String?) {
            // A null or empty product id shows a not-for-sale toast instead of opening the product
            // screen.
            if (id.isNullOrEmpty()) {
                showToast("当前商品暂无售卖")
                return
            }
            // Bridge methods run on a WebView background thread, so the launch is moved to the UI
            // thread.
            requireActivity().runOnUiThread { readyGo(ProductActivity::class.java,ProductActivity.getBundle(id)) }
        }

        /**
         * Synchronized because bridge calls can overlap, and each call both reads and writes
         * lastTime.
         */
        @Synchronized
        @JavascriptInterface
        fun postMessage(type: String?, id: String?) {
            val currentTime = System.currentTimeMillis()
            // Blocked calls also update lastTime, so repeated taps keep extending the window. With
            // calls at 0, 600 and 1400 ms, only the first gets through, because 1400 is only 800
            // ms after 600.
            if (currentTime - lastTime < 1000) {
                lastTime = currentTime
                return
            }
            lastTime = currentTime
            // Login is checked after the debounce and before the type is examined, so every action
            // requires a signed-in user.
            if (!PkApplication.isLogin()) {
                //未登录
                ToastUtils.showShortToast(requireContext(),"请先登录")
                readyGo(LoginActivity::class.java,null)
                return
            }
            val bundle = Bundle()
            // Types "1" to "7" each lead to one screen; any other value, including null, is
            // ignored.
            when(type){
                "1"->{
                    if (id.isNullOrEmpty()){
                        showToast("页面错误，请稍候再来")
                        return
                    }
                    // "MF" opens a fight without the VipUtils permission check.
                    if (id == "MF"){
                        bundle.putString("lawId", id)
                        // The launch is posted to the root view so it runs on the main thread; if
                        // the binding is already gone, nothing is posted.
                        binding?.root?.post{
                            readyGo(FightingActivity::class.java,bundle)
                        }
                        return
                    }
                    // Other ids open a fight only when VipUtils.hasPermissionAny returns true;
                    // otherwise nothing is launched here.
                    if (VipUtils.hasPermissionAny(activity!!,true,"SOURCE_OTHER")) {
                        bundle.putString("lawId", id)
                        binding?.root?.post{
                            readyGo(FightingActivity::class.java,bundle)
                        }
                    }
                }
                "2"->{
                    startWebViewActivity("http://pk.quizapp.example/site/hd/resources/app/pk/pk_total.html")
                }
                "3"->{
                    binding?.root?.post{
                        readyGo(UserActivity::class.java,null)
                    }
                }
                "4"->{
                    startWebViewActivity("http://www.quizapp.example/site/hd/resources/app/pk/pk_newsList.html")
                }
                "5"->{
                    bundle.putString("title","收藏本")
                    readyGo(CollectQuestionActivity::class.java, bundle)
                }
                "6"->{
                    bundle.putString("title","错题本")
                    readyGo(ErrorQuestionActivity::class.java, bundle)
                }
                "7"->{
                    val bundle2 = Bundle()
                    bundle2.putString("title","PK记录")
                    readyGo(PkResultActivity::class.java, bundle2)
                }
                else -> {
                }
            }

        }
    }

    inner class WebViewDownLoadListener : DownloadListener {
        override fun onDownloadStart(
            url: String,
            userAgent: String,
            contentDisposition: String,
            mimetype: String,
            contentLength: Long
        ) {
            val uri = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            context?.startActivity(intent)
        }
    }
    /**
     * attachToParent is false because the fragment framework adds the returned root to the
     * container itself.
     */
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentJsWebViewBinding {
        return FragmentJsWebViewBinding.inflate(inflater,container,false)
    }

    override fun useParentViewModel(): Boolean {
        return false
    }
    fun goBack() {
        webView.goBack()
    }

    override fun getViewModel(): Class<JsWebViewModel> {
        return JsWebViewModel::class.java
    }

    companion object{
        /**
         * Unlike getInstance, this does not store ENABLE_REFRESH, so pull-to-refresh stays enabled
         * for URL pages.
         */
        fun getInstall(url: String, showToolBar: Boolean=false): JsWebViewFragment {
            val fragment = JsWebViewFragment()
            val bundle = Bundle()
            bundle.putString(URL,url)
            bundle.putBoolean(SHOW_TOOLBAR,showToolBar)

            fragment.arguments = bundle
            return fragment
        }
        /**
         * Stores all three arguments under the keys that initIntent reads back.
         */
        fun getInstance(url: String, showToolBar: Boolean=false, enableRefresh: Boolean=true): JsWebViewFragment {
            val fragment = JsWebViewFragment()
            val bundle = Bundle()
            bundle.putString(URL,url)
            bundle.putBoolean(SHOW_TOOLBAR,showToolBar)
            bundle.putBoolean(ENABLE_REFRESH,enableRefresh)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Bundle keys shared by both factories and initIntent.
         */
        const val URL = "url"
        const val ENABLE_REFRESH = "enableRefresh"
        const val SHOW_TOOLBAR = "showToolBar"


    }

    /**
     * Set by the 800 ms timer posted on each ACTION_DOWN and cleared on the next press.
     */
    private var isLongClick:Boolean = false
}
