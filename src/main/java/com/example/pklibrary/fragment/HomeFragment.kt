/*
 * Builds the home screen of a study app: it shows a banner carousel, a news list, a knowledge-law
 * child fragment, a tips banner, the current learning item and a five-column grid of study tools.
 * initViewAndData wires the views and uses the HomeCommonInfo passed through getInstance.
 * initModel registers observers that fill the views whenever HomeFragmentViewModel publishes a
 * result. The home-data observer then asks for study info and the info list of the current item,
 * so those loads run only after home data arrives and only for logged-in users. Click handlers
 * read cached LiveData values, homeBean and three lock-state fields to choose between a toast, a
 * dialog or another activity. errorEvent routes failures by request tag.
 */
package com.example.pklibrary.fragment

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.pklibrary.PkApplication
import com.example.pklibrary.R
import com.example.pklibrary.activity.AiAnsweringActivity
import com.example.pklibrary.activity.ArticleDetailsActivity
import com.example.pklibrary.activity.ClassListActivity
import com.example.pklibrary.activity.DocumentActivity
import com.example.pklibrary.activity.InformationActivity
import com.example.pklibrary.activity.KnowledgePointsActivity
import com.example.pklibrary.activity.LegalProvisionActivity
import com.example.pklibrary.activity.LoginActivity
import com.example.pklibrary.activity.ObjTestHistoryActivity
import com.example.pklibrary.activity.ObjectQuestionActivity
import com.example.pklibrary.activity.ObjectiveTestActivity
import com.example.pklibrary.activity.PDFSwitchActivity
import com.example.pklibrary.activity.ProductActivity
import com.example.pklibrary.activity.StudyActivity
import com.example.pklibrary.activity.TemplateListActivity
import com.example.pklibrary.activity.VideoActivity
import com.example.pklibrary.base.BaseFragment
import com.example.pklibrary.bean.BaseErrorBean
import com.example.pklibrary.bean.DyBean
import com.example.pklibrary.bean.HomeBean
import com.example.pklibrary.bean.HomeCommonInfo
import com.example.pklibrary.bean.InfoBean
import com.example.pklibrary.bean.MediaXiaoCeBean
import com.example.pklibrary.bean.StudyBean
import com.example.pklibrary.bean.TempBean
import com.example.pklibrary.databinding.FragmentHomeBinding
import com.example.pklibrary.databinding.ItemHomeRvBinding
import com.example.pklibrary.fkBase.util.Dialog
import com.example.pklibrary.interfac.DialogItemClickListener
import com.example.pklibrary.statistics.HdStatisticsUtils
import com.example.pklibrary.utils.DateUtils
import com.example.pklibrary.utils.DensityUtil
import com.example.pklibrary.utils.DialogUtil
import com.example.pklibrary.utils.GlideUtils
import com.example.pklibrary.utils.JsonUtil
import com.example.pklibrary.utils.LawUtils
import com.example.pklibrary.utils.LoginUtils
import com.example.pklibrary.utils.SharePreferencesUtil
import com.example.pklibrary.utils.VipUtils
import com.example.pklibrary.utils.WxUtil
import com.example.pklibrary.viewmodel.HomeFragmentViewModel
import com.youth.banner.Transformer
import com.youth.banner.loader.ImageLoaderInterface

/**

 * home
 **/
class HomeFragment : BaseFragment<FragmentHomeBinding, HomeFragmentViewModel>(),
    BaseQuickAdapter.OnItemClickListener {
    /**
     * Read from the arguments in initViewAndData. It is null when the fragment is built without
     * getInstance, and then the middle title, banner and course-section setup are all skipped.
     */
    private var commonInfo: HomeCommonInfo? = null
    /**
     * Copied from the latest StudyBean. A value of "0" blocks the test and smart entries, but only
     * while the current levelId is "50".
     */
    private var hasQuestion: String? = null

    /**
     * The last HomeBean given to initHomeData. The test, smart and grid click handlers take
     * currentLearn from here rather than from model.homeData.
     */
    private var homeBean: HomeBean? = null
    /**
     * Called with every non-null HomeBean before this fragment applies the bean to its own views
     * and to PkApplication.
     */
    var homeDataListener: HomeDataListener? = null
    private lateinit var infoAdapter: DataInfoAdapter
    /**
     * Added once to fh_fragment in initViewAndData. initCommonInfo tells it whether the course
     * entry is shown.
     */
    private val lawFragment: KnowledgeLawFragment by lazy { KnowledgeLawFragment.getInstance() }

    //跑马灯内容list
    private val carouselList = ArrayList<HomeCommonInfo.CarouselListDTO>()
    /**
     * Lazy, so the same instance is attached in initViewAndData and later filled by the news
     * observer.
     */
    private val adapter: HomeRvAdapter by lazy { HomeRvAdapter() }
    /**
     * Every resume reloads all home data through initData. toLogin is set when a tip tap sent the
     * user to LoginActivity; it is cleared only once stored permissions are non-empty, so a resume
     * after an abandoned login keeps it set.
     */
    override fun onResume() {
        super.onResume()
        initData()
        if (toLogin) {
            if (SharePreferencesUtil.getUserPermissions(requireContext()).isNotEmpty()) {
                toLogin = false
                showDialogLoading()
                model.getTips()
            }
        }
        if (PkApplication.isLogin()) {
            model.getTips()
            LoginUtils.checkPermission(requireContext())
            model.checkedNewTemplate()
        } else {
            // A guest sees a login prompt. Tapping it goes through tipsClick, which opens
            // LoginActivity because isLogin is false.
            showTipsView("请登录后开始学习")
        }
        // Runs whether or not the user is logged in.
        model.getUnLockCount()
    }

    override fun initViewAndData() {
        commonInfo = arguments?.getSerializable("commonInfo") as HomeCommonInfo?
        binding!!.fhNewsRv.isNestedScrollingEnabled = false
        binding!!.fhNewsRv.layoutManager = LinearLayoutManager(context)
        binding!!.fhNewsRv.adapter = adapter
        binding!!.fhNewsRv.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Only adapter position 0 gets a 15dp left offset and only position 3 gets a 15dp
                // right offset; every other item gets none. At a density of 2, dp2px(15) gives
                // 30px.
                if (parent.getChildAdapterPosition(view) == 0) outRect.left = DensityUtil.dp2px(
                    requireContext(),
                    15f
                ) else if (parent.getChildAdapterPosition(view) == 3) outRect.right =
                    DensityUtil.dp2px(
                        requireContext(),
                        15f
                    )
            }
        })
        // With stored permissions the first tips request starts here behind a loading dialog.
        // Either the homeTips observer or the getTips branch of errorEvent hides it.
        if (SharePreferencesUtil.getUserPermissions(requireContext()).isNotEmpty()) {
            showDialogLoading()
            model.getTips()
        }
        childFragmentManager.beginTransaction()
            .add(R.id.fh_fragment, lawFragment)
            .commit()
        DialogUtil.showMasks(requireContext(), 2)
        // The middle title, banner and product ids come only from commonInfo.
        if (commonInfo != null) {
            binding!!.fhMiddleTitle.text = commonInfo!!.middleTitle
            initCommonInfo(commonInfo!!)
        }
        // The grid starts with no data and is filled by the infoList observer. Its item taps go to
        // onItemClick of this fragment.
        infoAdapter = DataInfoAdapter(null)
        binding!!.recyclerData.layoutManager = GridLayoutManager(context, 5)
        binding!!.recyclerData.adapter = infoAdapter
        infoAdapter.onItemClickListener = this
    }

    override fun initModel() {
        // The observers use the fragment itself as lifecycle owner, so they deliver values only
        // while the fragment is started.
        model.homeData.observe(this, object : Observer<HomeBean?> {
            override fun onChanged(bean: HomeBean?) {
                hideDialogLoading()
                // A null bean ends the update: an empty page asks the user to retry later and
                // nothing below runs.
                if (bean == null) {
                    showEmptyPager("请稍候再试")
                    return
                }
                // Clears an empty page left by an earlier failure before the new data is shown.
                if (emptyIsShow()) {
                    hideDialogLoading()
                    restoreStatusPage()
                }
                if (homeDataListener != null) {
                    homeDataListener!!.homeData(bean)
                }
                // For a logged-in user with an empty template, the tip shows NO_TEMPLATE and the
                // app-wide template values stay unchanged. tipsClick matches this exact text to
                // open the template list. Every other case, guests with an empty template
                // included, overwrites the template, template id and valid date in PkApplication.
                if (bean.currentTemplate.isEmpty() && PkApplication.isLogin()) {
                    binding?.fhHomeTips?.text = NO_TEMPLATE
                } else {
                    PkApplication.setCurrentTemplate(bean.currentTemplate)
                    PkApplication.setCurrentTemplateId(bean.currentTemplateId)
                    PkApplication.setValidDate(bean.validDate)
                }
                SharePreferencesUtil.setTrialLaw(requireContext(), bean.trialLaw)
                initHomeData(bean)
                if (PkApplication.isLogin()) {
                    // The study info and the info list are keyed by ids from currentLearn. Guests
                    // never load them, so the lock states keep their default "1" and the grid
                    // stays empty.
                    model.getStudyInfo(
                        bean.currentLearn.zhishiId,
                        bean.currentLearn.levelId,
                        bean.currentLearn.listType
                    )
                    model.getInfoList(bean.currentLearn.zhishiId)
                }
            }
        })

        // Success saves the current day as the last day tips were shown. The getTips error branch
        // saves it too.
        model.homeTips.observe(this, object : Observer<String?> {
            override fun onChanged(tips: String?) {
                hideDialogLoading()
                showTipsView(tips)
                SharePreferencesUtil.putLastShowTipsDay(
                    requireContext(),
                    DateUtils.getCurrentDay()
                )
            }
        })


        // Only a null or empty result opens the year picker. The chosen year goes to
        // ClassListActivity.
        model.checkYearResult.observe(this, object : Observer<String?> {
            override fun onChanged(s: String?) {
                hideDialogLoading()
                if (s.isNullOrEmpty()) {
                    DialogUtil.showYearListDialog(
                        requireContext(), object : DialogItemClickListener {
                        override fun confirm(result: String) {
                        val bundle = Bundle()
                        bundle.putString("year", result)
                        readyGo(ClassListActivity::class.java, bundle)
                    }
                    })
                }
            }
        })
        // The tip shows only when the template is new and the user is logged in, falling back to
        // HAS_NEW_TEMPLATE when desc is null. The same LiveData value also blocks the directory
        // and study taps and sends tip taps to toNewTemplate.
        model.hasNewTemplate.observe(this, object : Observer<TempBean?> {
            override fun onChanged(bean: TempBean?) {
                if (bean != null) {
                    if (bean.isNewTemp && PkApplication.isLogin()) {
                        showTipsView(
                            bean.desc ?: HAS_NEW_TEMPLATE
                        )
                    }
                }
            }
        })
        // After the templates are deleted, the whole home screen is reloaded so the new template's
        // data appears.
        model.deleteAllTemplate.observe(this, object : Observer<Any?> {
            override fun onChanged(s: Any?) {
                initData()
            }
        })
        // A null or empty list leaves the previous news items on screen.
        model.news.observe(this, object : Observer<List<HomeBean.Carousel>?> {
            override fun onChanged(anies: List<HomeBean.Carousel>?) {
                if (!anies.isNullOrEmpty()) {
                    adapter.setData(anies)
                }
            }
        })
        // Each typeList entry of type "1", "2" or "3" updates its lock field and badges; other
        // types are ignored, and a type that is absent keeps its previous state. Type "1" shows
        // the text and hides the image only for "1". Types "2" and "3" show the lock image only
        // for "0". For example, type "1" with "2" shows the image, and a tap on consTest then
        // reports it as done.
        model.studyInfoLiveData.observe(this) { bean: StudyBean ->
            hasQuestion = bean.hasQuestion
            for (type in bean.typeList) {
                when (type.type) {
                    "1" -> {
                        lockState1 = type.unlockState
                        if ("1" == lockState1) {
                            binding!!.imgTestState.visibility = View.GONE
                            binding!!.tvTestState.visibility = View.VISIBLE
                        } else {
                            binding!!.imgTestState.visibility = View.VISIBLE
                            binding!!.tvTestState.visibility = View.GONE
                        }
                    }

                    "2" -> {
                        lockState2 = type.unlockState
                        if ("0" == lockState2) {
                            binding!!.imgDataState.visibility = View.VISIBLE
                        } else {
                            binding!!.imgDataState.visibility = View.GONE
                        }
                    }

                    "3" -> {
                        lockState3 = type.unlockState
                        if ("0" == lockState3) {
                            binding!!.imgSmartState.visibility = View.VISIBLE
                            binding!!.tvSmartTest.visibility = View.GONE
                        } else {
                            binding!!.imgSmartState.visibility = View.GONE
                            binding!!.tvSmartTest.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }
        model.infoList.observe(this) { fmVideoAndHandout: List<InfoBean>? ->
            infoAdapter.setNewData(fmVideoAndHandout)
        }
        // An empty param opens detailsLink in a web page. Otherwise param is passed in the slot
        // that XCXTZ banner taps fill with appletId, and detailsLink goes in the link slot.
        model.dyData.observe(this) { bean: DyBean ->
            hideDialogLoading()
            if (bean.param.isNullOrEmpty()) {
                startWebViewActivity(bean.detailsLink, true)
            } else {
                WxUtil.Applet(context, bean.param, bean.detailsLink)
            }
        }
    }

    /**
     * Every lock field starts as "1". consTest treats "1" as open, "0" as locked and "2" or "3" as
     * done. lockState2 "0" blocks the whole grid, and lockState3 "0" blocks the smart entry.
     */
    private var lockState1: String? = "1"
    private var lockState2: String? = "1"
    private var lockState3: String? = "1"
    /**
     * Picks the handling by the tag of the failed request; any unlisted tag goes to the base
     * class.
     */
    override fun errorEvent(bean: BaseErrorBean) {
        when (bean.tag) {
            "getHomeData" ->
                showEmptyPager("点击重试") {
                    showDialogLoading()
                    initData()
                }
            "getTips" -> {
                // The day is saved even on failure, which matches the success path.
                SharePreferencesUtil.putLastShowTipsDay(requireContext(), DateUtils.getCurrentDay())
                // Codes "-2" and "-3" both mark permissions as expired, so the next tip tap opens
                // the renewal dialog. For "-2", msg is put into the text as the end date. Only
                // "-3" also calls expireClick.
                if ("-2" == bean.code) {
                    PkApplication.setPermissionsExpired(true)
                    showTipsView("您购买的课程截止到" + bean.msg + "过期，为了不影响您的学习，请尽快续费~")
                } else if ("-3" == bean.code) {
                    PkApplication.setPermissionsExpired(true)
                    showTipsView("您购买的课程已过期，为了不影响您的学习，请尽快续费~")
                    model.expireClick()
                } else {
                    showTipsView(bean.msg)
                }
            }

            "notifyUserInfo" -> {
                // notifyUserInfo failures are dropped without any message.
                return
            }

            else -> super.errorEvent(bean)
        }
    }

    /**
     * Empty tips hide both tip views for a logged-in user. For a guest the method calls itself
     * once with a non-empty login text, so that call ends in the else branch.
     */
    private fun showTipsView(tips: String?) {
        hideDialogLoading()
        if (tips.isNullOrEmpty()) {
            if (PkApplication.isLogin()) {
                binding?.fhHomeTips?.visibility = View.GONE
                binding?.fhHomeTipsBg?.visibility = View.GONE
            } else {
                showTipsView("请登录")
            }
        } else {
            binding?.fhHomeTips?.text = tips
            binding?.fhHomeTipsBg?.visibility = View.VISIBLE
            binding?.fhHomeTips?.visibility = View.VISIBLE
        }
    }

    override fun initClick() {
        // tipsClick runs before the views are hidden. It reads the tip text to decide where to go.
        binding!!.fhHomeTips.setOnClickListener { v ->
            tipsClick()
            v.visibility = View.GONE
            binding?.fhHomeTipsBg?.visibility = View.GONE
        }
        // A tap on the background hides only the background; the tip text stays visible.
        binding!!.fhHomeTipsBg.setOnClickListener { view -> view.visibility = View.GONE }
        binding!!.fhSectionDirectory.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // While a new template is pending, the directory stays closed until the user
                // switches through the tip.
                if (model.hasNewTemplate.value != null && model.hasNewTemplate.value!!
                        .isNewTemp
                ) return
                val bean = model.homeData.value
                val currentLearn =
                    if (bean != null) bean.currentLearn else null
                // A null currentLearn means home data has not loaded yet.
                if (currentLearn == null) {
                    showToast("服务器连接失败，请稍候再来")
                    return
                }
                if (currentLearn.lawId.isEmpty()) return
                readyGo(
                    KnowledgePointsActivity::class.java,
                    KnowledgePointsActivity.getBundle(currentLearn.lawId)
                )
            }
        })
        binding!!.fhSectionStudy.setOnClickListener {
            if (model.hasNewTemplate.value != null && model.hasNewTemplate.value!!
                    .isNewTemp
            ) return@setOnClickListener
            // The study entry does nothing until home data exists. The statistics event carries
            // the current zhishiId.
            if (model.homeData.value != null) {
                val currentLearn = model.homeData.value!!.currentLearn
                HdStatisticsUtils.upDataStatistics(
                    "home",
                    "home_learning_study",
                    currentLearn.zhishiId
                )
                readyGo(StudyActivity::class.java, StudyActivity.getBundle(currentLearn))
            }

        }
        binding!!.fhNewsMore.setOnClickListener {
            HdStatisticsUtils.upDataStatistics("home", "home_live_more")
            startWebViewActivity("http://www.learning-host.example/site/hd/resources/app/pk/pk_newsList.html", false)
        }
        binding!!.fhSectionNotice.setOnClickListener {
            HdStatisticsUtils.upDataStatistics("home", "home_guideline")
            startWebViewActivity(
                "http://pk.learning-host.example//site/hd/resources/app/pk/pk_xuzhi.html",
                true, "学习须知"
            )
        }
        binding!!.fhSectionRoom.setOnClickListener {
            val bean = model.homeData.value
            val currentLearn = bean?.currentLearn
            val lawId = currentLearn?.lawId
            // The statistics event is sent even when lawId is null, before the availability check.
            HdStatisticsUtils.upDataStatistics("home", "home_learning_class", lawId)
            if (lawId.isNullOrEmpty()) showToast("暂时无法使用课堂") else readyGo(
                ClassListActivity::class.java,
                ClassListActivity.getBundle(lawId)
            )
        }


        binding!!.ivTestDoubt.setOnClickListener {
            startWebViewActivity("http://pk.learning-host.example//site/hd/resources/app/pk/testExplain.html", true, "使用说明")
        }
        //测试历史页面
        binding!!.ivTestHistory.setOnClickListener {
            readyGo(ObjTestHistoryActivity::class.java, null)
        }
        //第一卷
        binding!!.tvTestVolumeOne.setOnClickListener {
            HdStatisticsUtils.upDataStatistics("home", "home_test", "卷一")
            // Uses a substring test on the stored permission string: any "1" or "2" in it passes.
            // For example "12" and "21" pass, while "3" or an empty value opens the shop dialog.
            val type =
                SharePreferencesUtil.getPreferences("userPermissions", "", requireContext())
                    ?: ""
            if (!(type.contains("1") || type.contains("2"))) {
                VipUtils.showShopDialog(this.requireContext())
            } else {
                goTest("1")
            }
        }
        //第二卷
        binding!!.tvTestVolumeTwo.setOnClickListener {
            HdStatisticsUtils.upDataStatistics("home", "home_test", "卷二")
            val type =
                SharePreferencesUtil.getPreferences("userPermissions", "", requireContext())
                    ?: ""
            if (!(type.contains("1") || type.contains("2"))) {
                VipUtils.showShopDialog(this.requireContext())
            } else {
                goTest("2")
            }

        }
        // Only the values "1", "0", "2" and "3" are handled; any other lockState1, null included,
        // ignores the tap.
        binding!!.consTest.setOnClickListener { v ->
            when (lockState1) {
                "1" -> {
                    // Without a loaded homeBean the tap is ignored silently.
                    val currentLearn = homeBean?.currentLearn ?: return@setOnClickListener
                    // The no-question check applies only to level "50". Other levels open the test
                    // even when hasQuestion is "0".
                    if (currentLearn?.levelId == "50") {
                        if (hasQuestion == "0") {
                            showToast("暂无题目，先看看其它知识点吧")
                            return@setOnClickListener
                        }
                    }
                    readyGo(
                        ObjectQuestionActivity::class.java,
                        ObjectQuestionActivity.getBundleForTest(currentLearn!!, "1")
                    )
                }

                "0" -> showToast("尚未解锁")
                "2", "3" -> showToast("已完成")
            }
        }
        // Unlike consTest, the homeBean and no-question checks run before the lock check. A locked
        // level "50" with no questions therefore shows the no-question toast.
        binding!!.consSmart.setOnClickListener { v ->
            val currentLearn = homeBean?.currentLearn ?: return@setOnClickListener
            if (currentLearn?.levelId == "50") {
                if (hasQuestion == "0") {
                    showToast("暂无题目，先看看其它知识点吧")
                    return@setOnClickListener
                }
            }
            if ("0" == lockState3) {
                showToast("尚未解锁")
                return@setOnClickListener
            }
            readyGo(
                ObjectQuestionActivity::class.java,
                ObjectQuestionActivity.getBundleForTest(currentLearn!!, "3")
            )
        }
    }

    /**
     * Each volume keeps its unsubmitted question ids in its own preference key. Any type other
     * than "1" uses the volume-two key.
     */
    private fun goTest(type: String) {
        if (TextUtils.equals(type, "1")) {
            var property =
                SharePreferencesUtil.getPreferences("question_ids_1", "", requireContext())
            if (property == null) {
                property = ""
            }
            if (TextUtils.isEmpty(property)) {
                // With no saved ids, confirming starts a fresh test and cancelling does nothing.
                Dialog.showCurrencyDialog(
                    requireContext(),
                    "确认前往卷一进行测试吗？",
                    "取消",
                    "确认",
                    object : Dialog.DialogClickListener {
                        override fun confirm() {
                            goTest(type, "")
                        }

                        override fun cancel() {}
                    })
            } else {
                // With saved ids, confirm clears the key and starts fresh, while cancel resumes
                // the test with the saved ids.
                val last = property
                Dialog.showCurrencyDialog(
                    requireContext(),
                    "您选择的卷一还有未提交的题目，是否继续？",
                    "继续练习",
                    "重新出题",
                    object : Dialog.DialogClickListener {
                        override fun confirm() {
                            SharePreferencesUtil.putPreferences("question_ids_1", "", requireContext())
                            goTest(type, "")
                        }

                        override fun cancel() {
                            goTest(type, last)
                        }
                    })
            }

        } else {
            // Same flow as volume one, using the volume-two key and texts.
            var property =
                SharePreferencesUtil.getPreferences("question_ids_2", "", requireContext())
            if (property == null) {
                property = ""
            }
            if (TextUtils.isEmpty(property)) {
                Dialog.showCurrencyDialog(
                    requireContext(),
                    "确认前往卷二进行测试吗？",
                    "取消",
                    "确认",
                    object : Dialog.DialogClickListener {
                        override fun confirm() {
                            goTest(type, "")
                        }

                        override fun cancel() {}
                    })
            } else {
                val last = property
                Dialog.showCurrencyDialog(
                    requireContext(),
                    "您选择的卷二还有未提交的题目，是否继续？",
                    "继续练习",
                    "重新出题",
                    object : Dialog.DialogClickListener {
                        override fun confirm() {
                            SharePreferencesUtil.putPreferences("question_ids_2", "", requireContext())
                            goTest(type, "")
                        }

                        override fun cancel() {
                            goTest(type, last)
                        }
                    })
            }
        }
    }

    /**
     * Only a non-empty lastJson is put under question_ids, so a fresh test gets no such key at
     * all.
     */
    private fun goTest(type: String, lastJson: String) {
        val bundle = Bundle()
        bundle.putString("volume", type)
        if (!(TextUtils.isEmpty(lastJson))) {
            bundle.putString("question_ids", lastJson)
        }
        readyGo(
            ObjectiveTestActivity::class.java,
            bundle
        )
    }

    /**
     * The checks run in a fixed order: guest, then no template, then expired permissions, then a
     * pending new template. The first match wins, and if none matches the tap only hides the tip.
     */
    private fun tipsClick() {
        if (!PkApplication.isLogin()) {
            toLogin = true
            readyGo(LoginActivity::class.java, null)
        } else if (NO_TEMPLATE == binding!!.fhHomeTips.text) {
            // Calls checkTemplate before the template list opens.
            LoginUtils.checkTemplate()
            readyGo(TemplateListActivity::class.java, null)
        } else if (PkApplication.isPermissionsExpired()) {
            toRenewalShop()
        } else if (model.hasNewTemplate.value != null && model.hasNewTemplate.value!!.isNewTemp) {
            toNewTemplate()
        }
    }

    /**
     * With no stored permissions the templates are deleted with "1" and no prompt. Otherwise the
     * chosen index of selectList2 plus one is sent: "1" for "不保留记录", "2" for "保留记录".
     */
    private fun toNewTemplate() {
        if (SharePreferencesUtil.getUserPermissions(requireContext()).isEmpty()) model.deleteAllTemplate(
            "1"
        ) else DialogUtil.show2ButtonDialog(
            requireContext(),
            "已上线本年度最新知识点，为了不影响您的学习，请切换到最新知识点",
            "取消",
            "确定",
            object : DialogUtil.DialogClickListener {
                override fun confirm() {
                    DialogUtil.showBottomListDialog(
                        requireContext(),
                        "",
                        selectList2, object : DialogItemClickListener {
                        override fun confirm(result: String) {
                        // indexOf returns -1 for a result not in selectList2, which would send
                        // "0".
                        model.deleteAllTemplate((selectList2.indexOf(result) + 1).toString())
                    }
                    })
                }

                override fun cancel() {}
            })
    }

    /**
     * The expired flag is cleared before the dialog opens, even if the user then cancels. A later
     * tip tap therefore skips renewal until an error sets the flag again.
     */
    private fun toRenewalShop() {
        PkApplication.setPermissionsExpired(false)
        DialogUtil.show2ButtonDialog(
            requireContext(),
            "确定续费您购买的课程吗?",
            "再想想",
            "前往购买",
            object : DialogUtil.DialogClickListener {
                override fun confirm() {
                    // Any exception while reading preferences or navigating is printed and the
                    // dialog simply closes.
                    try {
                        val id: String?
                        if (SharePreferencesUtil.getUserPermissions(requireContext()).contains("2")) {
                            id = SharePreferencesUtil.getBigVipProductId(requireContext())
                        } else if (SharePreferencesUtil.getUserPermissions(requireContext()).contains(
                                "1"
                            )
                        ) {
                            id = SharePreferencesUtil.getVipProductId(requireContext())
                        } else {
                            return
                        }
                        if (id.isNullOrEmpty()) {
                            return
                        }
                        readyGo(ProductActivity::class.java, ProductActivity.getBundle(id))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun cancel() {}
            })
    }

    //跑马灯
    private fun initCommonInfo(bean: HomeCommonInfo) {
        // Items of roleType "1" or "2" save their roleId as the VIP or big-VIP product id, and a
        // later item of the same roleType overwrites an earlier one. toRenewalShop reads these
        // ids. Image URLs are collected in carousel order, so a banner position indexes
        // carouselList directly.
        var list = ArrayList<String?>()
        carouselList.clear()
        carouselList.addAll(bean.carouselList)
        for (carouselListDTO in carouselList) {
            if ("1" == carouselListDTO.roleType) {
                SharePreferencesUtil.putVipProductId(
                    requireContext(),
                    carouselListDTO.roleId
                )
            } else if ("2" == carouselListDTO.roleType) {
                SharePreferencesUtil.putBigVipProductId(
                    requireContext(),
                    carouselListDTO.roleId
                )
            }
            list.add(carouselListDTO.imgUrl)
        }
        // Posting waits until the banner has been laid out and has a width. The height becomes a
        // third of it by integer division; for example, 1080 gives 360.
        binding!!.fhBanner.post {
            val params = binding!!.fhBanner.layoutParams
            if (params != null) {
                params.height = binding!!.fhBanner.width / 3
                binding!!.fhBanner.layoutParams = params
            }
            initPlayer(list as List<String?>)
        }

        // openCourse "1" both shows the room section and tells lawFragment to show its course
        // entry; any other value hides both.
        binding!!.fhSectionRoom.visibility =
            if (TextUtils.equals(bean.openCourse, "1")) View.VISIBLE else View.GONE
        lawFragment.setShowKt(TextUtils.equals(bean.openCourse, "1"))
    }

    /**
     * Texts are built from the bean: for example, studyDay "12" gives "12天" and finishCount 3 with
     * allCount 40 gives "3/40".
     */
    private fun initHomeData(bean: HomeBean) {
        homeBean = bean
        binding?.fhCountDayNum?.text = bean.studyDay + "天"
        binding?.fhCountSectionNum?.text = bean.finishCount.toString() + "/" + bean.allCount
        val currentLearn = bean.currentLearn
        binding?.fhSectionName?.text = currentLearn.levelName + ":" + currentLearn.zhishiName
        binding?.fhSectionLaw?.let {
            GlideUtils.loadImg(
                requireContext(),
                LawUtils.getLawIcon(currentLearn.lawId), it
            )
        }

        // listType "1" gets the importance label and any other non-empty value gets the chapter
        // label. An empty value leaves the previous text in place.
        if (!TextUtils.isEmpty(currentLearn.listType)) {
            binding!!.tvType.text =
                if ("1" == currentLearn.listType) "按重要度学习" else "按章学习"
        }
    }

    /**
     * Loads each banner item with GlideUtils using the path's string form and a corner value of
     * 16.
     */
    class MyImageLoader : ImageLoaderInterface<ImageView> {
        override fun displayImage(context: Context, path: Any, imageView: ImageView) {
            GlideUtils.loadCornerImage(context, path.toString(), imageView, 16)
        }

        override fun createImageView(context: Context?): ImageView? {
            return null
        }
    }

    //轮播
    private fun initPlayer(images: List<String?>) {
        // The loader is cast to the Any-typed interface that setImageLoader takes.
        binding?.fhBanner?.setImageLoader(MyImageLoader() as ImageLoaderInterface<Any?>?)
        binding?.fhBanner?.setImages(images)
        binding?.fhBanner?.setBannerAnimation(Transformer.DepthPage)
        binding?.fhBanner?.isAutoPlay(true)
        // Pages advance every 3000 ms.
        binding?.fhBanner?.setDelayTime(3000)
        binding?.fhBanner?.setBannerStyle(1)
        binding?.fhBanner?.setIndicatorGravity(7)
        // position indexes carouselList, which matches the order of the images. Only the types
        // "NBTZ", "WBTZ" and "XCXTZ" act; any other type only records the statistics event.
        binding?.fhBanner?.setOnBannerListener { position ->
            HdStatisticsUtils.upDataStatistics(
                "home",
                "home_carousel",
                carouselList[position].roleId
            )
            // If detailsLink fails to parse, json stays null and the json!! below throws. This
            // outer catch prints it, so nothing opens.
            try {
                val model = carouselList[position]
                when (model.type) {
                    "NBTZ" -> {
                        if (!model.roleId.isNullOrEmpty()) {
                            startWebViewActivity(
                                "http://pk.learning-host.example/site/hd/resources/app/pk/pk_detail.html?id=" + carouselList[position].roleId,
                                true
                            )
                        }
                    }

                    "WBTZ" -> {
                        if (!model.detailsLink.isNullOrEmpty()) {

                            startWebViewActivity(carouselList[position].detailsLink, true)
                        }
                    }

                    "XCXTZ" -> {
                        val bean = SharePreferencesUtil.getUserInfoBean(requireContext())
                        var webUrl = ""
                        // Only a user whose isFxUser is "1" gets the roleId and glUserId query
                        // appended to the applet link; everyone else gets the link unchanged.
                        webUrl = if ("1" == bean?.isFxUser) {
                            "?roleId=" + model.roleId + "&type=android&glUserId=" + bean.glUserId
                        } else {
                            ""
                        }
                        val jsonAdapter = JsonUtil.moshi.adapter(
                            MediaXiaoCeBean::class.java
                        )
                        var json: MediaXiaoCeBean? = null
                        try {
                            json = jsonAdapter.fromJson(model.detailsLink)
                        } catch (e: Exception) {
                            println("################################################")
                            e.printStackTrace()
                            println("################################################")
                        }
                        WxUtil.Applet(
                            requireContext(),
                            json!!.appletId,
                            json.appletLink + webUrl
                        )
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        binding?.fhBanner?.start()
    }

    /**
     * Starts four independent loads, and their observers update the views. It is called on every
     * resume, on a retry and after templates are deleted.
     */
    private fun initData() {
        model.loadHomeData()
        model.loadNews()
        model.notifyUserInfo()
        model.getTipsContentData()
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentHomeBinding? {
        return FragmentHomeBinding.inflate(inflater, container, false)
    }

    /**
     * Inner class so that item clicks can call the fragment's readyGo.
     */
    inner class HomeRvAdapter :
        RecyclerView.Adapter<HomeRvAdapter.ViewHolder>() {
        private val data = ArrayList<HomeBean.Carousel>()

        /**
         * Copies the items into its own list, so later changes to the caller's list do not reach
         * the adapter.
         */
        fun setData(data: List<HomeBean.Carousel>) {
            this.data.clear()
            this.data.addAll(data)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                ItemHomeRvBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.setData(data[position])
        }

        override fun getItemCount(): Int {
            return data.size
        }

        inner class ViewHolder(val binding: ItemHomeRvBinding) :
            RecyclerView.ViewHolder(binding.root) {
            init {
                // The position is read when the tap happens. Items with a null id record the
                // statistics event but open nothing.
                binding.root.setOnClickListener { view ->
                    HdStatisticsUtils.upDataStatistics("home", "home_live")
                    val carousel = data[layoutPosition]
                    if (carousel.id != null) {
                        readyGo(
                            ArticleDetailsActivity::class.java,
                            ArticleDetailsActivity.getBundle(carousel.id)
                        )
                    }
                }
            }

            fun setData(bean: HomeBean.Carousel?) {
                if (bean == null) return
                binding.ihrTitle.text = bean.name
                Glide.with(binding.root.context).load(bean.imgUrl)
                    .into(binding.ihrIv)
            }
        }
    }

    override fun useParentViewModel(): Boolean {
        return false
    }

    override fun getViewModel(): Class<HomeFragmentViewModel> {
        return HomeFragmentViewModel::class.java
    }

    /**
     * Receives each non-null home bean from the homeData observer.
     */
    interface HomeDataListener {
        fun homeData(bean: HomeBean)
    }

    /**
     * A static nested class, so it converts dp with the application instance instead of a fragment
     * context.
     */
    class DataInfoAdapter(list: MutableList<InfoBean>?) :
        BaseQuickAdapter<InfoBean, BaseViewHolder>(
            R.layout.item_data_info,
            list
        ) {
        override fun convert(holder: BaseViewHolder, bean: InfoBean) {
            holder.setText(R.id.tv_name, bean.name)
            val name = holder.getView<TextView>(R.id.tv_name)
            name.compoundDrawablePadding = DensityUtil.dp2px(
                PkApplication.getInstance()!!, 5f
            )
            // The code's icon is placed above the name, 5dp away.
            name.setCompoundDrawablesWithIntrinsicBounds(0, getItemDrawable(bean.code), 0, 0)
        }

        /**
         * Codes with no entry here, such as "article", "recite" and "baidu", fall back to the
         * video icon.
         */
        fun getItemDrawable(code: String): Int {
            when (code) {
                "mentoring" -> return R.mipmap.group_icon
                "choice" -> return R.mipmap.choose_item_icon
                "memory" -> return R.mipmap.remember_item_icon
                "know" -> return R.mipmap.know_item_icon
                "mindmap" -> return R.mipmap.mind_map_icon
                "notes" -> return R.mipmap.xb_note_icon
                "handout" -> return R.mipmap.handout_item_icon
                "video" -> return R.mipmap.cls_item_icon
                else -> return R.mipmap.cls_item_icon
            }
        }
    }

    override fun onItemClick(adp: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // A "0" lock on type "2" blocks every grid item before the code is checked.
        if ("0" == lockState2) {
            showToast("尚未解锁")
            return
        }
        // currentLearn is null until home data arrives. Only the "know" and "baidu" branches
        // handle a null value.
        val currentLearn = if (homeBean == null) null else homeBean!!.currentLearn
        val bean = infoAdapter.data[position]
        // The mindmap and notes branches open the first file of their list and pass the whole list
        // along. choice opens the question page with test type "2", and memory opens
        // InformationActivity with "2". baidu searches for the encoded zhishiName.
        when (bean.code) {
            "article" -> {
                val bundle1 = Bundle()
                bundle1.putString("lawId", currentLearn!!.lawId)
                readyGo(LegalProvisionActivity::class.java, bundle1)
            }

            "video" -> {
                val sjVideo = model.hvInfoLiveData.value?.sjVideo
                // A missing begin value is passed as an empty string.
                val begin = model.hvInfoLiveData.value?.begin ?: ""
                if (sjVideo.isNullOrEmpty()) {
                    showToast("暂无课堂视频")
                } else {
                    readyGo(
                        VideoActivity::class.java, VideoActivity.getBundle(
                            sjVideo, begin, currentLearn!!.zhishiId, currentLearn.zhishiName,
                            model.hvInfoLiveData.value?.sjVideoFk?.toMutableList()
                        )
                    )
                }
            }

            "handout" -> {
                val handoutPdf = model.hvInfoLiveData.value?.handoutPdf
                if (handoutPdf.isNullOrEmpty()) {
                    showToast("暂无配套讲义")
                } else {
                    readyGo(
                        DocumentActivity::class.java,
                        DocumentActivity.getBundle(
                            handoutPdf, currentLearn!!.zhishiName,
                            currentLearn.zhishiId,
                            model.hvInfoLiveData.value?.ptjy
                        )
                    )
                }
            }

            "mindmap" -> if (model.hvInfoLiveData.value?.swdt.isNullOrEmpty()) showToast("暂无思维导图") else readyGo(
                PDFSwitchActivity::class.java, PDFSwitchActivity.getBundle(
                    model.hvInfoLiveData.value?.swdt!![0].file_url!!,
                    model.hvInfoLiveData.value?.swdt!![0].name_key!!, currentLearn!!.zhishiId,
                    model.hvInfoLiveData.value?.swdt
                )
            )

            "notes" -> if (model.hvInfoLiveData.value?.xbbj.isNullOrEmpty()) showToast("暂无笔记") else readyGo(
                PDFSwitchActivity::class.java, PDFSwitchActivity.getBundle(
                    model.hvInfoLiveData.value?.xbbj!![0].file_url!!,
                    model.hvInfoLiveData.value?.xbbj!![0].name_key!!, currentLearn!!.zhishiId,
                    model.hvInfoLiveData.value?.xbbj
                )
            )

            "choice" -> readyGo(
                ObjectQuestionActivity::class.java,
                ObjectQuestionActivity.getBundleForTest(currentLearn!!, "2")
            )

            "recite" ->
                if (model.reciteLiveData.value.isNullOrEmpty()) showToast("暂无背诵讲义") else readyGo(
                    DocumentActivity::class.java, DocumentActivity.getBundle(
                        model.reciteLiveData.value!!, currentLearn!!.zhishiName,
                        currentLearn.zhishiId, model.hvInfoLiveData.value?.ptjy
                    )
                )

            "mentoring" -> {
                // The dyData observer hides this loading dialog when the result arrives.
                showDialogLoading()
                model.loadDyData()
            }

            "know" -> {
                // Passes a null name when no home data is loaded, and sets the title extra on the
                // returned bundle.
                val bundle = AiAnsweringActivity.getBundle(if (currentLearn == null) null else currentLearn.zhishiName)
                bundle.putString("title", "知道")
                readyGo(
                    AiAnsweringActivity::class.java,
                    bundle
                )
            }

            "memory" ->
                readyGo(InformationActivity::class.java, InformationActivity.getBundle(currentLearn!!, "2"))

            "baidu" ->
                startWebViewActivity(
                    "https://www.baidu.com/s?ie=UTF-8&wd=" + android.net.Uri.encode(currentLearn?.zhishiName ?: ""),
                    true
                )

        }
        // Runs after the dispatch above. For video and handout the id is saved even when the "none
        // available" toast was shown.
        when (bean.code) {
            "choice", "memory", "video", "handout" ->
                model.saveKnowledgeId(currentLearn!!.zhishiId)
        }
    }

    companion object {
        const val HAS_NEW_TEMPLATE = "已上线本年度最新知识点，为了不影响您的学习，请切换到最新知识点"
        const val NO_TEMPLATE = "请选择模板，选择模板后才能生成对应的知识点练习~"
        /**
         * Companion-level, so it is shared by every instance and outlives a single fragment;
         * onResume reads it after a login round trip.
         */
        private var toLogin = false
        /**
         * The list order fixes the codes sent to deleteAllTemplate: the first entry is "1" and the
         * second "2".
         */
        private val selectList2 = listOf<String>("不保留记录", "保留记录")
        /**
         * Stores commonInfo under the "commonInfo" key that initViewAndData reads.
         */
        fun getInstance(commonInfo: HomeCommonInfo): HomeFragment {
            val fragment = HomeFragment()
            val bundle = Bundle()
            bundle.putSerializable("commonInfo", commonInfo)
            fragment.arguments = bundle
            return fragment
        }
    }
}
