/*
 * Gives every page one setup order in onViewCreated. The subclass binding becomes the view, the
 * ViewModel comes from the fragment's or the activity's store and gets a lifecycle provider, and
 * then arguments, views, the error observer, model observers and clicks are set up in turn. The
 * lifecycle overrides push matching FragmentEvents into one BehaviorSubject, which ends bound Rx
 * streams. readyGo either starts an activity plainly or registers a one-off launcher whose result
 * reaches onActivityResult.
 */
package com.example.pklibrary.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.CallSuper
import androidx.annotation.MainThread
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.example.pklibrary.activity.JsWebViewActivity
import com.example.pklibrary.bean.BaseErrorBean
import com.example.pklibrary.http.MyCookieStore
import com.example.pklibrary.utils.LoadingUtil
import com.example.pklibrary.utils.StatusPageUtil
import com.example.pklibrary.utils.ToastUtils
import com.trello.rxlifecycle2.LifecycleProvider
import com.trello.rxlifecycle2.LifecycleTransformer
import com.trello.rxlifecycle2.RxLifecycle
import com.trello.rxlifecycle2.android.FragmentEvent
import com.trello.rxlifecycle2.android.RxLifecycleAndroid
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * Base page, the fragment counterpart of BaseActivity: inflates the subclass binding, creates the
 * ViewModel (its own, or the host activity's when useParentViewModel() says so), routes its
 * errorMsg into errorEvent, and reports its lifecycle to RxLifecycle (typed Any, as
 * FkBaseAppCompatActivity, so injectLifecycleProvider takes the fragment itself).
 */
abstract class BaseFragment<VB : ViewBinding, VM : ViewModel> : Fragment(), LifecycleProvider<Any> {

    // Subclasses read the model both as a property and as getModel().
    @get:JvmName("model_")
    lateinit var model: VM
        protected set
    lateinit var binding: VB
        protected set
    private val loadingUtil: LoadingUtil by lazy { LoadingUtil() }
    /**
     * Set in onViewCreated on the binding root, so it exists only while the view does;
     * hideDialogLoading checks it first because it can run earlier.
     */
    private lateinit var statusPageUtil: StatusPageUtil
    /**
     * A BehaviorSubject replays the latest event, so a stream bound mid-life still knows which end
     * event applies.
     */
    private val lifecycleSubject: BehaviorSubject<FragmentEvent> = BehaviorSubject.create()

    /**
     * Reads the same lateinit field as the property, whose JVM getter is renamed so the two don't
     * clash; either throws UninitializedPropertyAccessException before onViewCreated sets the
     * model.
     */
    fun getModel(): VM = model

    protected val viewModelFactory get() = ViewModelProvider.AndroidViewModelFactory(requireActivity().application)

    override fun lifecycle(): Observable<Any> = lifecycleSubject.hide().cast(Any::class.java)

    override fun <T> bindUntilEvent(event: Any): LifecycleTransformer<T> = RxLifecycle.bindUntilEvent(lifecycle(), event)

    /**
     * RxLifecycle pairs the latest event with its opposite, e.g. a stream bound after RESUME ends
     * at PAUSE, one bound after CREATE_VIEW ends at DESTROY_VIEW.
     */
    override fun <T> bindToLifecycle(): LifecycleTransformer<T> = RxLifecycleAndroid.bindFragment(lifecycleSubject)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        lifecycleSubject.onNext(FragmentEvent.ATTACH)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleSubject.onNext(FragmentEvent.CREATE)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A null binding from the subclass throws here, so getViewBinding must return one.
        binding = getViewBinding(inflater, container)!!
        return binding.root
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW)
        statusPageUtil = StatusPageUtil(binding.root)
        loadingUtil.initDialogLoading(requireActivity())
        // A null class leaves model unset, which the error observer below allows for; a class not
        // extending BaseViewModel throws ClassCastException at the casts.
        getViewModel()?.let {
            @Suppress("UNCHECKED_CAST")
            val cls = it as Class<ViewModel>
            // A shared model keeps the lifecycle of the activity that made it.
            @Suppress("UNCHECKED_CAST")
            if (useParentViewModel()) {
                // The activity-scoped store hands the same instance to the activity and to each of
                // its fragments asking for this class.
                model = ViewModelProvider(requireActivity(), viewModelFactory).get(cls) as VM
                // Only when the host is not itself a LifecycleProvider does this fragment become
                // the shared model's provider; otherwise nothing is injected here.
                if (requireActivity() !is LifecycleProvider<*>)
                    (model as BaseViewModel<*>).injectLifecycleProvider(this)
            } else {
                model = ViewModelProvider(this, viewModelFactory).get(cls) as VM
                (model as BaseViewModel<*>).injectLifecycleProvider(this)
            }
        }
        // Runs before initViewAndData so views can be filled from the arguments; skipped when
        // there are none.
        arguments?.let { initIntent(it) }
        initViewAndData()
        (if (::model.isInitialized) model as? BaseViewModel<*> else null)?.errorMsg?.observe(viewLifecycleOwner) {
            // Observed with viewLifecycleOwner, so a recreated view gets one fresh observer; each
            // error first closes the loader, then goes to errorEvent.
            hideDialogLoading()
            errorEvent(it)
        }
        initModel()
        initClick()
    }

    override fun onStart() {
        super.onStart()
        lifecycleSubject.onNext(FragmentEvent.START)
    }

    override fun onResume() {
        super.onResume()
        lifecycleSubject.onNext(FragmentEvent.RESUME)
    }

    override fun onPause() {
        // Teardown events go out before super, so bound streams end before the fragment leaves its
        // current state.
        lifecycleSubject.onNext(FragmentEvent.PAUSE)
        super.onPause()
    }

    override fun onStop() {
        lifecycleSubject.onNext(FragmentEvent.STOP)
        super.onStop()
    }

    override fun onDestroyView() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW)
        hideDialogLoading()
        statusPageUtil.clean()
        super.onDestroyView()
    }

    override fun onDestroy() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY)
        super.onDestroy()
    }

    override fun onDetach() {
        lifecycleSubject.onNext(FragmentEvent.DETACH)
        super.onDetach()
    }

    abstract fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): VB?

    abstract fun getViewModel(): Class<out VM?>?

    /** true: the page shares the ViewModel of its host activity. */
    open fun useParentViewModel(): Boolean = false

    protected open fun initIntent(arguments: Bundle) {}

    abstract fun initViewAndData()

    abstract fun initClick()

    abstract fun initModel()

    open fun onActivityResult(result: ActivityResult) {}

    fun showDialogLoading() = loadingUtil.showDialogLoading()

    @CallSuper
    open fun hideDialogLoading() {
        loadingUtil.hideDialogLoading()
        // Before onViewCreated only the dialog is hidden; afterwards each call also runs
        // restoreStatusPage.
        if (::statusPageUtil.isInitialized) restoreStatusPage()
    }

    open fun errorEvent(bean: BaseErrorBean) {
        // Errors with a null or empty tag show nothing; subclasses override this to handle them.
        if (!bean.tag.isNullOrEmpty()) {
            showToast(bean.msg)
        }
    }

    @MainThread
    fun View.showEmptyPager(msg: String?, listener: View.OnClickListener? = null) {
        statusPageUtil.showEmptyPage(this, msg, listener)
    }

    @MainThread
    fun showEmptyPager(msg: String?, listener: View.OnClickListener? = null) {
        binding.root.showEmptyPager(msg, listener)
    }

    /**
     * The JVM name keeps this apart from the View extension above, which compiles to the same
     * parameters (View, String, OnClickListener).
     */
    @MainThread
    @JvmName("showEmptyPagerOn")
    fun showEmptyPager(view: View, msg: String?, listener: View.OnClickListener? = null) {
        statusPageUtil.showEmptyPage(view, msg, listener)
    }

    fun restoreStatusPage() = statusPageUtil.restoreStatusPage()

    fun emptyIsShow() = statusPageUtil.emptyIsShow()

    fun showToast(msg: String?) {
        ToastUtils.showShortToast(requireContext(), msg)
    }

    /**
     * A null url does nothing; the start is posted to the root view's queue and uses readyGo's
     * defaults, so it is started for a result.
     */
    fun startWebViewActivity(url: String?, showBar: Boolean = false, title: String? = null) {
        url?.let {
            MyCookieStore.addCookieToUrl(requireContext(), "http://pk.app.example/resources/app/pk/pk_total.html")
            val bundle = Bundle()
            bundle.putString("url", url)
            bundle.putBoolean("showToolBar", showBar)
            title?.let { bundle.putString(BaseActivity.TITLE, it) }
            binding.root.post { readyGo(JsWebViewActivity::class.java, bundle) }
        }
    }

    /**
     * @param kill  true: startActivity and finish the host activity
     * @param result  true: started for a result, which arrives in onActivityResult
     */
    fun <T> readyGo(cls: Class<T>, bundle: Bundle? = null, kill: Boolean = false, result: Boolean = true) {
        val activity = requireActivity()
        val intent = Intent(activity, cls)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        // kill overrides result: with kill true the activity is started plainly and the host
        // finished, so no result comes back.
        if (kill || !result) {
            startActivity(intent)
            if (kill) activity.finish()
        } else {
            // Registered without a lifecycle owner, which is allowed at any time; hashCode in the
            // key separates fragments. Exceptions from onActivityResult are printed, not rethrown.
            val launcher = activity.activityResultRegistry.register(
                "startActivityResult" + hashCode(), ActivityResultContracts.StartActivityForResult()
            ) {
                try {
                    onActivityResult(it)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // This is the androidx Lifecycle, not the Rx lifecycle(); an owner-less registration
            // stays until unregistered, so it is dropped when the fragment is destroyed.
            lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) launcher.unregister()
            })
            launcher.launch(intent)
        }
    }
}
