/*
 * Provides a generic base screen that builds its layout from a subclass's view binding, can lift a
 * shared toolbar out of that layout, and wires up a view model whose error messages close the
 * loading dialog and can show a toast. onCreate sets the order: root view and binding first, then
 * status page, status bar and toolbar, then the view model, the intent, and the subclass hooks
 * initViewAndData, initModel and initClick. The loading dialog, empty-page overlay and toolbar
 * helpers all rely on state created there. Navigation and permission helpers register
 * activity-result launchers by key and unregister them when the activity is destroyed.
 */
package com.example.pklibrary.base

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.Display
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.CallSuper
import androidx.annotation.ColorInt
import androidx.annotation.MainThread
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.example.pklibrary.activity.JsWebViewActivity
import com.example.pklibrary.bean.BaseErrorBean
import com.example.pklibrary.databinding.CommonToolbarBinding
import com.example.pklibrary.http.MyCookieStore
import com.example.pklibrary.utils.DensityUtil
import com.example.pklibrary.utils.DialogUtil
import com.example.pklibrary.utils.GlideUtils
import com.example.pklibrary.utils.LoadingUtil
import com.example.pklibrary.utils.StatusPageUtil
import com.example.pklibrary.utils.SystemUtil
import com.example.pklibrary.utils.ToastUtils
import com.trello.rxlifecycle2.LifecycleProvider

/**
 * VB is the binding returned by getViewBinding and VM the class returned by getViewModel; VM must
 * also be a BaseViewModel for the casts in onCreate to succeed.
 */
abstract class BaseActivity<VB : ViewBinding, VM : ViewModel> : BaseRxAppCompatActivity() {

    // Subclasses read these both as properties and as getModel() / getBinding().
    @get:JvmName("model_")
    lateinit var model: VM
        protected set
    fun getModel(): VM = model
    @get:JvmName("binding_")
    lateinit var binding: VB
        protected set
    fun getBinding(): VB = binding
    /**
     * Vertical container set as the content view: an optional toolbar on top, then binding.root
     * below it.
     */
    private lateinit var mRootView: LinearLayout
    /**
     * Non-null only when getToolBar returned null and the subclass layout contains the common
     * toolbar views; every toolbar helper below does nothing while it is null.
     */
    protected var toolBarBinding: CommonToolbarBinding? = null
    private val loadingUtil: LoadingUtil by lazy { LoadingUtil() }
    /**
     * lateinit because it wraps binding.root, which exists only after initRootView has run.
     */
    private lateinit var statusPageUtil: StatusPageUtil

    companion object {
        /**
         * Intent extra key read by both initIntent and initToolbar to set the toolbar title text.
         */
        const val TITLE: String = "title"
    }

    /**
     * 设置Activity是否全屏展示
     */
    protected fun setViewFull() = true

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            //不允许标题栏（系统自带）显示
            if (setViewFull())
                // Window features must be requested before setContentView, so this has to come
                // before the next two calls.
                supportRequestWindowFeature(Window.FEATURE_NO_TITLE)

            initRootView()
            setContentView(mRootView)
            // onDestroy uses statusPageUtil only once onCreate has got past this line.
            statusPageUtil = StatusPageUtil(binding.root)
            setStatusBarColor()
            initToolbar()
            loadingUtil.initDialogLoading(context)
            //实现ViewModel
            getViewModel()?.let {
                // model is assigned only when getViewModel returns a class; with null it stays
                // uninitialised, and the observer below then throws the exception caught there.
                model = ViewModelProvider(this, getViewModelFactory()).get(it)
                (model as BaseViewModel<*>).injectLifecycleProvider(this as LifecycleProvider<Any>)
            }

            intent?.let {
                initIntent(intent)
            }
            // Runs after the model and intent are ready, so subclasses can use both here.
            initViewAndData()

            try {
                (model as BaseViewModel<*>).errorMsg.observe(this) {
                    hideDialogLoading()
                    errorEvent(it)
                }
            } catch (e: UninitializedPropertyAccessException) {
                e.printStackTrace()
                Log.e(
                    "BaseActivity->",
                    "Your model is empty, try returning an instance with the getViewModel() method"
                )
            }
            // initModel and initClick run last, and are skipped entirely if any earlier step
            // throws into the outer catch.
            initModel()
            initClick()
        } catch (e: Exception) {
            // Exceptions are printed and swallowed, so the activity stays open with only the steps
            // that had already finished.
            println("################################################")
            e.printStackTrace()
            println("################################################")
        } finally {
            println("别说我不给你机会，一切为了健壮度")
        }
    }

    /**
     * A new intent re-runs initIntent and initViewAndData only; initModel and initClick are not
     * called again.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let {
            initIntent(it)
        }
        initViewAndData()
    }

    protected open fun initIntent(intent: Intent) {
        intent.getStringExtra(TITLE)?.let {
            setTitle(it)
        }
    }

    open fun getToolBar(): Toolbar? {
        return null
    }

    /**
     * 跟随布局每个fragment和activity对应的title
     */
    private fun initRootView() {
        // Rebuilt on every onCreate, so a recreated activity never keeps the old container.
        mRootView = LinearLayout(this)
        mRootView.orientation = LinearLayout.VERTICAL
        mRootView.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT
        )
        binding = getViewBinding()
        // A toolbar from getToolBar takes priority; the common toolbar binding is tried only when
        // it returns null.
        getToolBar()?.let {
            setToolBar(it)
            mRootView.addView(it)
        } ?: run {
            try {
                // Generated bind throws NullPointerException when a required toolbar view is
                // missing from the layout; that is treated as having no common toolbar.
                toolBarBinding = CommonToolbarBinding.bind(binding.root)
            } catch (_: java.lang.NullPointerException) {
            }
            toolBarBinding?.let { toolBarBinding ->
                removeToolBar(binding.root as ViewGroup)
                mRootView.addView(toolBarBinding.toolBar)
            }
        }
        mRootView.addView(binding.root)
        // After addView the LinearLayout has given binding.root LinearLayout params, which is why
        // the cast works; weight 1 makes the content fill all the height the toolbar leaves free.
        // Each pass of the loop writes the same value.
        for (i in 0..<mRootView.childCount) {
            (binding.root.layoutParams as LinearLayout.LayoutParams).weight = 1.0f
        }
    }

    /**
     * Depth-first search: removes the toolbar at the first level that holds it directly, otherwise
     * recurses into every child group.
     */
    private fun removeToolBar(root: ViewGroup) {
        if (root.indexOfChild(toolBarBinding!!.toolBar) != -1) {
            root.removeView(toolBarBinding!!.toolBar)
        } else {
            root.children.forEach {
                if (it is ViewGroup) {
                    removeToolBar(it)
                }
            }
        }
    }

    protected open fun initToolbar() {
        //自定义的toolbar的公共部分显示
        toolBarBinding?.let { toolBarBinding ->
            //配置title
            intent.getStringExtra(TITLE)?.let {
                toolBarBinding.toolBarTitle.text = it
            }
            //默认的返回按键
            toolBarBinding.back.setOnClickListener {
                // Default back button just finishes the screen.
                finish()
            }
            setToolBar(toolBarBinding.toolBar)
        }
    }

    /***toolbar右边内容改变，一般是文字样式控件*/
    protected open fun setToolBarRightTv(text: String, color: String, listener: (view: View) -> Unit) {
        // Color.parseColor throws IllegalArgumentException on a colour string it cannot parse, for
        // example anything other than a form like "#RRGGBB" or a known colour name.
        setToolBarRightTv(text, Color.parseColor(color), listener)
    }

    /**
     * A null color keeps the current text colour and a null listener keeps any existing click
     * listener.
     */
    protected open fun setToolBarRightTv(text: String, color: Int?, listener: ((view: View) -> Unit)?) {
        toolBarBinding?.let { toolBarBinding ->
            toolBarBinding.rightTv.visibility = View.VISIBLE
            toolBarBinding.rightTv.text = text
            color?.let { toolBarBinding.rightTv.setTextColor(it) }
            listener?.let { toolBarBinding.rightTv.setOnClickListener { view -> it(view) } }
        }
    }

    /***toolbar右边内容改变，图片样式控件*/
    protected open fun setToolBarRightImg(resId: Int, listener: ((view: View) -> Unit)?) {
        toolBarBinding?.let {
            it.rightImg.visibility = View.VISIBLE
            it.rightImg.setImageResource(resId)
            listener?.let { it1 -> it.rightImg.setOnClickListener { view -> it1(view) } }
        }
    }

    /**
     * 修改toolbar右边的文字
     */
    protected open fun setToolBarRightTvText(text: String) {
        toolBarBinding?.let {
            it.rightTv.text = text
        }
    }

    /**
     * A null title is ignored rather than clearing the title text.
     */
    fun setTitle(title: String?) {
        title?.let { toolBarBinding?.toolBarTitle?.text = it }
    }

    fun setTitle(title: String?, @ColorInt color: Int?) {
        title?.let { toolBarBinding?.toolBarTitle?.text = it }
        color?.let { toolBarBinding?.toolBarTitle?.setTextColor(it) }
    }

    private fun setToolBar(toolBat: Toolbar) {
        // Title is cleared and navigationIcon nulled after setting up-navigation, so only the
        // custom title view and the back view of the layout are visible.
        toolBat.showOverflowMenu()
        toolBat.setContentInsetsRelative(0, 0)
        toolBat.title = ""
        setSupportActionBar(toolBat)
        // 设置展示Toolbar
        supportActionBar!!.setHomeButtonEnabled(true)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        toolBat.navigationIcon = null
    }

    /***status背景白，要求黑字*/
    protected fun setStatusBarColor(@ColorInt color: Int = Color.WHITE) = SystemUtil.statusBarColor(binding.root, color)

    private fun getViewModelFactory(): ViewModelProvider.AndroidViewModelFactory {
        // This factory can create view models that take the Application as well as those with a
        // no-argument constructor.
        return ViewModelProvider.AndroidViewModelFactory(application)
    }

    override fun onDestroy() {
        // statusPageUtil is uninitialised if onCreate failed before creating it, and
        // hideDialogLoading also uses it, so both calls are skipped in that case.
        if (::statusPageUtil.isInitialized) {
            hideDialogLoading()
            statusPageUtil.clean()
        }
        super.onDestroy()
    }

    abstract fun initViewAndData()

    abstract fun initClick()

    abstract fun getViewModel(): Class<VM>?

    abstract fun getViewBinding(): VB

    abstract fun initModel()

    open fun onActivityResult(result: ActivityResult) {

    }


    /**
     * Returns the activity itself, for helpers that expect a Context.
     */
    val context: Context
        get() = this@BaseActivity

    fun showDialogLoading() = loadingUtil.showDialogLoading()

    fun showDialogLoadingWithImg(resId: Int) {
        // The custom loading view is a 100dp square, converted to pixels for the current screen
        // density, with the image loaded by Glide.
        val loadingView = ImageView(context)
        val px = DensityUtil.dp2px(context, 100f)
        loadingView.layoutParams = ViewGroup.LayoutParams(px, px)
        Glide.with(context).load(resId).into(loadingView)
        loadingUtil.showDialogLoading(loadingView)
    }

    @CallSuper
    open fun hideDialogLoading() {
        loadingUtil.hideDialogLoading()
        // Also removes any empty-page overlay, so ending a load always returns the page to its
        // normal content.
        restoreStatusPage()
    }

    open fun errorEvent(bean: BaseErrorBean) {
        val tag = bean.tag
        // A toast is shown only when the error has a non-empty tag; untagged errors are silent
        // unless a subclass overrides this.
        if (!tag.isNullOrEmpty()) {
            showToast(bean.msg)
        }
    }

    @MainThread
    fun View.showEmptyPager(msg: String?, listener: View.OnClickListener? = null) {
        showEmptyPagerF(this, msg, listener)
    }

    @MainThread
    fun showEmptyPager(msg: String?, listener: View.OnClickListener? = null) {
        binding.root.showEmptyPager(msg, listener)
    }

    @MainThread
    @JvmName("showEmptyPagerOn")
    fun showEmptyPager(view: View, msg: String?, listener: View.OnClickListener? = null) {
        showEmptyPagerF(view, msg, listener)
    }

    @MainThread
    private fun showEmptyPagerF(view: View, msg: String?, listener: View.OnClickListener? = null) {
        statusPageUtil.showEmptyPage(view, msg, listener)
    }

    fun restoreStatusPage() = statusPageUtil.restoreStatusPage()

    fun emptyIsShow() = statusPageUtil.emptyIsShow()

    fun startWebViewActivity(url: String?, showBar: Boolean = false) {
        // A null url does nothing. Navigation is posted to the root view's queue, so it runs after
        // the current work on the main thread.
        url?.let {
            MyCookieStore.addCookieToUrl(context, "http://pk.app.example/resources/app/pk/pk_total.html")
            val bundle = Bundle()
            bundle.putString("url", url)
            bundle.putBoolean("showToolBar", showBar)
            binding.root?.let {
                it.post {
                    // readyGo uses the default result = true here, so the web page is opened
                    // through the result launcher and its return reaches onActivityResult.
                    readyGo<JsWebViewActivity>(bundle)
                }
            }
        }
    }

    //启动Activity
    inline fun <reified T : Any> readyGo(bundle: Bundle? = null) {
        // Because result defaults to true, this path and readyGoForResult behave the same.
        readyGo(T::class.java, bundle)
    }

    //传统意义的startActivity并结束本页
    inline fun <reified T : Any> readyGoAndKill(bundle: Bundle? = null) {
        readyGo(T::class.java, bundle, true)
    }

    //新的startActivityForResult
    inline fun <reified T : Any> readyGoForResult(bundle: Bundle? = null) {
        readyGo(T::class.java, bundle, result = true)
    }

    protected fun setToolBarVisibility(visibility: Int = View.VISIBLE) {
        getToolBar()?.visibility = visibility
        toolBarBinding?.let { it.toolBar.visibility = visibility }
    }

    /**
     * @param cls  启动的Activity
     * @param bundle  bundle参数
     * @param kill  true：使用startActivity + finish()的方式启动
     * @param result  true：使用startActivityResult启动
     */
    fun <T> readyGo(cls: Class<T>, bundle: Bundle? = null, kill: Boolean = false, result: Boolean = true) {
        // With kill = true the screen is started with startActivity and this activity finishes,
        // even when result is also true.
        val intent = Intent(this, cls)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        // Finishes this screen only with kill. With result = true and no kill the result is
        // delivered to onActivityResult.
        if (kill || !result) {
            startActivity(intent)
            if (kill) {
                finish()
            }
        } else {
            startActivityResult(intent = intent) {
                try {
                    onActivityResult(it)
                } catch (e: Exception) {
                    // An exception thrown by a subclass's onActivityResult is printed rather than
                    // passed on.
                    e.printStackTrace()
                }
            }
        }
    }

    /*****活动自带的参数convert
     * key 作为startActivityForResult的标记，每次launchers调用的标记需要唯一不然可能会出现多弹窗
     * */
    private fun ComponentActivity.startActivityResult(
        key: String = "startActivityResult" + this@BaseActivity.hashCode(),
        intent: Intent,
        callback: ActivityResultCallback<ActivityResult>
    ) {
        // Registers a new launcher under the key on every call and launches it at once;
        // registering again with the same key takes the place of the earlier registration.
        register(this, key, ActivityResultContracts.StartActivityForResult(), callback).launch(intent)
    }

    private fun <I, O> register(
        activity: ComponentActivity,
        key: String,
        contract: ActivityResultContract<I, O>,
        callback: ActivityResultCallback<O>
    ): ActivityResultLauncher<I> {
        // Uses the registry directly rather than registerForActivityResult, so it can be called
        // after the activity has started.
        val activityResultRegistry = activity.activityResultRegistry
        val launcher = activityResultRegistry.register(key, contract, callback)
        // 页面销毁时注销launcher
        activity.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    launcher.unregister()
                }
            }
        })
        return launcher
    }

    fun ComponentActivity.startRequestPermissionsLauncher(
        key: String = "startRequestMultiplePermissions" + this@BaseActivity.hashCode(),
        callback: ActivityResultCallback<Map<String, Boolean>>
    ): ActivityResultLauncher<Array<String>> {
        return register(this, key, ActivityResultContracts.RequestMultiplePermissions(), callback)
    }

    fun ComponentActivity.startRequestPermissionLauncher(
        key: String = "startRequestPermission" + this@BaseActivity.hashCode(),
        callback: ActivityResultCallback<Boolean>
    ): ActivityResultLauncher<String> {
        return register(this, key, ActivityResultContracts.RequestPermission(), callback)
    }

    //动态权限请求
    fun ComponentActivity.startRequestPermissions(
        key: String = "startRequestMultiplePermissions" + this@BaseActivity.hashCode(),
        content: String = "是否授予相应权限？",
        permissions: Array<String>,
        callback: ActivityResultCallback<Map<String, Boolean>>
    ) {
        //permissions遍历，权限状态存入permissionsResult
        var permissionsResult: MutableMap<String, Boolean>? = null
        // LinkedHashMap keeps the results in the same order as the permissions array.
        permissionsResult = LinkedHashMap()
        // 只要有一个权限未授予即为false
        var allGranted: Boolean? = null
        // allGranted follows the first result and then stays false once any permission is denied.
        // Example: granted, denied, granted gives true, then false, then false.
        permissions.forEach { permission ->
            //判断是否有权限
            val isGranted =
                ContextCompat.checkSelfPermission(this@BaseActivity, permission) == PackageManager.PERMISSION_GRANTED

            permissionsResult[permission] = isGranted
            if (allGranted != false) {
                allGranted = isGranted
            }
        }
        // With an empty array allGranted stays null, so neither the dialog nor the callback runs.
        if (allGranted == false) {//存在未授予的权限
            //显示请求权限
            DialogUtil.show2ButtonDialog(context, content, "取消", "确定", object : DialogUtil.DialogClickListener {
                override fun confirm() {
                    this@startRequestPermissions
                        .startRequestPermissionsLauncher(key, callback)
                        .launch(permissions)
                }

                override fun cancel() {

                }
            })
        } else if (allGranted == true) {//全有
            // Every permission is already held, so the callback gets the full map of true values
            // without any system prompt.
            callback.onActivityResult(permissionsResult)
        }
    }

    //动态权限请求
    fun ComponentActivity.startRequestPermission(
        key: String = "startRequestPermission" + this@BaseActivity.hashCode(),
        content: String? = "",
        permission: String,
        callback: ActivityResultCallback<Boolean>
    ) {
        var permissionsResult: MutableMap<String, Boolean>? = null
        permissionsResult = LinkedHashMap()
        //判断是否有权限
        val isGranted =
            ContextCompat.checkSelfPermission(this@BaseActivity, permission) == PackageManager.PERMISSION_GRANTED

        permissionsResult[permission] = isGranted

        val flag = permissionsResult[permission]
        // Never null, since the value for this key was stored just above.
        if (flag!!) {
            callback.onActivityResult(true)
        } else {
            // A null content is shown as empty dialog text; as with the multi-permission version,
            // cancelling never calls the callback.
            DialogUtil.show2ButtonDialog(context, content ?: "", "取消", "确定", object : DialogUtil.DialogClickListener {
                override fun confirm() {
                    this@startRequestPermission
                        .startRequestPermissionLauncher(key, callback)
                        .launch(permission)
                }

                override fun cancel() {

                }
            })
        }
    }

    //显示吐司
    fun String.show() {
        showToast(this)
    }

    fun showToast(msg: String?) {
        ToastUtils.showShortToast(this, msg)
    }

    fun showLongToast(msg: String?) {
        ToastUtils.showLongToast(context, msg)
    }

    open fun getStatusBarHeight(): Int {
        var result = 0
        // Looks up the platform's status bar dimension by name; if the resource is not found the
        // result stays 0.
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            result = resources.getDimensionPixelSize(resourceId)
        }
        return result
    }

    // 底部虚拟按键高度
    open fun getVirtualBarHeigh(context: Context): Int {
        var vh = 0
        val windowManager: WindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display: Display = windowManager.defaultDisplay
        val dm = DisplayMetrics()

        try {
            // getRealMetrics is called through reflection; if it fails the error is printed and 0
            // is returned.
            val c = Class.forName("android.view.Display")
            val method = c.getMethod("getRealMetrics", DisplayMetrics::class.java)
            method.invoke(display, dm)
            // The full real screen height minus the height reported by the default display; for
            // example 2400 minus 2280 gives 120 pixels.
            vh = dm.heightPixels - windowManager.defaultDisplay.height
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return vh
    }

    /**
     * Nothing happens if the view is null, or if the url is null or empty.
     */
    fun ImageView?.loadRoundImg(url: String?) {
        this?.let {
            url?.let {
                if (url.isNotEmpty())
                    GlideUtils.loadRoundImgWithUrl(this.context, it, this)
            }
        }
    }

}
