/*
 * Runs a paged multiple-choice question session. It picks one of four data sources from the launch
 * intent, asks QuestionRelatedViewModel to load questions, and builds the ViewPager2 adapter and
 * timer only when the view model's questionData emits a non-empty list. The next button, the
 * page-change callback and results from QuestionCardActivity all act on the pager's current
 * position: they switch a question into analysis or move on, and past the last page they call
 * toReport. The fields type, analysis, canSubmit and currentTime are shared by the timer listener,
 * the button labels and every report builder. initCustom may overwrite values that initIntent set.
 */
package com.example.pklibrary.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.activity.result.ActivityResult
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.example.pklibrary.R
import com.example.pklibrary.adapter.VpQuestionAdapter
import com.example.pklibrary.base.BaseActivity
import com.example.pklibrary.bean.AnswerReportRequestBean
import com.example.pklibrary.bean.HomeBean
import com.example.pklibrary.bean.OQContrallerBean
import com.example.pklibrary.bean.ObjectSubmitBean
import com.example.pklibrary.bean.Qt
import com.example.pklibrary.bean.QuestionAnswerReportBean
import com.example.pklibrary.bean.QuestionDataBean
import com.example.pklibrary.databinding.ActivityObjectQuestionBinding
import com.example.pklibrary.databinding.ToolbarQuestionBinding
import com.example.pklibrary.fragment.MainFragment
import com.example.pklibrary.statistics.HdStatisticsUtils
import com.example.pklibrary.utils.CommonSp
import com.example.pklibrary.utils.DialogUtil
import com.example.pklibrary.utils.JsonUtil
import com.example.pklibrary.utils.SharePreferencesUtil
import com.example.pklibrary.utils.TimerUtils
import com.example.pklibrary.utils.dialog.CommonDialog
import com.example.pklibrary.utils.dialog.Dialog
import com.example.pklibrary.viewmodel.QuestionRelatedViewModel
import com.squareup.moshi.Types
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class ObjectQuestionActivity : BaseActivity<ActivityObjectQuestionBinding, QuestionRelatedViewModel>() {
    /**
     * Assigned in initViewAndData, so any read before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var questionBar: ToolbarQuestionBinding
    /**
     * Only filled in analysis mode, from the JSON string in the "dataList" extra; otherwise stays
     * null.
     */
    private var dataList: ArrayList<QuestionDataBean>? = null
    /**
     * Comes from the "jsonData" extra, or is rebuilt by initCustom from the request JSON. Its
     * lawId and zhishiId drive loading and submission.
     */
    private var currentLearn: HomeBean.CurrentLearn? = null
    /**
     * Selects behaviour by value. "3" counts down from daojishi, "2" lets a question reveal its
     * answer and skips server submission, and "1" and "3" submit to the server.
     */
    private var type: String? = null
    private var adapter: VpQuestionAdapter? = null
    private var json: String? = null
    /**
     * When true, every question is shown with its answer and no timer is created.
     */
    private var analysis: Boolean = false
    /**
     * toReport blocks only when this is exactly false, so a null value taken from a custom bean
     * still allows submission.
     */
    private var canSubmit: Boolean? = null
    private var oqContrallerBean: OQContrallerBean? = null
    /**
     * Milliseconds elapsed, or for type "3" milliseconds remaining, clamped to zero or more. It
     * feeds the toolbar clock and the duration in every report.
     */
    private var currentTime = 0L
    /**
     * 5 * 60 * 1000 = 300000 ms, the countdown length for type "3".
     */
    private val daojishi = 5 * 60 * 1000L
    private var timer: TimerUtils? = null
    /**
     * The GMT zone makes Date(ms) format as a plain duration with no local offset. For example,
     * 65000 becomes "01:05". The minutes field wraps after an hour.
     */
    private val sdf: SimpleDateFormat by lazy {
        val sdf = SimpleDateFormat("mm:ss", Locale.CHINA)
        sdf.timeZone = TimeZone.getTimeZone("GMT")
        return@lazy sdf
    }
    /**
     * Same duration formatting with unit characters, used for the time spent shown in reports.
     */
    private val sdf2: SimpleDateFormat by lazy {
        val sdf2 = SimpleDateFormat("mm分ss秒", Locale.CHINA)
        sdf2.timeZone = TimeZone.getTimeZone("GMT")
        return@lazy sdf2
    }

    /**
     * The code treats the time passed by TimerUtils as elapsed milliseconds and converts it per
     * session type.
     */
    private val listener = object : TimerUtils.OnUseTimeListener {
        override fun useTime(time: Long) {
            try {
                if (type == "3") {
                    // For example, time 290000 gives 10000, shown as "00:10". Once time passes
                    // 300000 the value goes negative, the timer stops and the answers are
                    // submitted automatically.
                    currentTime = daojishi - time
                    if (currentTime < 0) {
                        timer?.stop()
                        submit2Server()
                    }
                }else{
                    currentTime = time
                }
                // Clamps so the clock shows "00:00" instead of a negative duration.
                if (currentTime < 0) {
                    currentTime = 0
                }
                val dateString = sdf.format(Date(currentTime))
                questionBar.tvTimmer.text = dateString
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    /**
     * Reapplies the title and clock visibility on every start. Analysis hides the clock and sets a
     * fixed title unless the session came from the note page type.
     */
    override fun onStart() {
        super.onStart()
        if (analysis) {
            if (!model.isFromBJB) questionBar.tvTitle.text = "答题解析"
            questionBar.tvTimmer.visibility = View.GONE
        } else {
            // Clears the title only when the custom bean supplied none, so a title set in
            // initCustom survives.
            if (oqContrallerBean?.title == null) questionBar.tvTitle.text = ""
            questionBar.tvTimmer.visibility = View.VISIBLE
        }
    }

    /**
     * Stops the timer first so it no longer calls the listener, which touches views, after
     * destruction.
     */
    override fun onDestroy() {
        timer?.stop()
        super.onDestroy()
    }

    override fun getViewModel(): Class<QuestionRelatedViewModel> = QuestionRelatedViewModel::class.java

    override fun getViewBinding(): ActivityObjectQuestionBinding = ActivityObjectQuestionBinding.inflate(layoutInflater)

    override fun initIntent(intent: Intent) {
        type = intent.getStringExtra("type")
        currentLearn = intent.getSerializableExtra("jsonData") as HomeBean.CurrentLearn?
        analysis = intent.getBooleanExtra("analysis", false)
        // Default derived from the intent. initCustom may replace it with the bean's own
        // canSubmit.
        canSubmit = !analysis
        if (analysis) {
            // The list arrives as the JSON string written by getBundleForAnalysis. A parse failure
            // is printed and leaves an empty list, which makes initViewAndData skip the analysis
            // branch.
            val dataJson = intent.getStringExtra("dataList") ?: ""
            val listType = Types.newParameterizedType(List::class.java, QuestionDataBean::class.java)
            val listAdapter = JsonUtil.moshi.adapter<List<QuestionDataBean>>(listType)
            var data: List<QuestionDataBean>? = null
            try {
                data = listAdapter.fromJson(dataJson)
            } catch (e: Exception) {
                println("################################################")
                e.printStackTrace()
                println("################################################")
            }
            dataList = ArrayList(data ?: listOf())
        }
        json = intent.getStringExtra("json")
        // A pageType of "note_type_bjb" sets isFromBJB. initCustom later turns that into analysis
        // mode, and onStart keeps the custom title.
        oqContrallerBean = intent.getSerializableExtra("oqContrallerBean") as OQContrallerBean?
        oqContrallerBean?.let {
            model.isFromBJB = it.pageType == "note_type_bjb"
        }
    }

    override fun initViewAndData() {
        questionBar = binding.aoqToolBar

        model.analysis = analysis

        // Hidden again by the questionData observer once loading finishes.
        showDialogLoading()
        // Priority is the custom bean, then the practice JSON, then the analysis list. Otherwise
        // questions load by currentLearn and type, and that last branch throws if either is null.
        if (oqContrallerBean != null) {
            initCustom(oqContrallerBean)
        } else if (!json.isNullOrEmpty()) {
            model.getDataForPractice(false, json)
        } else if (!dataList.isNullOrEmpty()) {
            model.getDataForAnalysis(analysis, dataList!!)
        } else {
            // Per-law and per-knowledge-point filter settings stored in shared preferences are
            // passed to the load.
            val mn2 = SharePreferencesUtil.getScreenMN(this, currentLearn!!.lawId, currentLearn!!.zhishiId)
            val yearZhishi2 = SharePreferencesUtil.getScreenYearZhishi(this, currentLearn!!.lawId, currentLearn!!.zhishiId)
            model.getData(type!!, currentLearn!!.zhishiId, mn2, yearZhishi2)
            model.upDataZhiShi(currentLearn!!.zhishiId, currentLearn!!.levelId, currentLearn!!.lawId)
        }
        // Set after the branches so that the currentLearn rebuilt by initCustom reaches the view
        // model as well.
        model.currentLearn = currentLearn
        val showAvatar = CommonSp.isAvatarShow()
        // The floating AI entry shows only when MainFragment.fkToken is non-empty and avatar
        // display is enabled.
        binding.dragLayout.visibility = if (TextUtils.isEmpty(MainFragment.fkToken) || !showAvatar) View.GONE else View.VISIBLE
        binding.dragLayout.setOnClickListener {
            // A press that ended a drag does not count as a click.
            if (binding.dragLayout.isDrag()) return@setOnClickListener
            HdStatisticsUtils.upDataStatistics("study", "study_ai")
            checkNoticeDialog()
        }
        // post defers until layout, so the measured height is real rather than zero when it
        // becomes the drag height.
        binding.llDragContent.post {
            val height = binding.llDragContent.height
            binding.dragLayout.setDragHeight(height)
        }
        binding.close.setOnClickListener {
            binding.llDragContent.visibility = View.GONE
        }

        val avatar = CommonSp.getAvatarInfo()
        if (!TextUtils.isEmpty(avatar)) {
            Glide.with(this).load(avatar).into(binding.tvAi as ImageView)
        }
    }

    /**
     * Parses requestJson into an AnswerReportRequestBean. On a parse failure reqBean stays null,
     * and lawId and zhishiId become empty strings.
     */
    private fun initCustom(oqContrallerBean: OQContrallerBean?) {
        val requestJson = oqContrallerBean?.requestJson ?: ""
        val moshi = JsonUtil.moshi
        val adapter = moshi.adapter(AnswerReportRequestBean::class.java)
        var reqBean: AnswerReportRequestBean? = null
        try {
            reqBean = adapter.fromJson(requestJson)
        } catch (e: Exception) {
            println("################################################")
            e.printStackTrace()
            println("################################################")
        }

        currentLearn = HomeBean.CurrentLearn()
        currentLearn!!.lawId = reqBean?.lawId ?: ""
        currentLearn?.zhishiId = reqBean?.zhshiId ?: ""
        // Custom sessions always use type "2" behaviour, so they never submit to the server.
        type = "2"
        oqContrallerBean?.title?.let { questionBar.tvTitle.text = it }
        // Overwrites the analysis flag read from the intent. canSubmit is then replaced by the
        // bean's value rather than derived from this flag.
        analysis = model.isFromBJB
        model.analysis = analysis
        canSubmit = oqContrallerBean?.canSubmit
        if (oqContrallerBean?.showDelete == true) {
            questionBar.ivDelete.visibility = View.VISIBLE
        } else {
            questionBar.ivDelete.visibility = View.GONE
        }

        if (oqContrallerBean?.showCollect == true) {
            questionBar.ivCollect.visibility = View.VISIBLE
        } else {
            questionBar.ivCollect.visibility = View.GONE
        }

        // initializeView recomputes this visibility later and also hides the menu in analysis
        // mode.
        if (oqContrallerBean?.pageType == "ctb") {//从错题本过来的
            questionBar.ivMenu.visibility = View.VISIBLE
        } else {
            questionBar.ivMenu.visibility = View.GONE
        }
        // Safe to assert, because initViewAndData only calls this after checking the bean is
        // non-null.
        model.getCustomData(oqContrallerBean!!)
    }

    /**
     * Runs on every non-empty questionData emission, creating a new adapter and, outside analysis,
     * a new started timer.
     */
    private fun initializeView(list: List<QuestionDataBean>) {
        binding.questionSize.text = "/${list.size}"
        // The question-card menu appears for type "3" or the "ctb" page type, but never in
        // analysis mode.
        val showMenu = (type == "3" || oqContrallerBean?.pageType == "ctb") && !analysis
        if (showMenu) {
            questionBar.ivMenu.visibility = View.VISIBLE
        } else {
            questionBar.ivMenu.visibility = View.GONE
        }
        adapter = VpQuestionAdapter(list.size, this)
        binding.aoqVp.adapter = adapter
        if (!analysis) {//答题解析时不需要计时
            timer = TimerUtils(mainLooper)
            timer?.setOnUseTimerListener(listener)
            timer?.start()
        }
    }

    override fun initModel() {
        // An empty or null list shows the empty page instead of building the pager.
        model.questionData.observe(this, {
            hideDialogLoading()
            if (it.isNullOrEmpty()) {
                showEmptyPager("暂无题目，先看看其它知识点吧")
                return@observe
            }
            // Questions loaded from the collection-list endpoint are all marked collected, so
            // their collect icon shows filled.
            if ("api/doufa/aiUserCollectionsQt/list" == oqContrallerBean?.url) {
                it.forEach { questionDataBean ->
                    questionDataBean.isCollect = "1"
                }
            }
            initializeView(it)
        })
        // If the deleted question was the only one, the activity closes. Otherwise the view model
        // list is trimmed first, then the adapter at the same index, and then the total count is
        // refreshed.
        model.deleteResult.observe(this, {
            hideDialogLoading()
            showToast(it)
            val data = model.questionData.value
            if (data != null && data.size == 1) {
                finish()
            } else {
                //更新题目数据
                model.deleteQuestionFromList(binding.aoqVp.currentItem)
                //更新vp
                adapter?.deleteItem(binding.aoqVp.currentItem)
                binding.questionSize.text = "/${adapter?.itemCount ?: 0}"
            }
        })
        // Applies the new state to whichever page is current when the result arrives.
        model.collectAddResult.observe(this, {
            hideDialogLoading()
            showToast(it ?: "")
            notifyCollectState(binding.aoqVp.currentItem, true)
        })
        model.collectCancelResult.observe(this, {
            hideDialogLoading()
            showToast(it ?: "")
            notifyCollectState(binding.aoqVp.currentItem, false)
        })
        // An empty id means the submission failed. A non-empty id opens the answer report for that
        // id.
        model.reportId.observe(this, {
            hideDialogLoading()
            if (it.isNullOrEmpty()) {
                showToast("提交失败，请稍候重试。")
            } else {
                // GMT formatting of the current instant, matching the other report builders.
                val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
                sdf.timeZone = TimeZone.getTimeZone("GMT")
                val endTime = sdf.format(Date(System.currentTimeMillis()))
                //跳转到答题报告界面
                val bean = QuestionAnswerReportBean(
                    type,
                    it,
                    false,
                    currentLearn,
                    0,
                    0,
                    0,
                    sdf2.format(Date(if (type == "3") daojishi - currentTime else currentTime)),
                    endTime,
                    model.getReportBean()
                )
                // For type "3" the duration is time used, daojishi - currentTime. For example,
                // 60000 ms remaining gives 240000, shown as 04 minutes 00 seconds.
                readyGo(AnswerReportActivity::class.java, AnswerReportActivity.getBundle(bean), true)
            }
        })
    }

    /**
     * Updates the stored flag in the view model before changing the toolbar icon.
     */
    private fun notifyCollectState(position: Int, isCollect: Boolean) {
        if (isCollect) {
            model.changeQuestionCollectState(position, true)
        } else {
            model.changeQuestionCollectState(position, false)
        }
        setCollectState(isCollect)
    }

    private fun setCollectState(isCollect: Boolean) {
        questionBar.ivCollect.setImageResource(
            if (isCollect) R.mipmap.icon_question_collect else R.mipmap.icon_question_un_collect
        )
    }

    /**
     * True when the whole session is in analysis, or when this question alone was switched to
     * analysis.
     */
    fun isCurrentAnalysis(position: Int): Boolean {
        return analysis || model.isAnalysis(position)
    }

    override fun initClick() {
        // Every page change refreshes the header and the next-button label through
        // VpChangeCallback.
        binding.aoqVp.registerOnPageChangeCallback(VpChangeCallback())
        questionBar.ivBack.setOnClickListener {
            onBackPressed()
        }
        // The card screen receives the report beans and answers through onActivityResult.
        questionBar.ivMenu.setOnClickListener {
            readyGo(
                QuestionCardActivity::class.java, QuestionCardActivity.getBundle(model.getReportBean())
            )
        }
        binding.aoqNext.setOnClickListener {
            toNextPager()
        }
        // The view model picks add or cancel from the current question's state, and the matching
        // result observer hides the dialog.
        questionBar.ivCollect.setOnClickListener {
            showDialogLoading()
            model.changeCollectState(binding.aoqVp.currentItem)
        }
        questionBar.ivDelete.setOnClickListener {
            showDialogLoading()
            // The loading dialog is already showing. Cancel hides it, while confirm leaves it up
            // until deleteResult arrives.
            DialogUtil.show2ButtonDialog(this, "提示\n" +
                    "确定将本题移出错题本吗？", "", "", object : DialogUtil.DialogClickListener {
                override fun confirm() {
                    model.deleteQuestion(binding.aoqVp.currentItem)
                }

                override fun cancel() {
                    hideDialogLoading()
                }
            })
        }
    }

    override fun onActivityResult(result: ActivityResult) {
        // Result codes are handled as follows. SUBMIT goes to the report. CHANGE_POSITION jumps to
        // the returned position, ignoring -1 or a missing value. 1003 clears analysis, returns to
        // the first question and restarts the timer.
        if (result.resultCode == QuestionCardActivity.SUBMIT) {
            toReport()
        } else if (result.resultCode == QuestionCardActivity.CHANGE_POSITION) {
            val pos = result.data?.getIntExtra("position", -1) ?: -1
            if (pos > -1) {
                binding.aoqVp.currentItem = pos
            }
        } else if (result.resultCode == 1003) {
            // The analysis flag is cleared before moving to page 0, so the page callback computes
            // labels for answering mode.
            analysis = false
            model.cleanAnalysis()
            binding?.aoqVp?.currentItem = 0
            // The timer is null if the session began in analysis mode, so in that case nothing
            // restarts.
            timer?.reStart()
        }
    }

    /**
     * With 10 questions, an analysed page 9 goes to toReport. An unanswered type "2" page first
     * reveals its answer and a second tap moves on. Other types step to position + 1, and reaching
     * 10 calls toReport.
     */
    private fun toNextPager() {
        var position = binding.aoqVp.currentItem
        if (isCurrentAnalysis(position)) {
            if (position == adapter!!.itemCount - 1) {
                toReport()
            } else {
                binding.aoqVp.currentItem = binding.aoqVp.currentItem + 1
            }
        } else {
            //类型2可以直接显示答案
            if (type == "2" && !model.isAnalysis(position)) {
                model.setAnalysis(position)
                // The label is set by hand here because onPageSelected only runs when the page
                // actually changes.
                binding.aoqNext.text = if (position == adapter!!.itemCount - 1) "最后一题" else "下一题"
            } else {
                position += 1
                if (position == adapter!!.itemCount) {
                    toReport()
                } else {
                    binding.aoqVp.currentItem = position
                }
            }
        }
    }

    /**
     * A canSubmit of exactly false stops here with a toast. Type "2" opens
     * InformationResultActivity directly with the time used, getMasterSize and pass(). Other types
     * confirm first.
     */
    private fun toReport() {

        if (canSubmit == false) {
            showToast("已经最后一题")
            return
        }
        //类型2不用提交，直接跳转到结果界面
        if (TextUtils.equals(type, "2")) {
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
            sdf.timeZone = TimeZone.getTimeZone("GMT")
            val endTime = sdf.format(Date(System.currentTimeMillis()))
            val bean = QuestionAnswerReportBean(
                type,
                null,
                false,
                currentLearn,
                0,
                0,
                0,
                sdf2.format(Date(currentTime)),
                endTime,
                model.getReportBean()
            )
            val useTime = sdf2.format(Date(currentTime))
            readyGo(InformationResultActivity::class.java, InformationResultActivity.getBundle(bean, "1", useTime, model.getMasterSize(), model.pass()), true)
        } else {
            // Any report entry with an empty userAnswer marks the session unfinished, which
            // switches the confirmation message.
            var allFinish = true
            model.getReportBean().forEach {
                if (it.userAnswer.size == 0) allFinish = false
            }
            val msg = if (allFinish) "是否提交答案？" else "您还有题目未做完\n确定要提交吗？"
            DialogUtil.show2ButtonDialog(
                context, msg, "取消", "提交",
                object : DialogUtil.DialogClickListener {
                    // Types "1" and "3" submit to the server. Any other type goes straight to the
                    // local report.
                    override fun confirm() {
                        when (type) {
                            "1", "3" -> {
                                submit2Server()//提交到服务器
                            }
                            else -> {
                                just2Report()
                            }
                        }
                    }

                    override fun cancel() {
                    }
                }
            )
        }

    }

    /**
     * Builds a report with a null report id, since nothing was submitted, and runs on the UI
     * thread.
     */
    private fun just2Report() {
        this@ObjectQuestionActivity.runOnUiThread {
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
            sdf.timeZone = TimeZone.getTimeZone("GMT")
            val endTime = sdf.format(Date(System.currentTimeMillis()))
            val bean = QuestionAnswerReportBean(
                type,
                null,
                false,
                currentLearn,
                0,
                0,
                0,
                sdf2.format(Date(currentTime)),
                endTime,
                model.getReportBean()
            )
            readyGo(AnswerReportActivity::class.java, AnswerReportActivity.getBundle(bean), true)
        }
    }

    /**
     * Synchronized on the activity, because both the countdown listener and the submit dialog call
     * it. The report id comes back through the reportId observer.
     */
    @Synchronized
    private fun submit2Server() {
        showDialogLoading()
        val qts = ArrayList<Qt>()
        val reportBeans = model.getReportBean()
        reportBeans.forEach {
            // isRight true gives "1", false gives "0", and null gives an empty string, followed by
            // the question id, xzms, the answer string and ztType.
            val submitBean = Qt(
                if (it.isRight() == true) "1" else if (it.isRight() == false) "0" else "",
                it.id, it.xzms, it.getAnswerStr(), it.ztType
            )
            qts.add(submitBean)
        }
        // Missing ids or type are sent as empty strings.
        val bean = ObjectSubmitBean(currentLearn?.lawId ?: "", qts, type ?: "", currentLearn?.zhishiId ?: "")
        model.submit2Server(bean)
    }

    /**
     * On each selection it refreshes the type label, year and volume, collect icon, and 1-based
     * position. It then picks the button label: type "2" shows the reveal label until that
     * question is analysed. The last page shows submit, or the last-question label when canSubmit
     * is exactly false.
     */
    inner class VpChangeCallback : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            val questionBean = model.getQuestionBean(position)
            setQuestionType(questionBean?.xzms)
            binding.questionYear.text = "${questionBean?.year}卷${questionBean?.volumeIdStr}"
            setCollectState(questionBean?.isCollect == "1")
            binding.questionPosition.let { it?.text = (position + 1).toString() }
            binding.aoqNext.let {
                it?.text =
                    if (type == "2") {
                        if (isCurrentAnalysis(position)) {
                            if (position == adapter!!.itemCount - 1) {
                                if (canSubmit == false) "最后一题" else "提交"
                            } else "下一题"
                        } else "显示答案"
                    } else {
                        if (position == adapter!!.itemCount - 1)
                            if (canSubmit == false) "最后一题" else "提交"
                        else "下一题"
                    }
            }
        }
    }

    /**
     * xzms "1", "2" and "3" map to labels; any other value, including null, leaves the text empty.
     */
    private fun setQuestionType(xzms: String?) {
        val s = when (xzms) {
            "1" -> "单选"
            "2" -> "多选"
            "3" -> "不定项"
            else -> ""
        }
        binding.questionType.text = s
    }

    /**
     * Steps like toNextPager but never calls toReport, so on the last question it stays put. A
     * type "2" reveal always sets the next-question label, even on the last page.
     */
    fun isSubmitText() {
        var position = binding.aoqVp.currentItem
        if (isCurrentAnalysis(position)) {
            if (position == adapter!!.itemCount - 1) {
                return
            }
            binding.aoqVp.currentItem = binding.aoqVp.currentItem + 1
        } else {
            //类型2可以直接显示答案
            if (type == "2" && !model.isAnalysis(position)) {
                model.setAnalysis(position)
                binding.aoqNext.text = "下一题"
            } else {
                position += 1
                if (position != adapter!!.itemCount) {
                    binding.aoqVp.currentItem = position
                }
            }
        }

    }

    /**
     * While the first-open flag is set, the notice dialog shows first. Only confirm clears the
     * flag, so cancelling shows the notice again next time.
     */
    private fun checkNoticeDialog() {
        if (CommonSp.isAIFirstOpen()) {
            CommonDialog.showCommonDialog(
                this,
                object : CommonDialog.CommonDialogListener {
                    override fun confirmClick(dialog: Dialog) {
                        CommonSp.setAIFirstOpen(false)
                        dialog.dismissAllowingStateLoss()
                        gotoAIWeb()
                    }

                    override fun cancelClick(dialog: Dialog) {
                        dialog.dismissAllowingStateLoss()
                    }
                }, "",
                resources.getString(R.string.ai_notice)
            )
        } else {
            gotoAIWeb()
        }
    }

    /**
     * Builds the AI page URL from MainFragment.fkToken, with optional avatar and background
     * parameters. When a question is current, its ztType and id are appended.
     */
    private fun gotoAIWeb() {
        val bundle = Bundle()
        var url = "https://quiz.example/site/pk/aiQuest.html?type=ANDROID&info=" + MainFragment.fkToken
        val avatar = CommonSp.getAvatarInfo()
        if (!TextUtils.isEmpty(avatar)) {
            url += "&avatar=$avatar"
        }
        val avatarBg = CommonSp.getAvatarBg()
        if (!TextUtils.isEmpty(avatarBg)) {
            url += "&path=$avatarBg"
        }
        val bean = model.getQuestionBean(binding.aoqVp.currentItem)
        bundle.putString("url", if (bean != null) "$url&ztType=" + bean.ztType + "&questionId=" + bean.id else url)
        readyGo(WebViewAIActivity::class.java, bundle)
        // Applied right after starting the activity so it slides in from the bottom.
        overridePendingTransition(R.anim.bottom_in, R.anim.no_anim)
    }

    /**
     * Each builder sets the extras that initIntent reads and selects one branch of
     * initViewAndData.
     */
    companion object {
        /**
         * Only jsonData and type are set, which leads to the last branch, loading by
         * currentLearn's ids.
         */
        fun getBundleForTest(currentLearn: HomeBean.CurrentLearn, type: String): Bundle {
            val bundle = Bundle()
            bundle.putSerializable("jsonData", currentLearn)
            bundle.putString("type", type)
            return bundle
        }

        /**
         * 答题解析
         *
         */
        fun getBundleForAnalysis(
            currentLearn: HomeBean.CurrentLearn?, dataList: List<QuestionDataBean>
        ): Bundle {
            // Sets analysis to true and stores the list as a JSON string, which initIntent parses
            // back with the same adapter type.
            val bundle = Bundle()
            bundle.putSerializable("jsonData", currentLearn)
            bundle.putBoolean("analysis", true)
            val listType =
                Types.newParameterizedType(List::class.java, QuestionDataBean::class.java)
            val adapter = JsonUtil.moshi.adapter<List<QuestionDataBean>>(listType)
            bundle.putString("dataList", JsonUtil.toJson(adapter, dataList, ""))
            return bundle
        }

        /**
         * Sets only the practice JSON, which initViewAndData passes to getDataForPractice.
         */
        fun getBundle(json: String): Bundle {
            val bundle = Bundle()
            bundle.putString("json", json)
            return bundle
        }

        /**
         * Custom sessions take first priority in initViewAndData and go through initCustom.
         */
        fun getCustomBundle(oqContrallerBean: OQContrallerBean): Bundle {
            val bundle = Bundle()
            bundle.putSerializable("oqContrallerBean", oqContrallerBean)
            return bundle
        }
    }
}
