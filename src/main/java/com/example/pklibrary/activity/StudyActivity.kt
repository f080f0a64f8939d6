/*
 * Runs the study screen for one knowledge point, which arrives as a serialized CurrentLearn under
 * "jsonData". It asks StudyActivityViewModel for study info, the resource list, year filters and
 * yearly tip counts, and redraws lock states, chart visibility and the resource grid from the
 * LiveData it observes. currentLearn is the shared state: the study-info observer writes the
 * server's level, next-point and finish fields into it, and toNextPoint then swaps zhishiId and
 * reloads. Data is requested in onResume, so coming back from any screen launched here refreshes
 * it. Grid taps route by item code to other screens, a web search, or a mini-program or web page.
 */
package com.example.pklibrary.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.example.pklibrary.PkApplication
import com.example.pklibrary.R
import com.example.pklibrary.base.BaseActivity
import com.example.pklibrary.bean.BaseErrorBean
import com.example.pklibrary.bean.HomeBean.CurrentLearn
import com.example.pklibrary.bean.InfoBean
import com.example.pklibrary.bean.StudyFilterInfoBean
import com.example.pklibrary.databinding.ActivityStudyBinding
import com.example.pklibrary.utils.SharePreferencesUtil
import com.example.pklibrary.utils.VipUtils
import com.example.pklibrary.utils.WxUtil
import com.example.pklibrary.viewmodel.StudyActivityViewModel
import com.example.pklibrary.weight.ScreenYearDialog
import java.net.URLEncoder

/**
 * Registers itself as the grid adapter's click listener, so every resource tap arrives in
 * onItemClick.
 */
class StudyActivity : BaseActivity<ActivityStudyBinding, StudyActivityViewModel>(),
    BaseQuickAdapter.OnItemClickListener {
    /**
     * Null until initIntent reads the extra, yet most methods dereference it with !!, so the
     * screen needs a CurrentLearn in its intent.
     */
    private var currentLearn: CurrentLearn? = null
    /**
     * Each lock state keeps the default "1" until a typeList entry of the matching type overrides
     * it; startTest treats "0" as locked and "2" or "3" as completed.
     */
    private var lockState1: String = "1"//测试
    private var lockState2: String = "1"//学习
    private var lockState3: String = "1"//演练
    private lateinit var infoAdapter: InfoAdapter
    /**
     * Together with levelId "50", a value of "0" stops both the test and the practice from
     * opening.
     */
    private var hasQuestion: String? = null

    companion object {
        /**
         * Lives in the companion, so one value is shared by all instances; it is set from the
         * intent, sent as a string to getStudyInfo and reset to 1 in onDestroy.
         */
        var listType: Int = 1
        const val KILL_CODE: Int = 1001
        /**
         * The "jsonData" key must match the one initIntent reads back.
         */
        fun getBundle(currentLearn: CurrentLearn): Bundle {
            val bundle = Bundle()
            bundle.putSerializable("jsonData", currentLearn)
            return bundle
        }
    }

    override fun getViewBinding(): ActivityStudyBinding {
        return ActivityStudyBinding.inflate(layoutInflater)
    }

    override fun initIntent(intent: Intent) {
        currentLearn = intent.getSerializableExtra("jsonData") as CurrentLearn?
        currentLearn?.let {
            // A null or empty listType falls back to 1; a non-numeric string makes toInt throw.
            // When no CurrentLearn is passed, the previous shared value stays.
            listType =
                if (!TextUtils.isEmpty(currentLearn!!.listType)) currentLearn!!.listType.toInt() else 1
        }
    }

    override fun initViewAndData() {
        setToolBarRightImg(R.mipmap.year_select, null)
        // Until filterInfo has loaded, tapping the year button does nothing.
        toolBarBinding?.rightImg?.setOnClickListener {
            val filterInfo = model.filterInfo.value
            if (filterInfo != null) {
                showSelectDialog(currentLearn!!.lawId, currentLearn!!.zhishiId, filterInfo.yearList)
            }
        }
        // Level "10" hides the chart and tips up front; the tips and showTipBtn observers can show
        // them again later.
        if (currentLearn?.levelId == "10") {
            binding.asSectionChart.visibility = View.GONE
            binding.asSectionTips.visibility = View.GONE
        }
        binding.asBottomTips.text =
            if (PkApplication.isFreeMode()) getString(R.string.study_tips_free) else getString(R.string.study_tips_default)
        // Its result can hide the year button, either through an error tagged "filter_info" or
        // through an empty year list.
        model.getFilterInfo(currentLearn!!.zhishiId)
        infoAdapter = InfoAdapter(null)
        // Lays the resource items out four per row.
        binding.recyclerItem.layoutManager = GridLayoutManager(this, 4)
        binding.recyclerItem.adapter = infoAdapter
        infoAdapter.onItemClickListener = this
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Rebuilds the views and a new adapter around the existing currentLearn; initIntent is not
        // called here, so the new intent's extras are not read.
        initViewAndData()
    }

    /**
     * Two requests share one loading dialog, which the study-info observer or errorEvent hides.
     */
    private fun getData() {
        showDialogLoading()
        model.getStudyInfo(currentLearn!!.zhishiId, currentLearn!!.levelId, listType.toString())
        model.getInfoList(currentLearn!!.zhishiId)
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so lock states changed on a test or practice screen show up on
        // return.
        getData()
    }

    override fun initModel() {
        model.errorMsg.observe(this) {
            if (it.tag == "filter_info") {
                toolBarBinding?.rightImg?.visibility = View.GONE
            }
        }
        model.filterInfo.observe(this) { info ->
            if (info.yearList.isEmpty()) {
                toolBarBinding?.rightImg?.visibility = View.GONE
            }
        }
        // Every study-info result refreshes the sections, copies server fields into currentLearn
        // and recomputes the three lock states.
        model.studyInfoLiveData.observe(this) {
            hideDialogLoading()
            hasQuestion = it.hasQuestion
            // Only level "10" without newType "1" hides the chart; otherwise the year tips are
            // requested and the chart follows the current showTipBtn value.
            if (it.zhshiLevelId == "10" && it.newType != "1") {
                binding.asSectionTips.visibility = View.GONE
                binding.asSectionChart.visibility = View.GONE
            } else {
                model.getKnowYear(currentLearn!!.zhishiId)
                if (model.showTipBtn.value == true) {
                    binding.asSectionChart.visibility = View.VISIBLE
                } else {
                    binding.asSectionChart.visibility = View.GONE
                }
            }
            // These copies are what toNextPoint and the launched screens read, so they must be
            // written before any button is used.
            currentLearn!!.levelId = it.zhshiLevelId
            currentLearn!!.nextZhishiId = it.nextZhshiId
            currentLearn!!.nextZhishiFree = it.nextZhshiFree
            currentLearn!!.nextZhishiClick = it.nextZhshiClick
            currentLearn!!.zhishiName = it.name
            currentLearn!!.isfinish = it.finishState
            // With no next point, any level other than "10" relabels the button to lead back to
            // the law directory.
            if (currentLearn!!.nextZhishiId.isNullOrEmpty()) {
                if (currentLearn!!.levelId != "10") {
                    binding.asNext.text = "已完成本章学习，回到法目录"
                }
            }
            binding.asSectionName.text = it.name
            binding.asStudy2Tips.text = "(关于${it.name}知识点相关资料)"
            // Types "1", "2" and "3" set the test, study and practice states; a type missing from
            // the list keeps its earlier value.
            it.typeList.forEach { item ->
                when (item.type) {
                    "1" -> lockState1 = item.unlockState
                    "2" -> lockState2 = item.unlockState
                    "3" -> lockState3 = item.unlockState
                }
            }
            // The test shows its text only in state "1", while practice shows its lock image only
            // in state "0".
            if (lockState1 == "1") {
                binding.asTestIv.visibility = View.GONE
                binding.asTestTv.visibility = View.VISIBLE
            } else {
                binding.asTestIv.visibility = View.VISIBLE
                binding.asTestTv.visibility = View.GONE
            }
            if (lockState2 == "0") {
                binding.asStudyIv.visibility = View.VISIBLE
                binding.recyclerItem.visibility = View.GONE
            } else {
                binding.asStudyIv.visibility = View.GONE
                binding.recyclerItem.visibility = View.VISIBLE
            }
            if (lockState3 == "0") {
                binding.asPracticeIv.visibility = View.VISIBLE
                binding.asPracticeTv.visibility = View.GONE
            } else {
                binding.asPracticeIv.visibility = View.GONE
                binding.asPracticeTv.visibility = View.VISIBLE
            }
            // Passed if either the test or the practice is in state "2", e.g. test "2" and
            // practice "0" gives "1".
            currentLearn!!.passed = if (lockState1 == "2" || lockState3 == "2") "1" else "0"
        }
        // Years with a zero count are skipped, e.g. [(2020,2),(2021,0),(2022,1)] becomes
        // "说明：2020年出现2次,2022年出现1次"; if every count is zero the string stays empty and both views
        // are hidden.
        model.tips.observe(this) { it ->
            val set = StringBuilder()
            it?.forEach {
                if (it.passesNum > 0) {
                    if (set.isNotEmpty()) {
                        set.append(",")
                    } else set.append("说明：")
                    set.append(it.year)
                    set.append("年出现")
                    set.append(it.passesNum)
                    set.append("次")
                }
            }
            if (set.isNotEmpty()) {
                binding.asSectionChart.visibility = View.VISIBLE
                binding.asSectionTips.visibility = View.VISIBLE
                binding.asSectionTips.text = set
            } else {
                binding.asSectionChart.visibility = View.GONE
                binding.asSectionTips.visibility = View.GONE
            }
        }
        // This observer and the tips observer both set the chart's visibility, so whichever fires
        // last decides.
        model.showTipBtn.observe(this) {
            if (it) {
                binding.asSectionChart.visibility = View.VISIBLE
            } else {
                binding.asSectionChart.visibility = View.GONE
            }
        }
        model.infoList.observe(this) {
            infoAdapter.setNewData(it)
        }
        // An empty param opens detailsLink in a web view; otherwise the param and link go to
        // WxUtil.Applet.
        model.dyData.observe(this) {
            hideDialogLoading()
            if (it.param.isNullOrEmpty()) {
                startWebViewActivity(it.detailsLink, true)
            } else {
                WxUtil.Applet(context, it.param, it.detailsLink)
            }

        }
    }

    override fun errorEvent(bean: BaseErrorBean) {
        hideDialogLoading()
        // Falls back to a fixed message when the error carries none.
        showEmptyPager(bean.msg ?: "页面错误")
    }

    override fun initClick() {
        binding.asTestParent.setOnClickListener {
            startTest()
        }
        binding.asStudyParent.setOnClickListener {
            startStudy()
        }
        binding.asPracticeParent.setOnClickListener {
            studyPractice()
        }
        binding.asNext.setOnClickListener {
            toNextPoint()
        }
        binding.asSectionChart.setOnClickListener {
            viewTheChart()
        }
        binding.asSectionReport.setOnClickListener {
            toReport()
        }
    }

    private fun toReport() {
        if (currentLearn != null) {
            readyGo(
                ReportListActivity::class.java,
                ReportListActivity.getBundle(currentLearn!!.zhishiId, currentLearn!!.lawId)
            )
        }
    }

    private fun viewTheChart() {
        // Opens the chart only once the tips are loaded and non-empty, and adds the point's name
        // as its title.
        if (model.tips.value != null && model.tips.value?.isNotEmpty() == true) {
            readyGo(ChartActivity::class.java,
                ChartActivity.getBundle(model.tips.value!!).apply {
                    putString("title", currentLearn?.zhishiName)
                })
        }
    }

    /**
     * The next button only works when nextZhishiClick is "1"; a point with nextZhishiFree "0"
     * first goes through the permission check below.
     */
    private fun toNextPoint() {//学习完进下一知识点
        //可点击
        if (currentLearn!!.nextZhishiClick == "1") {
            //权限
            if (currentLearn!!.nextZhishiFree == "0") {
                val has = SharePreferencesUtil.getUserPermissions(
                    context, currentLearn?.lawId ?: ""
                )
                // Leaves without moving only when no permissions are stored for the lawId and
                // VipUtils.checkPermission returns true.
                if (has.isEmpty() && VipUtils.checkPermission(context,
                        currentLearn?.lawId ?: "", "SOURCE_STUDY")
                ) {
                    return
                }
            }
            if (!currentLearn?.nextZhishiId.isNullOrEmpty()) {
                // Moving on just swaps zhishiId and reloads; the next study-info result then
                // rewrites the next-point fields for the new point.
                currentLearn!!.zhishiId = currentLearn!!.nextZhishiId
                getData()// 进下一个知识点
            } else {//返回目录列表
                // At the end of a chapter, level "10" returns to that law's knowledge points and
                // every other level returns to the law list.
                if (currentLearn!!.levelId == "10") {
                    readyGo(
                        KnowledgePointsActivity::class.java,
                        KnowledgePointsActivity.getBundle(currentLearn!!.lawId)
                    )
                } else {
                    readyGo(KnowledgeLawActivity::class.java, null)
                }
            }
        } else {
            // Even when the next point is not clickable, level "50" with no next point still
            // returns to the law list.
            if (currentLearn!!.levelId == "50" && currentLearn?.nextZhishiId.isNullOrEmpty()) {
                //返回目录列表
                readyGo(KnowledgeLawActivity::class.java, null)
            } else {
                showToast("请先完成本节")
            }
        }
    }

    private fun studyPractice() {
        if (currentLearn?.levelId == "50" && hasQuestion == "0") {
            showToast("暂无题目，先看看其它知识点吧")
            return
        }

        // Practice opens the question screen in mode "3", while the test uses "1" and the grid's
        // "choice" item uses "2".
        if (lockState3 == "0") {
            weijiesuo()
        } else {
            readyGo(
                ObjectQuestionActivity::class.java,
                ObjectQuestionActivity.getBundleForTest(currentLearn!!, "3")
            )
        }
    }

    private fun startStudy() {
        // Only reacts while locked; unlocked study material is reached through the grid items.
        if (lockState2 == "0") {
            weijiesuo()
        }
    }

    private fun startTest() {
        // A state outside "0" to "3" does nothing.
        when (lockState1) {
            "0" -> {//未解锁
                weijiesuo()
            }

            "1" -> {
                if (currentLearn?.levelId == "50" && hasQuestion == "0") {
                    showToast("暂无题目，先看看其它知识点吧")
                    return
                }
                readyGo(
                    ObjectQuestionActivity::class.java,
                    ObjectQuestionActivity.getBundleForTest(currentLearn!!, "1")
                )
            }

            "2" -> {//已完成

                yiwancheng()
            }

            "3" -> {//已完成

                yiwancheng()
            }
        }
    }

    fun showSelectDialog(
        lawId: String, zhishiId: String, list: List<StudyFilterInfoBean.YearListDTO>
    ) {
        // Passes a mutable copy of the year list to the dialog.
        ScreenYearDialog.Builder(getSupportFragmentManager(),
            true,
            lawId,
            zhishiId,
            list.toMutableList()).create().show()
    }

    private fun pleaseTest() {
        showToast("请先进行测试")
    }

    private fun yiwancheng() {
        showToast("已完成")
    }

    private fun weijiesuo() {
        showToast("尚未解锁")
    }

    override fun onDestroy() {
        // Reset before super so that a later StudyActivity opened without a listType starts from
        // 1.
        listType = 1
        super.onDestroy()
    }

    override fun getViewModel(): Class<StudyActivityViewModel> =
        StudyActivityViewModel::class.java

    override fun onItemClick(adp: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Codes not listed below do nothing except skip the save step at the end.
        val bean: InfoBean = infoAdapter.data[position] as InfoBean
        when (bean.code) {
            "choice" -> readyGo(
                ObjectQuestionActivity::class.java,
                ObjectQuestionActivity.getBundleForTest(currentLearn!!, "2")
            )

            "memory" -> {
                readyGo(
                    InformationActivity::class.java,
                    InformationActivity.getBundle(currentLearn!!, "2")
                )
            }

            "video" -> {
                //视频列表
                if (model.hvInfoLiveData.value?.sjVideo.isNullOrEmpty()) {//暂无视频列表
                    showToast("暂无课堂视频")

                } else {
                    // Needs a non-empty sjVideo list; a missing begin value is passed as an empty
                    // string.
                    readyGo(VideoActivity::class.java,
                        VideoActivity.getBundle(model.hvInfoLiveData.value?.sjVideo!!,
                            model.hvInfoLiveData.value?.begin ?: "",
                            currentLearn!!.zhishiId,
                            currentLearn!!.zhishiName,
                            model.hvInfoLiveData.value?.sjVideoFk?.toMutableList()
                        ))
                }
            }

            "handout" -> {
                //pdf
                if (model.hvInfoLiveData.value?.handoutPdf.isNullOrEmpty()) {
                    showToast("暂无配套讲义")
                } else {
                    // Opens the handout PDF with the point's name, id and the ptjy value.
                    readyGo(DocumentActivity::class.java,
                        DocumentActivity.getBundle(
                            model.hvInfoLiveData.value?.handoutPdf!!,
                            currentLearn!!.zhishiName,
                            currentLearn!!.zhishiId,
                            model.hvInfoLiveData.value?.ptjy
                        )
                    )
                }
            }

            "recite" -> {
                //背诵
                val file_path = model.reciteLiveData.value as String?
                if (file_path.isNullOrEmpty()) {
                    showToast("暂无背诵讲义")
                } else {
                    // Reads the recitation file path from reciteLiveData and opens it in the same
                    // document screen as the handout.
                    readyGo(DocumentActivity::class.java,
                        DocumentActivity.getBundle(file_path,
                            currentLearn!!.zhishiName,
                            currentLearn!!.zhishiId,
                            model.hvInfoLiveData.value?.ptjy
                        )
                    )
                }
            }

            "mindmap" -> {
                //思维导图
                val swdt = model.hvInfoLiveData.value?.swdt
                if (swdt.isNullOrEmpty()) {
                    showToast("暂无思维导图")
                    return
                }
                // Opens the first mind map, which needs a file_url and name_key or !! throws, and
                // passes the whole list so the screen can switch between entries.
                readyGo(PDFSwitchActivity::class.java,
                    PDFSwitchActivity.getBundle(swdt!![0].file_url!!,
                        swdt[0].name_key!!,
                        currentLearn!!.zhishiId,
                        model.hvInfoLiveData.value?.swdt
                    )
                )
            }

            "notes" -> {
                val xbbj = model.hvInfoLiveData.value?.xbbj
                if (xbbj.isNullOrEmpty()) {
                    showToast("暂无笔记")
                    return
                }
                readyGo(PDFSwitchActivity::class.java,
                    PDFSwitchActivity.getBundle(xbbj!![0].file_url!!,
                        xbbj[0].name_key!!,
                        currentLearn!!.zhishiId,
                        model.hvInfoLiveData.value?.xbbj
                    )
                )
            }

            "baidu" -> {
                // The point's name is URL-encoded, so a space becomes "+", and a missing name
                // gives an empty query.
                startWebViewActivity("https://www.baidu.com/s?ie=UTF-8&wd=${URLEncoder.encode(currentLearn?.zhishiName ?: "", "UTF-8")}",
                    true)

            }

            "know" -> {
                readyGo(
                    AiAnsweringActivity::class.java,
                    AiAnsweringActivity.getBundle(currentLearn?.zhishiName).apply {
                        putString("title", "知道")
                    })
            }

            "article" -> {
                readyGo(
                    LegalProvisionActivity::class.java,
                    Bundle().apply { putString("lawId", currentLearn!!.lawId) }
                )
            }

            "mentoring" -> {
                // The loading dialog stays up until the dyData observer hides it.
                showDialogLoading()
                model.loadDyData()
            }
        }
        // Only these four codes record the point's id; this runs after the first block, so "video"
        // and "handout" are recorded even when only the no-content toast showed.
        when (bean.code) {
            "choice", "memory", "video", "handout" -> model.saveKnowledgeId(currentLearn!!.zhishiId)
        }
    }
}
