/*
 * Shows the subjective-study home screen: a carousel banner built from the HomeCommonInfo passed
 * in the arguments, a tips bar, the current chapter, a child knowledge fragment and a news list.
 * Each onResume reloads home data and news through HomeSubjectiveViewModel, and the observers in
 * initModel fill the views and pass the HomeBean to a host that implements HomeDataListener.
 * Banner taps use the type of the carousel entry to open a web page or a mini program. The tips
 * bar text decides what a tap on it does, so the observer and tipsClick must agree on the same
 * strings.
 */
package com.example.pklibrary.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.example.pklibrary.PkApplication
import com.example.pklibrary.R
import com.example.pklibrary.activity.ArticleDetailsActivity
import com.example.pklibrary.activity.ClassListActivity
import com.example.pklibrary.activity.LoginActivity
import com.example.pklibrary.activity.ProductActivity
import com.example.pklibrary.activity.SubjectiveStudyActivity
import com.example.pklibrary.activity.TemplateListActivity
import com.example.pklibrary.base.BaseFragment
import com.example.pklibrary.bean.BaseErrorBean
import com.example.pklibrary.bean.HomeBean
import com.example.pklibrary.bean.HomeCommonInfo
import com.example.pklibrary.bean.MediaXiaoCeBean
import com.example.pklibrary.bean.UserInfoBean
import com.example.pklibrary.databinding.FragmentSubjectiveHomeBinding
import com.example.pklibrary.databinding.ItemHomeRvBinding
import com.example.pklibrary.statistics.HdStatisticsUtils
import com.example.pklibrary.utils.DialogUtil
import com.example.pklibrary.utils.GlideUtils
import com.example.pklibrary.utils.JsonUtil
import com.example.pklibrary.utils.LawUtils
import com.example.pklibrary.utils.LoginUtils
import com.example.pklibrary.utils.SharePreferencesUtil
import com.example.pklibrary.utils.WxUtil
import com.example.pklibrary.viewmodel.HomeSubjectiveViewModel
import com.youth.banner.BannerConfig
import com.youth.banner.Transformer
import com.youth.banner.loader.ImageLoaderInterface

import java.util.ArrayList

class HomeSubjectiveFragment : BaseFragment<FragmentSubjectiveHomeBinding, HomeSubjectiveViewModel>() {

    //by lazy 是代理属性，lazy是一个函数，接收一个lambda并返回一个Lazy<T>实例，初始化一次后会缓存值
    private val lawFragment: KnowledgeLawFragment by lazy { KnowledgeLawFragment() }
    /**
     * Read from the arguments in initViewAndData; it stays null if the fragment was created
     * without getInstance.
     */
    private var commonInfo: HomeCommonInfo? = null

    companion object {
        /**
         * The only path that puts commonInfo into the arguments; HomeCommonInfo must stay
         * Serializable for putSerializable to accept it.
         */
        fun getInstance(commonInfo: HomeCommonInfo): HomeSubjectiveFragment {
            val fragment = HomeSubjectiveFragment()
            val bundle = Bundle()
            bundle.putSerializable("commonInfo", commonInfo)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Kept in the companion, so it is shared by every instance and outlives a recreated
         * fragment. It is set when the tips bar sends the user to log in and cleared once
         * permissions are stored.
         */
        private var toLogin = false
    }

    private var homeDataListener: HomeDataListener? = null
    /**
     * Kept in the same order as the banner image list, so a banner position indexes straight into
     * this list.
     */
    private val carouselList = ArrayList<HomeCommonInfo.CarouselListDTO>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Stays null when the host does not implement HomeDataListener, and the observer then
        // skips the callback.
        if (context is HomeDataListener) {
            homeDataListener = context
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from login, template choice or purchase refreshes
        // both home data and news.
        initData()
        if (toLogin && SharePreferencesUtil.getUserPermissions(requireContext()).isNotEmpty()) {
            toLogin = false
        }
        if (PkApplication.isLogin()) {
            model.checkSubjectivePermission()
        }
        // The login tip is set here, after the permission check, so a logged-out user always ends
        // up with the login prompt showing.
        if (!PkApplication.isLogin()) {
            showTipsView("请登录后开始学习")
        }
    }

    override fun initViewAndData() {
        commonInfo = arguments?.getSerializable("commonInfo") as HomeCommonInfo?

        binding.fhNewsRv.isNestedScrollingEnabled = false
        binding.fhNewsRv.layoutManager = LinearLayoutManager(context)
        binding.fhNewsRv.adapter = adapter
        // The decoration overrides nothing, so it adds no spacing.
        binding.fhNewsRv.addItemDecoration(object : RecyclerView.ItemDecoration() {})

        // 知识点
        childFragmentManager.beginTransaction().add(R.id.fh_fragment, lawFragment).commit()

        commonInfo?.let {
            binding.fhMiddleTitle.text = it.middleTitle
            initCommonInfo(it)
        }
    }

    override fun initModel() {
        // A null value means the load gave no data and shows a retry-later page; otherwise any
        // empty page is cleared before the views are filled.
        model.homeData.observe(this) {
            hideDialogLoading()
            if (it == null) {
                showEmptyPager("请稍候再试")
                return@observe
            }
            if (emptyIsShow()) {
                hideDialogLoading();
                restoreStatusPage()
            }
            homeDataListener?.homeData(it)

            // This exact text is compared in tipsClick to open the template list, so the two
            // strings must be changed together. The current template is stored only when one
            // exists or the user is logged out.
            if (it.currentTemplate.isEmpty() && PkApplication.isLogin()) {
                binding.fhHomeTips.text = "请选择模板，选择模板后才能生成对应的知识点练习~"
            } else {
                PkApplication.setCurrentTemplate(it.currentTemplate)
                PkApplication.setCurrentTemplateId(it.currentTemplateId)
                PkApplication.setValidDate(it.validDate)
            }

            SharePreferencesUtil.setTrialLawSubjective(requireContext(), it.trialLawZg)
            initHomeData(it)
        }

        model.news.observe(this) {
            if (it != null && it.isNotEmpty()) {
                adapter.setData(it)
            }
        }
    }

    override fun errorEvent(bean: BaseErrorBean) {
        // Only a failed home-data load gets a retry page; its tap reloads both home data and news
        // with a loading dialog.
        if (bean.tag == "getHomeData") {
            showEmptyPager("点击重试") {
                showDialogLoading()
                initData()
            }
        } else {
            super.errorEvent(bean)
        }
    }

    private fun showTipsView(tips: String?) {
        hideDialogLoading()
        // An empty tip hides the bar for a logged-in user. For a logged-out user it calls itself
        // once with a non-empty text, which ends the recursion.
        if (tips.isNullOrEmpty()) {
            if (PkApplication.isLogin()) {
                binding.fhHomeTips.visibility = View.GONE
                binding.fhHomeTipsBg.visibility = View.GONE
            } else {
                showTipsView("请登录")
            }
        } else {
            binding.fhHomeTips.text = tips
            binding.fhHomeTipsBg.visibility = View.VISIBLE
            binding.fhHomeTips.visibility = View.VISIBLE
        }
    }

    override fun initClick() {
        binding.fhHomeTips.setOnClickListener {
            // The action runs first, then the bar and its background are hidden whatever the
            // action was.
            tipsClick()
            it.visibility = View.GONE
            binding.fhHomeTipsBg.visibility = View.GONE
        }
        binding.fhHomeTipsBg.setOnClickListener {
            it.visibility = View.GONE
        }
        binding.fhSectionStudy.setOnClickListener {
            if (model.homeData.value != null) {
                val data = model.homeData.value!!
                // Opens the study screen for the chapter in the latest loaded home data; before
                // the first load the tap does nothing.
                data.currentLearn.let {
                    readyGo(SubjectiveStudyActivity::class.java, SubjectiveStudyActivity.getBundle(it.chapterId, it.chapterName))
                }
            }
        }
        binding.fhNewsMore.setOnClickListener {
            HdStatisticsUtils.upDataStatistics("home", "home_live_more")
            startWebViewActivity("http://www.lawstudy.example/site/hd/resources/app/pk/pk_newsList.html")
        }

        binding.fhSectionNotice.setOnClickListener {
            startWebViewActivity("http://pk.lawstudy.example//site/hd/resources/app/pk/pk_xuzhi.html", true, "学习须知")
        }

        binding.fhSectionRoom.setOnClickListener {

            val lawId = model.homeData.value?.currentLearn?.lawId
            // The statistics event is sent even when lawId is missing and the class list does not
            // open.
            HdStatisticsUtils.upDataStatistics("home", "home_learning_class", lawId)

            if (lawId.isNullOrEmpty()) {
                showToast("暂时无法使用课堂")
            } else {
                readyGo(ClassListActivity::class.java, ClassListActivity.getBundle(lawId))
            }
        }
    }

    private fun tipsClick() {
        // Order matters: login comes before template choice, which comes before renewal, so only
        // the first matching case runs.
        if (!PkApplication.isLogin()) {
            toLogin = true
            readyGo(LoginActivity::class.java, null)
        } else if ("请选择模板，选择模板后才能生成对应的知识点练习~" == binding.fhHomeTips.text) {
            LoginUtils.checkTemplate()
            readyGo(TemplateListActivity::class.java, null)
        } else if (PkApplication.isPermissionsExpired()) {
            // 权限过期
            toRenewalShop()
        }
    }

    /**
     *
     * 去商城
     */
    private fun toRenewalShop() {
        // The expired flag is cleared before the dialog shows, so it stays cleared even if the
        // user cancels.
        PkApplication.setPermissionsExpired(false)
        DialogUtil.show2ButtonDialog(requireContext(), "确定续费您购买的课程吗?", "再想想", "前往购买", object : DialogUtil.DialogClickListener {
            override fun confirm() {
                try {
                    var productId: String? = null
                    val lavelIds = SharePreferencesUtil.getUserPermissions(requireContext())
                    // Level "2" is checked before "1", so permissions holding both open the
                    // product id saved for roleType "2" in initCommonInfo. With neither, or no
                    // saved id, nothing opens.
                    if (lavelIds.contains("2")) {
                        productId = SharePreferencesUtil.getBigVipProductId(requireContext())
                    } else if (lavelIds.contains("1")) {
                        productId = SharePreferencesUtil.getVipProductId(requireContext())
                    }
                    if (!productId.isNullOrEmpty()) {
                        readyGo(ProductActivity::class.java, ProductActivity.getBundle(productId))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun cancel() {}
        })
    }

    class MyImageLoader : ImageLoaderInterface<ImageView> {

        override fun createImageView(context: Context?): ImageView? {
            return null
        }

        /**
         * Every banner image is loaded with rounded corners of 16 through GlideUtils, and path is
         * turned into its string form.
         */
        override fun displayImage(context: Context, path: Any, imageView: ImageView) {
            GlideUtils.loadCornerImage(context, path.toString(), imageView, 16)
        }
    }

    private fun initCommonInfo(commonInfo: HomeCommonInfo) {
        carouselList.clear()
        carouselList.addAll(commonInfo.carouselList)
        val urlList = ArrayList<String>()
        // Carousel entries of roleType "1" and "2" also save their roleId as the product ids that
        // toRenewalShop reads later; a later entry of the same type is written after an earlier
        // one.
        carouselList.forEach {
            val roleType = it.roleType

            if (roleType == "1") {
                SharePreferencesUtil.putVipProductId(requireContext(), it.roleId)
            } else if (roleType == "2") {
                SharePreferencesUtil.putBigVipProductId(requireContext(), it.roleId)
            }

            urlList.add(it.imgUrl)
        }

        val banner = binding.fhBanner
        // The banner width is only known after layout, so the height is set in post. Example: a
        // width of 1080 gives a height of 360, a 3:1 banner.
        binding.fhBanner.post {
            val layoutParams = binding.fhBanner.layoutParams
            if (layoutParams != null) {

                layoutParams.height = banner.width / 3

                binding.fhBanner.layoutParams = layoutParams
            }
            initPlayer(urlList)
        }

        // The same openCourse flag both shows the classroom entry and tells the knowledge fragment
        // whether to show its course part.
        binding.fhSectionRoom.visibility = if (TextUtils.equals(commonInfo.openCourse, "1"))
            View.VISIBLE
        else
            View.GONE
        lawFragment.setShowKt(TextUtils.equals(commonInfo.openCourse, "1"))
    }

    private fun initHomeData(bean: HomeBean) {
        val currentLearn = bean.currentLearn
        // Shows the level and chapter as "level:chapter", and the law icon comes from the lawId of
        // the same current-learn record.
        binding.fhSectionName.text = "${currentLearn.levelName}:${currentLearn.chapterName}"

        // 顶部法律加载
        GlideUtils.loadImg(
            requireContext(), LawUtils.getLawIcon(currentLearn.lawId), binding.fhSectionLaw
        )
    }

    private fun initPlayer(images: List<String>) {

        binding.fhBanner.setImageLoader(MyImageLoader())
        binding.fhBanner.setImages(images)
        binding.fhBanner.setBannerAnimation(Transformer.DepthPage)
        binding.fhBanner.isAutoPlay(true)
        // Images turn every 3000 ms with a depth-page transition.
        binding.fhBanner.setDelayTime(3000)
        //设置指示器样式
        binding.fhBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
        //设置指示器位置（当banner模式中有指示器时）
        binding.fhBanner.setIndicatorGravity(BannerConfig.RIGHT)
        // The statistics call sits outside the try, so it runs before any carousel type is
        // handled.
        binding.fhBanner.setOnBannerListener { position ->
            HdStatisticsUtils.upDataStatistics("home", "home_carousel", carouselList[position].roleId)
            try {
                val d1 = carouselList[position]
                // Types other than the three listed are ignored, and an empty link or roleId makes
                // the tap do nothing.
                when (d1.type) {
                    "WBTZ" -> {
                        if (d1.detailsLink.isEmpty()) {
                            return@setOnBannerListener
                        }
                        startWebViewActivity(d1.detailsLink, true)
                    }
                    "XCXTZ" -> {
                        var linkUrl = d1.detailsLink
                        val bean: UserInfoBean? = SharePreferencesUtil.getUserInfoBean(requireContext())
                        var xiaoCeBean: MediaXiaoCeBean? = null
                        try {
                            // detailsLink holds JSON for this type. If parsing fails, xiaoCeBean
                            // stays null, the !! below throws, the outer catch takes it and the
                            // tap opens nothing.
                            xiaoCeBean = JsonUtil.moshi.adapter(MediaXiaoCeBean::class.java).fromJson(linkUrl)
                        } catch (e: Exception) {
                            println("################################################")
                            e.printStackTrace()
                            println("################################################")
                        }
                        val bean1 = xiaoCeBean!!
                        var appletLink = bean1.appletLink
                        // Only when the stored user has isFxUser "1" are roleId, platform and
                        // glUserId added to the mini-program path as a query.
                        if (bean != null && bean.isFxUser == "1") {
                            appletLink += "?roleId=${d1.roleId}&type=android&glUserId=${bean.glUserId}"
                        }
                        WxUtil.Applet(requireContext(), bean1.appletId, appletLink)
                    }
                    "NBTZ" -> {
                        if (d1.roleId.isEmpty()) {
                            return@setOnBannerListener
                        }
                        startWebViewActivity("http://pk.lawstudy.example/site/hd/resources/app/pk/pk_detail.html?id=" + d1.roleId, true)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        binding.fhBanner.start()
    }

    private fun initData() {
        // Both requests start together; their results come back through the homeData and news
        // observers.
        model.loadHomeData()
        model.loadNews()
    }

    override fun getViewModel(): Class<HomeSubjectiveViewModel>? {
        return HomeSubjectiveViewModel::class.java
    }

    override fun useParentViewModel(): Boolean {
        return false
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSubjectiveHomeBinding {
        return FragmentSubjectiveHomeBinding.inflate(inflater, container, false)
    }

    /**
     * Lazy, so the adapter is created on first use in initViewAndData even though it is declared
     * lower down.
     */
    private val adapter: HomeRvAdapter by lazy { HomeRvAdapter() }

    inner class HomeRvAdapter : RecyclerView.Adapter<HomeRvAdapter.ViewHolder>() {

        private val data = ArrayList<HomeBean.Carousel>()

        @SuppressLint("NotifyDataSetChanged")
        fun setData(list: List<HomeBean.Carousel>) {
            data.clear()
            data.addAll(list)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(ItemHomeRvBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override fun getItemCount(): Int {
            return data.size
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.setData(data[position])
        }

        inner class ViewHolder(val binding: ItemHomeRvBinding) : RecyclerView.ViewHolder(binding.root) {

            init {
                // The listener is set once per holder and reads layoutPosition when tapped, so it
                // opens the article of the row now shown there.
                binding.root.setOnClickListener {
                    HdStatisticsUtils.upDataStatistics("home", "home_live")
                    data[layoutPosition]?.id?.let {
                        readyGo(ArticleDetailsActivity::class.java, ArticleDetailsActivity.getBundle(it))
                    }
                }
            }

            fun setData(bean: HomeBean.Carousel?) {
                // A null item leaves the row with whatever it showed before.
                bean ?: return

                binding.ihrTitle.text = bean.name

                Glide.with(binding.root.context).load(bean.imgUrl).into(binding.ihrIv)
            }
        }
    }

    /**
     * Implemented by the host activity and picked up in onAttach; it gets each non-null HomeBean
     * before the fragment fills its own views.
     */
    interface HomeDataListener {
        fun homeData(bean: HomeBean)
    }
}
