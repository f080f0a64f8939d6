/*
 * Hosts the main tab. A home child fragment is built from the common-info response, and a
 * subjective child is created lazily; around them sit a title, two countdowns, a coupon strip, an
 * unread dot and a draggable AI entry with a typewriter notice bubble. initViewAndData starts the
 * loads, and the LiveData observers registered in initModel apply the results, rebuilding the home
 * child on each common-info emission. The home child reports back through homeData. EventBus
 * events for login, foreground, assessment close and avatar status re-query or hide the AI entry.
 * The shared fkToken is cleared on those paths and refilled by an observer before gotoAIWeb puts
 * it in the chat URL.
 */
package com.example.pklibrary.fragment

import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.example.pklibrary.PkApplication
import com.example.pklibrary.R
import com.example.pklibrary.activity.CouponTestRulerActivity
import com.example.pklibrary.activity.HomeActivity
import com.example.pklibrary.activity.JsWebViewActivity
import com.example.pklibrary.activity.MessageActivity
import com.example.pklibrary.activity.ObjectiveTestActivity
import com.example.pklibrary.activity.WebViewAIActivity
import com.example.pklibrary.base.BaseFragment
import com.example.pklibrary.bean.CountDownInfo
import com.example.pklibrary.bean.Event.AccessCloseEvent
import com.example.pklibrary.bean.Event.AvatarEvent
import com.example.pklibrary.bean.Event.ForegroundEvent
import com.example.pklibrary.bean.HomeBean
import com.example.pklibrary.bean.HomeCommonInfo
import com.example.pklibrary.bean.LoginEvent
import com.example.pklibrary.databinding.FragmentMainBinding
import com.example.pklibrary.fkBase.util.StatusBarUtil
import com.example.pklibrary.statistics.HdStatisticsUtils
import com.example.pklibrary.utils.CommonSp
import com.example.pklibrary.utils.DensityUtil
import com.example.pklibrary.utils.dialog.CommonDialog
import com.example.pklibrary.utils.dialog.Dialog
import com.example.pklibrary.viewmodel.MainFragmentViewModel
import com.noober.background.drawable.DrawableCreator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements HomeFragment.HomeDataListener so the home child can push coupon and unread-count
 * flags back into this fragment's views.
 */
class MainFragment : BaseFragment<FragmentMainBinding, MainFragmentViewModel>(),
    HomeFragment.HomeDataListener {

    /**
     * Replaced on every non-null common-info emission; lateinit, so click handlers check
     * isInitialized before switching to it.
     */
    private lateinit var defaultFragment: HomeFragment
    /**
     * The child shown in R.id.frame; null before the first switch or after the shown home child is
     * removed, which makes switchFragment add instead of hide.
     */
    private var currentFragment: Fragment? = null
    /**
     * Created on the first tap of the subjective tab and reused afterwards; it is not rebuilt when
     * common info refreshes.
     */
    private var subjectiveFragment: HomeSubjectiveFragment? = null


    /**
     * Only one typewriter animator is kept; cancelAnimation drops it before a new one is created.
     */
    var animator: ValueAnimator? = null

    companion object {
        /**
         * Shared across instances: cleared on login, foreground and init paths and refilled only
         * by the fkTokenLiveData observer, so gotoAIWeb sends an empty value until a fresh token
         * arrives.
         */
        var fkToken: String = ""
        /**
         * Set from the snr isShow flag being "1"; as a companion field it outlives this instance.
         */
        var xnrEnable: Boolean = false
        /**
         * onActivityResult accepts only this result code; IS_AI_QUESTION equals the literal key
         * gotoAIQuestion puts in its bundle.
         */
        const val AI_QUESTION_CODE = 666
        const val AI_QUESTION_ANSWER = "questionAnswer"
        const val AI_QUESTION_USER_ANSWER = "questionUserAnswer"
        const val IS_AI_QUESTION = "isAiQuestion"
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentMainBinding.inflate(layoutInflater)

    /**
     * Sizes the statusView placeholder to the status bar height, then gives the drag widget the
     * container height as its bounds.
     */
    private fun initStatusHeight() {
        val height = StatusBarUtil.getStatusBarHeight(context)
        val params = binding.statusView.layoutParams
        params.height = height
        binding.statusView.layoutParams = params
        // post waits until rlDragContent has been laid out; its height would be 0 before that.
        binding.rlDragContent.post {
            val dragHeight = binding.rlDragContent.height
            // The lambda hides the notice bubble and its flag whenever the drag widget invokes it.
            binding.dragContent.setDragHeight(dragHeight) {
                if (binding.tvAiNotice.visibility == View.VISIBLE) {
                    binding.tvAiNotice.visibility = View.GONE
                    binding.imgFlag.visibility = View.GONE
                }
            }
        }
    }

    override fun initViewAndData() {
        // The guard avoids EventBus rejecting a second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        initStatusHeight() //沉浸式


        // Cleared before the login branch re-queries; fkTokenLiveData's observer repopulates it
        // when a non-empty value arrives.
        fkToken = "" //先清空
        if (PkApplication.isLogin) {
            model.isSNREnable(true)
            model.getUserPDFPermission()
        } else {
            binding.dragContent.visibility = View.GONE //登录状态才可见
        }
        // Shows the cached avatar at once; the snr observer replaces it when the server value
        // arrives.
        val headImg = CommonSp.getAvatarInfo()
        if (!TextUtils.isEmpty(headImg))
            Glide.with(this).load(headImg).into(binding.tvAi)

        initData()
    }

    /**
     * Shows the loading dialog that the common-info or error observer hides; also the retry action
     * of the empty pages.
     */
    private fun initData() {
        showDialogLoading()
        model.getCommonInfo() //获取首页顶部数据
    }

    override fun initModel() {
        model.fkTokenLiveData.observe(this) {
            // Empty emissions are ignored, so the cleared token stays empty until a real value
            // comes.
            if (!TextUtils.isEmpty(it)) fkToken = it
        }

        model.snrLiveData.observe(this) {
            // Caches avatar and background so the next initViewAndData can show the avatar before
            // the request returns.
            if (!TextUtils.isEmpty(it.imageId)) {
                CommonSp.setAvatarInfo(it.imageId)
                Glide.with(this).load(it.imageId).into(binding.tvAi)
            }
            if (!TextUtils.isEmpty(it.imageBackground))
                CommonSp.setAvatarBg(it.imageBackground)
            xnrEnable = it.isShow == "1"
            val isAvatarShow = CommonSp.isAvatarShow()
            // Both the server flag and the local avatar switch are needed; isShow "1" with
            // isAvatarShow false hides the entry even though xnrEnable is true.
            if ("1" == it.isShow && isAvatarShow) {
                binding.dragContent.visibility = View.VISIBLE
                // The notice is held back while HomeActivity.yearAssess is set; accessEvent
                // replays it once that flag clears.
                if (!HomeActivity.yearAssess && it.isNeedNotice) aiTextAnimation()
            } else {
                binding.dragContent.visibility = View.GONE
            }
        }
        model.homeCommonInfoLiveData.observe(this) {
            hideDialogLoading()
            // Null means the load failed; the empty page retries through initData.
            if (it == null) {
                showEmptyPager("请稍候再试") {
                    //出错后的刷新
                    initData()
                }
                return@observe
            }
            if (emptyIsShow()) {
                restoreStatusPage()
            }
            // The earlier home child is removed, not reused; currentFragment is cleared first if
            // it pointed at it, so switchFragment adds the new one instead of hiding a removed
            // fragment.
            if (::defaultFragment.isInitialized) {
                if (currentFragment == defaultFragment) currentFragment = null
                childFragmentManager.beginTransaction().remove(defaultFragment).commit()
            }
            defaultFragment = HomeFragment.getInstance(it)
            defaultFragment.homeDataListener = this
            switchFragment(defaultFragment)

            PkApplication.examDate = it.examDate //每次通过接口请求的结果刷新

            binding.fhTopTitle.text = it.topTitle
            // Countdowns are redrawn from the same response on every refresh.
            initCountDown(it)
        }
        model.errorMsg.observe(this) {
            hideDialogLoading()
            //出现异常的情况下
            showEmptyPager(it.msg) {
                restoreStatusPage()
                initData()
            }
        }

        model.questionNotice.observe(this) {
            // Question notices get question colouring but unformatted text.
            if (it != null) aiTextAnimation(it, true, false)
        }
        model.msgDetailLiveData.observe(this) {
            readyGo(
                JsWebViewActivity::class.java, JsWebViewActivity.getBundle(it, true, "消息详情")
            )
        }
    }

    override fun initClick() {
        // The two tabs act as a manual radio pair: each click sets both checked states.
        binding.tvDefaultShow.setOnClickListener {
            binding.tvDefaultShow.setChecked(true)
            binding.tvSubjectiveShow.setChecked(false)
            if (::defaultFragment.isInitialized) switchFragment(defaultFragment)
        }
        binding.tvSubjectiveShow.setOnClickListener {
            binding.tvDefaultShow.setChecked(false)
            binding.tvSubjectiveShow.setChecked(true)
            // Does nothing until common info has loaded; the subjective child is built once, from
            // the info current at the first tap.
            model.homeCommonInfoLiveData.value?.let {
                switchFragment(subjectiveFragment ?: HomeSubjectiveFragment.getInstance(it).also { f -> subjectiveFragment = f })
            }
        }
        binding.rlCoupon.setOnClickListener {
            readyGo(CouponTestRulerActivity::class.java, null)
        }
        binding.imgClose.setOnClickListener {
            binding.rlCoupon.visibility = View.GONE
        }

        //ai
        binding.dragContent.setOnClickListener {
            // A click reported during a drag is ignored, so moving the icon does not open the AI
            // page.
            if (binding.dragContent.isDrag()) return@setOnClickListener
            HdStatisticsUtils.upDataStatistics("home", "home_ai")
            checkNoticeDialog()
        }

        binding.tvAiNotice.setOnClickListener {
            //点击后消隐
            binding.tvAiNotice.visibility = View.GONE
            binding.imgFlag.visibility = View.GONE
            // isQuestion "1" opens the one-question test and is reset to "0" on the held value, so
            // later replays use notice colouring; "3" loads a message detail that
            // msgDetailLiveData opens; other values only hide the bubble.
            model.snrLiveData.value?.let {
                if ("1" == it.isQuestion) {
                    it.isQuestion = "0"
                    gotoAIQuestion(it.questionId)
                } else if ("3" == it.isQuestion) {
                    model.getMessageDetail(it.questionId)
                }
            }
        }

        //消息中心
        binding.fmSysMsg.setOnClickListener {
            readyGo(MessageActivity::class.java, null)
        }
    }

    override fun homeData(bean: HomeBean) {
        // The home child sets these: coupon "1" shows the strip, and any positive unreadCount
        // shows the message dot.
        if ("1" == bean.coupon) {
            binding.rlCoupon.visibility = View.VISIBLE
        } else {
            binding.rlCoupon.visibility = View.GONE
        }
        if (bean.unreadCount > 0) binding.fmSysRead.visibility = View.VISIBLE
        else binding.fmSysRead.visibility = View.GONE
    }

    /**
     * 客观、主观倒计时
     */
    private fun initCountDown(data: HomeCommonInfo?) {
        if (data == null) return
        // Two entries in fixed order, objective then subjective, from examDay and zgExamDay.
        val countDownList = arrayListOf<CountDownInfo>()
        CountDownInfo().apply {
            tip = "客观倒计时"
            num = data.examDay.toString()
            countDownList.add(this)
        }
        CountDownInfo().apply {
            tip = "主观倒计时"
            num = data.zgExamDay.toString()
            countDownList.add(this)
        }
        // Passes the widget's current size, which is 0 if it has not been laid out yet.
        binding?.fmCountdown?.setImageResources(
            countDownList,
            binding?.fmCountdown!!.width,
            binding?.fmCountdown!!.height
        )
    }

    /**
     * 弹窗提示
     */
    private fun checkNoticeDialog() {
        // The bubble is hidden whichever path follows.
        binding.tvAiNotice.visibility = View.GONE
        binding.imgFlag.visibility = View.GONE

        // On first use a dialog is shown; only confirm clears the flag and navigates, so cancel
        // shows it again next time.
        if (CommonSp.isAIFirstOpen()) {
            CommonDialog.showCommonDialog(
                activity,
                object : CommonDialog.CommonDialogListener {
                    override fun confirmClick(dialog: Dialog) {
                        CommonSp.setAIFirstOpen(false)
                        dialog.dismissAllowingStateLoss()
                        gotoAIWeb()
                    }

                    override fun cancelClick(dialog: Dialog) {
                        dialog.dismissAllowingStateLoss()
                    }
                }, "", resources.getString(R.string.ai_notice)
            )
        } else {
            gotoAIWeb()
        }
    }

    private fun gotoAIWeb() {
        //ai跳转
        val bundle = Bundle()
        // Carries the platform type and the current fkToken, which is empty if no token has
        // arrived since the last clear.
        var aiUrl = "https://chat.pkapp.example/site/pk/chat.html?type=ANDROID&info=$fkToken"
        model.snrLiveData.value?.let {
            // Avatar and background values are appended as query parameters as they are, without
            // encoding.
            if (!TextUtils.isEmpty(it.imageId)) aiUrl = "$aiUrl&avatar=${it.imageId}"
            if (!TextUtils.isEmpty(it.imageBackground)) aiUrl =
                "$aiUrl&path=${it.imageBackground}"
        }
        bundle.putString("url", aiUrl)
        readyGo(WebViewAIActivity::class.java, bundle)
        // Runs after readyGo so the slide-up transition applies to the activity just started.
        activity?.overridePendingTransition(R.anim.bottom_in, R.anim.no_anim)
    }

    /**
     * Starts ObjectiveTestActivity for a single question id; the answers come back through
     * onActivityResult.
     */
    fun gotoAIQuestion(questionId: String) {
        val bundle = Bundle()
        bundle.putBoolean("isRandomTest", true)
        bundle.putBoolean("isAiQuestion", true)
        bundle.putString("test_ids", questionId)
        readyGo(ObjectiveTestActivity::class.java, bundle, false, true)
    }


    override fun onActivityResult(result: ActivityResult) {
        //ObjectiveTestActivity返回时候，startForResult接收回调返回的数据
        if (result.resultCode == AI_QUESTION_CODE) {
            // Only AI_QUESTION_CODE results with data are forwarded; either extra may be null and
            // is passed on as such.
            val intent = result.data //页面的回调传参
            if (intent != null) {
                val questionAnswer = intent.getStringExtra(AI_QUESTION_ANSWER)
                val questionUserAnswer = intent.getStringExtra(AI_QUESTION_USER_ANSWER)
                model.postAIQuestionResult(questionAnswer, questionUserAnswer)
            }
        }
    }

    fun aiTextAnimation() {
        // Replays the notice from the latest snr value; isQuestion "1" selects question colouring
        // and formatted text, anything else plain notice style.
        model.snrLiveData.value?.let {
            aiTextAnimation(
                if (TextUtils.isEmpty(it.content)) "" else it.content,
                "1" == it.isQuestion,
                "1" == it.isQuestion //问题消息使用格式化文本
            )
        }
    }

    /**
     * The background and flag colour mark question messages apart from plain notices. A new call
     * cancels the earlier animator and replaces the animator field.
     */
    fun aiTextAnimation(
        text: String,
        aiQuestion: Boolean,
        formatText: Boolean,
    ) {
        // Empty text leaves the bubble and any running animation as they are.
        if (!TextUtils.isEmpty(text)) {
            // A 14dp corner radius, converted to pixels, for the rounded bubble.
            val radius = DensityUtil.dp2px(requireContext(), 14f)
            var backgroundDrawable: Drawable
            if (aiQuestion) {
                backgroundDrawable = DrawableCreator.Builder()
                    .setSolidColor(Color.parseColor("#f8b91e"))
                    .setCornersRadius(radius.toFloat())
                    .build()
                binding.imgFlag.setColorFilter(Color.parseColor("#f8b91e"))
            } else {
                backgroundDrawable = DrawableCreator.Builder()
                    .setSolidColor(Color.parseColor("#ffa221"))
                    .setCornersRadius(radius.toFloat())
                    .build()
                binding.imgFlag.setColorFilter(Color.parseColor("#ffa221"))
            }
            binding.tvAiNotice.background = backgroundDrawable
            binding.tvAiNotice.visibility = View.VISIBLE
            binding.imgFlag.visibility = View.VISIBLE
            // Runs from 0 to the text length over 2000 ms, showing that many leading characters; a
            // 40-character text gains about one character every 50 ms.
            val length = text.length
            cancelAnimation()
            animator = ValueAnimator.ofInt(0, length)
            animator?.duration = 2000
            animator?.addUpdateListener { animation ->
                val number = animation.animatedValue as Int
                if (formatText) {
                    // Each growing prefix is formatted again on every update.
                    binding.tvAiNotice.text = model.formatText(text.substring(0, number))
                } else {
                    binding.tvAiNotice.text = text.substring(0, number)
                }
            }
            animator?.start()
        }
    }

    /**
     * 取消动画
     */
    private fun cancelAnimation() {
        // Cancels only if running, but always drops the field so a finished animator is never
        // restarted.
        animator?.let {
            if (it.isRunning) it.cancel()
            animator = null
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginEvent(event: LoginEvent) {
        // The token is cleared on every login change; login re-fetches AI state and PDF
        // permission, logout hides the AI entry and coupon strip.
        fkToken = ""
        if (event.isLogin) {
            model.isSNREnable(true)
            model.getUserPDFPermission()
        } else {
            binding.dragContent.visibility = View.GONE
            binding.rlCoupon.visibility = View.GONE
        }
    }

    /**
     * 处理前后台切换的情况
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun foregroundEvent(event: ForegroundEvent) {
        // Acts only when the host reports tab index 0; other tabs, or hosts without
        // MainTabListener, ignore the event, and PDF permission is not re-fetched here.
        if (activity is MainTabListener) {
            if ((activity as MainTabListener).getMainTabIndex() == 0) {
                fkToken = ""
                if (PkApplication.isLogin) {
                    model.isSNREnable(true)
                } else {
                    binding.dragContent.visibility = View.GONE
                    binding.rlCoupon.visibility = View.GONE
                }
            }
        }
    }

    /**
     * 关闭考验
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun accessEvent(event: AccessCloseEvent) {
        // Clears the flag the snr observer checks, then shows the held-back notice if the entry is
        // visible and a notice is needed.
        HomeActivity.yearAssess = false
        model.snrLiveData.value?.let {
            if (binding.dragContent.visibility == View.VISIBLE && it.isNeedNotice) aiTextAnimation()
        }
    }

    /**
     * Hides the previous child and adds or shows the target; choosing the current child does
     * nothing. For example, the first subjective tap hides the home child and adds the subjective
     * one.
     */
    private fun switchFragment(fragment: Fragment) {
        val ft = childFragmentManager.beginTransaction()
        if (currentFragment == null) {
            currentFragment = fragment
            ft.add(R.id.frame, fragment).show(fragment).commit()
        } else if (currentFragment != fragment) {
            ft.hide(currentFragment!!)
            currentFragment = fragment
            if (!fragment.isAdded) {
                ft.add(R.id.frame, fragment).show(fragment).commit()
            } else {
                ft.show(fragment).commit()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun avatarEvent(event: AvatarEvent) {
        // Hidden first; status 0 shows it and re-queries with false, 1 only shows it, and 2 or any
        // other value leaves it hidden.
        binding.dragContent.visibility = View.GONE
        when (event.status) {
            0 -> {
                binding.dragContent.visibility = View.VISIBLE
                model.isSNREnable(false)
            }

            1 -> {
                binding.dragContent.visibility = View.VISIBLE
            }

            2 -> {
                binding.dragContent.visibility = View.GONE
            }
        }
    }

    override fun onDestroy() {
        // Stops the animator and EventBus delivery before the base teardown runs.
        cancelAnimation()
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun getViewModel() = MainFragmentViewModel::class.java


    //获取宿主activity当前选中的tab
    interface MainTabListener {
        /**
         * The host activity reports its selected tab; foregroundEvent only acts on index 0.
         */
        fun getMainTabIndex(): Int
    }
}
