/*
 * Shows the user's profile page: app version, name and avatar, membership date, current template,
 * study mode and a rotating motto, plus buttons that open other screens. Data comes from
 * MineFragmentViewModel LiveData, which the observers in initModel render into the binding. The
 * fields ztms and tgZql are written by changeMode before the view model call, and read back by the
 * changeResult observer to label and persist the mode. Tapping the motto button steps through the
 * loaded sentences with a typewriter effect on a main-thread Handler. onDestroyView clears that
 * Handler.
 */
package com.example.pklibrary.fragment

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup

import com.example.pklibrary.PkApplication
import com.example.pklibrary.activity.CouponListActivity
import com.example.pklibrary.activity.CtbActivity
import com.example.pklibrary.activity.FeedBackActivity
import com.example.pklibrary.activity.HomeActivity
import com.example.pklibrary.activity.JhActivity
import com.example.pklibrary.activity.NoteActivity
import com.example.pklibrary.activity.OrderListActivity
import com.example.pklibrary.activity.RadarChartActivity
import com.example.pklibrary.activity.ScbActivity
import com.example.pklibrary.activity.ScheduleActivity
import com.example.pklibrary.activity.StatisticsActivity
import com.example.pklibrary.activity.TemplateListActivity
import com.example.pklibrary.activity.UserActivity
import com.example.pklibrary.base.BaseFragment
import com.example.pklibrary.bean.UserInfoBean
import com.example.pklibrary.databinding.FragmentMineBinding
import com.example.pklibrary.interfac.DialogItemClickListener
import com.example.pklibrary.statistics.HdStatisticsUtils
import com.example.pklibrary.utils.CommonUtils
import com.example.pklibrary.utils.DialogUtil
import com.example.pklibrary.utils.GlideUtils
import com.example.pklibrary.utils.SharePreferencesUtil
import com.example.pklibrary.viewmodel.MineFragmentViewModel

import java.util.ArrayList

import kotlin.collections.arrayListOf
import kotlin.collections.listOf

class MineFragment:BaseFragment<FragmentMineBinding,MineFragmentViewModel>() {
    /**
     * Text of the motto being shown. TextRunnable compares against it to tell whether its own
     * animation is still current.
     */
    private var currentTipStr: String? = null
    /**
     * Mode code chosen in changeMode: "2" for free mode, "1" for pass mode, or empty when neither
     * dialog item matched.
     */
    var  ztms:String? = null
    var  tgZql:String? = null
    /**
     * Index into model.sentence.value. It stays at -1 until the first sentences arrive.
     */
    private var currentTipIndex = -1
    private val textHandler: Handler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * Accuracy percentages offered in the second dialog of changeMode. The chosen string is parsed
     * with toInt, so each entry must be numeric.
     */
    var tgZqlList = listOf("60", "70", "80", "90", "100")
    override fun initViewAndData() {
        binding!!.fmVisionCode.text = CommonUtils.getVersionName(context)
        model.fetchSentence()
        //新用户权限引导
        if(SharePreferencesUtil.getUserPermissions(requireContext()).isNullOrEmpty())
        model.getGuideData()
    }

    override fun initModel() {
        model.userInfo.observe(this@MineFragment.viewLifecycleOwner){
            setUserInfo(it)
        }
        model.logout.observe(viewLifecycleOwner){
            hideDialogLoading()
            if(context!=null&&context is HomeActivity)
            {
                (context as HomeActivity).changePage(0)
            }
        }
        // A new list restarts the rotation at index 0. The first motto is set directly, without
        // the typewriter animation.
        model.sentence.observe(viewLifecycleOwner){
            hideDialogLoading()
            if(!it.isNullOrEmpty())
            {
                currentTipIndex=0
                currentTipStr = it[currentTipIndex].content?:""
                binding!!.fmTips.text = currentTipStr?:""
            }
        }
        model.changeResult.observe(viewLifecycleOwner){
            hideDialogLoading()
            // The label uses the fields set just before model.changeMode. For example ztms "1"
            // with tgZql "80" gives the pass-mode text with 80%, and a null tgZql shows 100%.
            binding!!.fmMode.text = if(ztms == "2"){ "自由模式"} else{"通关模式(${tgZql?:100}%)"}
            showToast("修改成功")
            // Writes the new mode into the stored user bean so onResume shows it later. If no bean
            // is stored, the safe calls skip the assignments and null is passed back to
            // setUserInfoBean.
            var userInfoBean = SharePreferencesUtil.getUserInfoBean(requireContext())
            userInfoBean?.ztms = ztms ?: ""
            userInfoBean?.tgZql = tgZql ?: "100"
            SharePreferencesUtil.setUserInfoBean(requireContext(),userInfoBean)
        }
        model.guide.observe(viewLifecycleOwner){
            if(it!=null)
                DialogUtil.showGuide(requireContext(),it)
        }
    }

    override fun initClick() {
        binding!!.run {
            // Most buttons send a statistics event under the "my" category before navigating. A
            // few, such as order, feedback and coupons, navigate directly.
            fmUserMsg.setOnClickListener {
                HdStatisticsUtils.upDataStatistics("my","my_settings")
                readyGo(UserActivity::class.java, null)
            }
            fmChangeTemplate.setOnClickListener {
                HdStatisticsUtils.upDataStatistics("my","my_template")
                readyGo(TemplateListActivity::class.java, null)
            }
            fmStudySchedule.setOnClickListener{
                HdStatisticsUtils.upDataStatistics("my","my_progress")
                readyGo(ScheduleActivity::class.java, null)
            }
            fmStudyStatistics.setOnClickListener {
                HdStatisticsUtils.upDataStatistics("my","my_statistics")
                readyGo(StatisticsActivity::class.java, null)
            }
            fmOrder.setOnClickListener {
                readyGo(OrderListActivity::class.java, null)
            }
            fmContactUs.setOnClickListener{
                readyGo(FeedBackActivity::class.java, null)
            }
            fmLogout.setOnClickListener {
                logout()
            }
            fmTipsChange.setOnClickListener {
               HdStatisticsUtils.upDataStatistics("my","my_motto")
                changeTips()
            }
            fmContactHdfc.setOnClickListener {
                HdStatisticsUtils.upDataStatistics("my","my_style")
                startWebViewActivity("http://pk.lawapp.example/site/hd/resources/app/pk/year10.html")
            }
            fmCtb.setOnClickListener {
                HdStatisticsUtils.upDataStatistics("my","my_wrong_question_book")
                readyGo(CtbActivity::class.java, null)
            }
            fmScb.setOnClickListener {
                HdStatisticsUtils.upDataStatistics("my","my_collection_book")
                readyGo(ScbActivity::class.java, null)
            }
            fmToRadarChart.setOnClickListener {
                readyGo(RadarChartActivity::class.java, null)
            }
            fmChangeMode.setOnClickListener {
                changeMode()
            }
            fmJh.setOnClickListener {
                readyGo(JhActivity::class.java, null)
            }
            fmCjwt.setOnClickListener {
                startWebViewActivity("http://www.lawapp.example/site/hd/resources/app/pk/pk_questionList.html",true,"常见问题")
            }
            fmBj.setOnClickListener {
                readyGo(NoteActivity::class.java, null)
            }
            fmCoupon.setOnClickListener {
                readyGo(CouponListActivity::class.java, null)
            }


        }
    }
    /**
     * 变更模式
     */
    private fun changeMode()
    {
        // Item order matters: arr[1] is free mode and arr[0] is pass mode, and confirm compares
        // the returned text against these entries.
        val arr: ArrayList<String> = arrayListOf("通关模式","自由模式")
        DialogUtil.showBottomListDialog(
            requireContext(),
            "选择模式",
            arr,
            object : DialogItemClickListener {
                override fun confirm(result: String) {
                    if(result==arr[1])
                    {
                        // Free mode needs no accuracy, so tgZql is set to "0" and the request is
                        // sent at once with 0.
                        ztms ="2"
                        tgZql = "0"
                        showDialogLoading()
                        model.changeMode(ztms!!,0)
                    }
                    else if(result == arr[0])
                    {
                        ztms ="1"
                        // Pass mode needs a second choice. The request is sent only after a
                        // percentage from tgZqlList is picked, so ztms stays "1" while that dialog
                        // is open.
                        DialogUtil.showBottomListDialog(
                            requireContext(),
                            "选择通关正确率",
                            tgZqlList,
                            object : DialogItemClickListener {
                                override fun confirm(result: String) {
                                    showDialogLoading()
                                    tgZql=result
                                    model.changeMode(ztms!!,tgZql?.toInt() ?: 100)
                                }
                            })
                    }
                    else
                    {
                       ztms =""
                    }
                }
            })

    }

    private fun logout() {
        DialogUtil.show2ButtonDialog(
            requireContext(),
            "您确定退出当前用户登录吗?",
            "取消",
            "确定",
            object : DialogUtil.DialogClickListener {
                // The loading dialog stays up until the logout LiveData fires, whose observer
                // hides it and switches HomeActivity to page 0.
                override fun confirm() {
                    showDialogLoading()
                    model.logout()
                }
                override fun cancel() {
                }
            })
    }

    private fun changeTips() {
        // Nothing rotates with zero or one sentence. With three sentences and index 2, the index
        // wraps to 0.
        if(model.sentence.value.isNullOrEmpty()||model.sentence.value!!.size==1)return
            currentTipIndex++
            if (currentTipIndex >= model.sentence.value!!.size) currentTipIndex = 0
            currentTipStr = model.sentence.value!![currentTipIndex].content ?: ""
            // Pending frames of an earlier animation are dropped from the Handler before the new
            // one starts.
            textHandler.removeCallbacksAndMessages(null)
            textHandler.post(TextRunnable(currentTipStr!!))

    }


    /**
     * Reveals tipStr one character per step. For "abc" it shows "", "a", "ab", then "abc", and
     * stops once currentStrIndex reaches 4, which exceeds the length.
     */
    inner class TextRunnable(val tipStr: String) : Runnable {
        private var currentStrIndex:Int = 0
        override fun run() {
            // The safe call means nothing is drawn if the binding is already gone.
            binding?.fmTips?.run {

                if (tipStr.isEmpty())return
                this.post {

                    // The prefix is cut from currentTipStr, not tipStr. The equality check below
                    // stops rescheduling once another tip replaces it.
                    var subStr = currentTipStr!!.substring(0, currentStrIndex)

                    text = subStr

                    // wait until the next 100 ms boundary before showing one more character
                    val diff = 100L - System.currentTimeMillis() % 100L
                    // Example: at a clock time ending in 1234 ms the delay is 66 ms. Exactly on a
                    // boundary it is 100 ms, never 0.
                    currentStrIndex++
                    if (currentStrIndex <= tipStr.length && tipStr == currentTipStr) {
                        textHandler.postDelayed(this@TextRunnable, diff)
                    }
                }
            }

        }
    }

    override fun onResume() {
        super.onResume()
        // The template label keeps its previous text when no current template is set.
        if(!PkApplication.currentTemplate.isNullOrEmpty())
            binding?.fmTemplate?.text = PkApplication.currentTemplate
        if(PkApplication.validDate.isNullOrEmpty())
            binding?.fmValidDate?.text = "欢迎来到法考秘籍"
        else
            binding?.fmValidDate?.text = "会员截止日期：${PkApplication.validDate}"
        // When the user is not logged in, the page hands control back to HomeActivity page 0
        // instead of fetching user info.
        if(PkApplication.isLogin)
        model.fetchUserInfo()
        else
        {
            hideDialogLoading()
            if(context!=null&&context is HomeActivity)
            {
                (context as HomeActivity).changePage(0)
            }
        }
        val userInfoBean = SharePreferencesUtil.getUserInfoBean(requireContext())
        // Same labelling rule as the changeResult observer, but read from the stored bean, so a
        // missing bean shows pass mode at 100%.
        binding!!.fmMode.text = if(userInfoBean?.ztms == "2"){ "自由模式"} else{"通关模式(${userInfoBean?.tgZql?:100}%)"}
    }

    private fun setUserInfo(it: UserInfoBean) {
        binding!!.fmName.text = it.ncName ?: ""
        // The avatar is loaded as a rounded image into fmUserHead from the bean's loadImage URL.
        GlideUtils.loadRoundImgWithUrl(
            requireContext(),
            it.loadImage,
            binding!!.fmUserHead
        )
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?):FragmentMineBinding {
        // attachToParent is false; the returned root is given to the framework as the fragment's
        // view.
        return FragmentMineBinding.inflate(inflater,container,false)
    }

    override fun onDestroyView() {
        // Cancels pending TextRunnable steps on textHandler before the view is torn down.
        textHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun getViewModel(): Class<MineFragmentViewModel> {
        return MineFragmentViewModel::class.java
    }

    override fun useParentViewModel(): Boolean {
        return false
    }
}
