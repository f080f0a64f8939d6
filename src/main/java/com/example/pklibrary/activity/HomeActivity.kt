/*
 * Hosts the app's five-tab home screen: a ViewPager2 with swiping turned off, moved only by the
 * bottom menu buttons, intent extras and EventBus events. Every menu tap except the first goes
 * through jump2Fragment, which sends logged-out users to LoginActivity instead of switching pages.
 * The version check starts during setup, and its result is observed to show an update dialog.
 * Confirming that dialog asks for storage permission before opening the market. A login event can
 * trigger the yearly survey check, and CommonSp records whether the survey was already noticed.
 * EventBus registration in onCreate is paired with unregistering in onDestroy, which also clears
 * the companion flags.
 */
package com.example.pklibrary.activity

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.example.pklibrary.PkApplication
import com.example.pklibrary.base.BaseActivity
import com.example.pklibrary.bean.Event.SwitchTabEvent
import com.example.pklibrary.bean.Event.YearSetEvent
import com.example.pklibrary.bean.LoginEvent
import com.example.pklibrary.bean.UpgradeEntity
import com.example.pklibrary.databinding.ActivityHomeBinding
import com.example.pklibrary.fragment.JsWebViewFragment
import com.example.pklibrary.fragment.MainFragment
import com.example.pklibrary.fragment.MineFragment
import com.example.pklibrary.fragment.ShopFragment
import com.example.pklibrary.statistics.HdStatisticsUtils
import com.example.pklibrary.utils.CommonSp
import com.example.pklibrary.utils.DialogUtil
import com.example.pklibrary.utils.MarketUtils
import com.example.pklibrary.utils.SystemUtil
import com.example.pklibrary.viewmodel.MainActivityViewModel
import com.trello.rxlifecycle2.LifecycleProvider

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

open class HomeActivity : BaseActivity<ActivityHomeBinding, MainActivityViewModel>(), MainFragment.MainTabListener {

	/**
	 * Each adapter builds its fragments once and returns them by position, so a page index always
	 * maps to the same instance. The list order defines tab indices 0 to 4, which the menu
	 * handlers, onNewIntent and SwitchTabEvent rely on.
	 */
	class AmVpAdapter(c: FragmentActivity) : FragmentStateAdapter(c) {
		private val fragments = arrayListOf<Fragment>(
			MainFragment(),
			JsWebViewFragment.getInstall("", showToolBar = false),
			ShopFragment(),
			ForumFragment(),
			MineFragment()
		)

		override fun getItemCount(): Int {
			return fragments.size
		}
		override fun createFragment(position: Int): Fragment {
			return fragments[position]
		}
	}


	companion object{
		const val SWITCH_TAB = "switch_tab"
		/**
		 * The JvmName overrides give the property accessors JVM names that differ from the
		 * explicit getYearAssess/setYearAssess and getPdfInitSuccess/setPdfInitSuccess functions
		 * below, which would otherwise have identical signatures.
		 */
		@get:JvmName("yearAssess_") @set:JvmName("yearAssess_")
		var yearAssess = false
		@get:JvmName("pdfInitSuccess_") @set:JvmName("pdfInitSuccess_")
		var pdfInitSuccess = false
		fun getYearAssess(): Boolean {
			return yearAssess
		}

		fun setYearAssess(cxygAssess: Boolean) {
			yearAssess = cxygAssess
		}

		fun getPdfInitSuccess(): Boolean {
			return pdfInitSuccess
		}

		fun setPdfInitSuccess(pdfInitSuccess: Boolean) {
			this.pdfInitSuccess = pdfInitSuccess
		}
	}

	override fun onNewIntent(intent: Intent?) {
		super.onNewIntent(intent)
		intent?.run {
			// The key is the same string as SWITCH_TAB. The default of -1 means no tab was
			// requested, and the current page is left as it is.
			val switchIdx = getIntExtra("switch_tab",-1)
			if ( switchIdx != -1 ){
				binding.amVp.setCurrentItem(switchIdx, false)
			}
			// Index 2 is the shop page, whose button is amMenu5, so that button is checked to
			// match.
			if (switchIdx == 2){
				binding.amMenu5.isChecked = true
			}
		}
	}

	fun changePage(position: Int){
		// Posting defers the switch to the root view's message queue, and the null-checked calls
		// skip it when binding is null.
		binding?.root?.post {
			binding?.amVp?.setCurrentItem(position, false)
		}

	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// The check prevents a second register call, which EventBus rejects for an already
		// subscribed object.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
	}

	/**
	 * Without login it shows a toast, opens LoginActivity and leaves the page unchanged. Otherwise
	 * isLight sets the status-bar text color before the switch.
	 */
	private fun jump2Fragment(index: Int, isLight: Boolean){
		if (!PkApplication.isLogin()) {
			showToast("请先登录")
			readyGo(LoginActivity::class.java, null)
			return
		}
		SystemUtil.changeStatusFountColor(binding.root, isLight)
		binding.amVp.setCurrentItem(index, false)
	}

	override fun initViewAndData() {
		model.injectLifecycleProvider(this as LifecycleProvider<Any>)
		// 透明状态栏
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			val window: Window = window
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
			// The layout flags let content draw under the status bar, which is then made
			// transparent. On KitKat only the translucent flag is available.
			window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
			window.statusBarColor = Color.TRANSPARENT
		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
		}
		SystemUtil.changeStatusFountColor(binding.root, true)
		binding.amVp.adapter = AmVpAdapter(context as HomeActivity)
		// With swiping off, pages change only through the menu, intents and events.
		binding.amVp.isUserInputEnabled = false
		binding.amMenu1.isSelected = true

		// The result arrives through model.version, which initModel observes.
		model.checkVersion()
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	fun switchTabEvent(tabEvent: SwitchTabEvent){
		// Any posted position is applied, and amMenu5 is checked for every event.
		binding.amVp.setCurrentItem(tabEvent.position,false)
		binding.amMenu5.isChecked = true
	}

	override fun getViewBinding(): ActivityHomeBinding {
		return ActivityHomeBinding.inflate(layoutInflater)
	}

	override fun initClick() {
		binding.amMenu1.setOnClickListener {
			SystemUtil.changeStatusFountColor(binding.root, true)
			binding.amVp.setCurrentItem(0, false)
		}
		binding.amMenu2.setOnClickListener {
			HdStatisticsUtils.upDataStatistics("home","home_navigation_pk");
			jump2Fragment(1, false)
		}
		binding.amMenu5.setOnClickListener {
			HdStatisticsUtils.upDataStatistics("home","home_navigation_shop");
			jump2Fragment(2, false)
		}
		binding.amMenu3.setOnClickListener {
			HdStatisticsUtils.upDataStatistics("home","home_navigation_share");
			jump2Fragment(3, true)
		}
		binding.amMenu4.setOnClickListener {
			HdStatisticsUtils.upDataStatistics("home","home_navigation_my");
			jump2Fragment(4, false)
		}
	}

	override fun initModel() {
		model.version.observe(this) {
			// Null results are ignored; otherwise initVersionResult chooses the dialog.
			if (it != null) initVersionResult(it)
		}
		model.getYearAssessLiveData().observe(this) {text->
			if (!CommonSp.isYearNoticed(this)){
				yearAssess = true
				readyGo(JsWebViewActivity::class.java, JsWebViewActivity.getBundle("http://app.example/site/pk/survey.html",true,"",false))
			}
		}
	}

	// 更新
	private fun initVersionResult(upgradeEntity: UpgradeEntity) {
		// Code 1 shows no dialog. Code 2 (forced) passes true, so the dialog has no close button and
		// stays open while downloading; any other code passes false.
		if (upgradeEntity.code != 1) {
			// 需要升级
			if (upgradeEntity.code == 2) {
				// 强制升级
				DialogUtil.ShowUpdateVersionDialog(
					this,
					upgradeEntity.remarks,
					object : DialogUtil.DialogClickListener {
						override fun confirm() {
							updateTask()
						}

						override fun cancel() {

						}
					},
					true
				);
			} else {
				// 非强制更新
				DialogUtil.ShowUpdateVersionDialog(
					this,
					upgradeEntity.remarks,
					object : DialogUtil.DialogClickListener {
						override fun confirm() {
							updateTask()
						}

						override fun cancel() {

						}
					},
					false
				);
			}
		}
	}

	fun updateTask(){
		// goUpdate is passed as the callback of startRequestPermission.
		startRequestPermission(content = "为了能正常下载内容，我们需要访问您的存储卡", permission = Manifest.permission.WRITE_EXTERNAL_STORAGE) {
			goUpdate()
		}
	}

	open fun goUpdate() {
		// The !! expects model.version to hold a value, which is the case when this is reached
		// through the dialog built from a non-null result. If getTools returns null, nothing
		// happens.
		MarketUtils.getTools()?.startMarket(this, model.version.value!!);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	fun loginStatusChanged(event: LoginEvent) {
		var yearAssessEnable = CommonSp.isYearNoticed(this)
		// The survey check is requested only on login while the notice flag is unset; a logout
		// event does nothing.
		if (event.isLogin && !yearAssessEnable){
			model.isYearAssessEnable()
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	fun setYearEvent(event: YearSetEvent){
		// Marking the survey as noticed before submitting event.info makes loginStatusChanged and
		// the survey observer skip it afterwards.
		CommonSp.setYearNoticed(this, true)
		model.yearAssess(event.info)
	}

	override fun onDestroy() {
		// The companion flags live beyond this instance, so they are reset here.
		yearAssess = false
		pdfInitSuccess = false
		EventBus.getDefault().unregister(this)
		super.onDestroy()
	}

	/**
	 * Lets MainFragment read which page is currently shown.
	 */
	override fun getMainTabIndex(): Int
		= binding.amVp.currentItem

	override fun getViewModel(): Class<MainActivityViewModel> {
		return MainActivityViewModel::class.java
	}
}
