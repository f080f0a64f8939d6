/*
 * Builds an answer report screen for a finished set of questions, then records the result and
 * routes the user to the next learning step. The report arrives as a serialized
 * QuestionAnswerReportBean. Without a reportId, its own question list is used at once; with one,
 * the view model fetches the list and the reportQuestionList observer finishes the setup. initView
 * then groups the questions into per-type card grids, tallies the counts, scores the attempt and
 * decides pass, sends the study record and per-question results, and sets up buttons. The
 * reportNext click handler and the lockNextZhishi observer read that pass state and the bean's
 * currentLearn to choose between studying again, unlocking or moving on.
 */
package com.example.pklibrary.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.pklibrary.PkApplication
import com.example.pklibrary.R
import com.example.pklibrary.adapter.CardAdapter
import com.example.pklibrary.base.BaseActivity
import com.example.pklibrary.bean.AnswerReportRequestBean
import com.example.pklibrary.bean.BaseErrorBean
import com.example.pklibrary.bean.HomeBean
import com.example.pklibrary.bean.QtListBean
import com.example.pklibrary.bean.QuestionAnswerReportBean
import com.example.pklibrary.bean.QuestionDataBean
import com.example.pklibrary.bean.SubmitQuestionBean
import com.example.pklibrary.databinding.ActivityAnswerReportBinding
import com.example.pklibrary.interfac.OnItemClickListener
import com.example.pklibrary.utils.DialogUtil
import com.example.pklibrary.utils.JsonUtil
import com.example.pklibrary.utils.SharePreferencesUtil
import com.example.pklibrary.utils.SnackBarUtils
import com.example.pklibrary.utils.VipUtils
import com.example.pklibrary.viewmodel.AnswerReportActivityViewModel
import com.squareup.moshi.JsonAdapter
import android.widget.TextView

/**
 * Report state lives in the mutable reportBean: its counters, qtList and currentLearn.zhishiId are
 * all written during the screen's life, and pass is set in initView and read later by the
 * reportNext click handler.
 */
class AnswerReportActivity : BaseActivity<ActivityAnswerReportBinding, AnswerReportActivityViewModel>() {
    var reportBean: QuestionAnswerReportBean? = null

    private var multipleAdapter: CardAdapter? = null
    private var indefiniteAdapter: CardAdapter? = null
    private var judgeAdapter: CardAdapter? = null

    /**
     * Stays false until initView has computed it, so a reportNext click before the data loads
     * follows the not-passed branches.
     */
    private var pass: Boolean = false//是否通过测试

    private fun getQuestionList(): List<QuestionDataBean>? {
        return reportBean?.qtList
    }

    override fun getViewBinding(): ActivityAnswerReportBinding = ActivityAnswerReportBinding.inflate(layoutInflater)

    override fun initIntent(intent: Intent) {
        // The key must match the one written by getBundle in the companion object.
        reportBean = intent.getSerializableExtra("reportBean") as QuestionAnswerReportBean?
    }

    override fun getViewModel(): Class<AnswerReportActivityViewModel> = AnswerReportActivityViewModel::class.java

    override fun initViewAndData() {
        setTitle("答题报告")
        if (reportBean == null) {
            showEmptyPager("数据异常")
            return
        }
        // An empty or null reportId means the answers were just made on the device, so the local
        // qtList is shown directly instead of fetching a stored report.
        if (reportBean?.reportId.isNullOrEmpty()) {
            //说明是做完题 直接展示练习结果
            if (getQuestionList().isNullOrEmpty()) {
                showEmptyPager("暂无题目信息。")
                return
            }
            // Each stored answer string is split into userAnswer items; dropLastWhile removes
            // empty trailing pieces, so "A,B," gives ["A","B"], while an empty xzAnswer gives [""]
            // reduced to nothing.
            reportBean?.qtList?.let {
                it.forEach { bean ->
                    bean.xzAnswer.split(",").dropLastWhile { it.isEmpty() }.forEach { answer ->
                        bean.userAnswer.add(answer)
                    }
                }
            }
            initView()
            return
        }
        showDialogLoading()
        // The reportId was checked non-empty above, so the loading dialog stays until
        // reportQuestionList emits in initModel.
        model.getReportData(reportBean!!.reportId!!)
    }

    //type 3 展示重新练习按钮
    private fun initView() {
        val currentLearn = reportBean!!.currentLearn
        // Only type "3" reports that are not opened as a stored report get the redo button, which
        // restarts the same knowledge point and returns result code 1001 before closing.
        if (reportBean!!.type == "3") {
            if (reportBean != null && !reportBean!!.isReport) {
                setToolBarRightTv("重新练习", "#217ff3") {
                    readyGo(ObjectQuestionActivity::class.java, ObjectQuestionActivity.getBundleForTest(reportBean!!.currentLearn!!, reportBean!!.type!!))
                    setResult(1001)
                    finish()
                }
            }
        }
        binding!!.reportPointName.text = currentLearn?.zhishiName   //知识点名字

        //获取下一知识点id，为空时显示目录
        if (reportBean?.currentLearn?.nextZhishiId.isNullOrEmpty()) {
            // With no next knowledge point, the button is relabeled for the directory, matching
            // toNextZhiShi, which opens KnowledgeLawActivity in that case.
            binding!!.reportNext.text = "法目录"
        }
        if (reportBean != null && !reportBean!!.isReport) {
            binding!!.reportNext.visibility = View.VISIBLE
            binding!!.reportAnalyzeAll.setBackgroundResource(R.drawable.bg_f5f5f5_radio_20)  //背景
            binding!!.reportAnalyzeAll.setTextColor(Color.parseColor("#666666"))
        }

        //时间相关
        binding!!.reportSubmitTime.text = " 提交时间：${reportBean!!.createDate}"
        // The next step, initAdapterData, must run before the score line because it is what
        // increments rightNum, errorNum and noAnswerNum from each question's isRight result.
        binding!!.reportSubmitUseTime.text = if (reportBean!!.answerTime.isNullOrEmpty()) "" else "用时：${reportBean!!.answerTime}"
        //列表相关
        initAdapterData(getQuestionList()!!)

        //小分
        binding!!.reportScoreTotal.text = ((reportBean!!.rightNum.toFloat() / reportBean!!.qtList!!.size) * 100).toInt().toString()
        //答题结果
        binding!!.reportRound1Text.text = "${reportBean!!.rightNum}"
        binding!!.reportRound2Text.text = "${reportBean!!.errorNum}"
        binding!!.reportRound3Text.text = "${reportBean!!.noAnswerNum}"

        //通过所需的正确率，试玩模式需全部答对，默认100
        val currentRatio = if (PkApplication.isFreeMode) {
            100F
        } else {
            SharePreferencesUtil.getUserInfoBean(this)?.tgZql?.toFloat() ?: 100F
        }

        //是否通过
        pass = reportBean!!.rightNum >= reportBean!!.qtList!!.size * (currentRatio / 100f)

        // For types "1" and "2" a failed attempt turns the next button into a study button, and
        // the click handler sends those users to StudyKindActivity.
        if (reportBean!!.type == "2" || reportBean!!.type == "1") {
            if (!pass) {  //如果没有通过，按钮由下一知识点 变为 开始学习
                binding!!.reportNext.text = "开始学习"
            }
        }

        //弹窗提示
        if (pass) {
            // Type "2" gets no snackbar either way, and stored reports never show one.
            if (reportBean!!.type != "2" && reportBean != null && !reportBean!!.isReport) {
                SnackBarUtils.showExamResult(binding!!.root, "恭喜您通过测试,进入下一节学习吧~", true)
            }
        } else if (reportBean!!.type != "2" && reportBean != null && !reportBean!!.isReport) {
            SnackBarUtils.showExamResult(binding!!.root, "很遗憾您未能通过测试，请学习本知识点~", false)
        }

        // Type "1" live tests replace the normal report body with a single completion message;
        // every other case shows the normal body.
        if (reportBean!!.type == "1" && reportBean != null && !reportBean!!.isReport) {
            binding!!.aarReportParent.visibility = View.GONE
            binding!!.aarReportTestParent.visibility = View.VISIBLE
            binding!!.aarReportTestParent.text = if (pass) "测试完成\n恭喜您成功通关，进入下一节学习吧~" else "测试完成\n可惜您通关失败，请继续努力练习吧~"
        } else {
            binding!!.aarReportParent.visibility = View.VISIBLE
            binding!!.aarReportTestParent.visibility = View.GONE
        }
        //提交结果到服务器
        currentLearn ?: return   // questions opened as a list have no knowledge point to send
        // Type "2" is always recorded as passed ("1") whatever the score; other types record "1"
        // only when pass is true.
        currentLearn.passed = (if (reportBean!!.type == "2" || pass) "1" else "0")
        // zhishiId and passed each fill two constructor slots; the mode field is "2" in free mode
        // and "1" otherwise.
        val recordBean = AnswerReportRequestBean(currentLearn.lawId, reportBean!!.type!!,
                currentLearn.zhishiId, currentLearn.zhishiId, currentLearn.levelId,
                currentLearn.passed, currentLearn.passed,
                if (PkApplication.isFreeMode) "2" else "1",
                PkApplication.currentTemplateId ?: "", StudyActivity.listType.toString()
        )
        val adapter: JsonAdapter<AnswerReportRequestBean> = JsonUtil.moshi.adapter(AnswerReportRequestBean::class.java)
        val json = JsonUtil.toJson(adapter, recordBean, "")
        // The same JSON goes to recordAddNew every time, but submitResultNew is only called
        // outside free mode.
        model.recordAddNew(json)
        if (!PkApplication.isFreeMode) {
            model.submitResultNew(currentLearn.levelId, json)
        }

        //错题上传接口
        submitErrorQuestion(currentLearn)
    }

    /**
     * 处理错题
     */
    private fun submitErrorQuestion(currentLearn: HomeBean.CurrentLearn) {
        // Every question in qtList becomes one QtListBean, not only the wrong ones, and the
        // request is sent only when at least one was built.
        val qtListBeans = ArrayList<QtListBean>()
        reportBean?.qtList?.let {
            it.forEach { question ->
                var answerString = ""
                val sb = StringBuilder(answerString)
                // Rejoins the split answer without empty trailing pieces, so "A,B," is sent as
                // "A,B".
                question.xzAnswer.split(",").dropLastWhile { it.isEmpty() }.forEach {
                    if (sb.isNotEmpty()) {
                        sb.append(",")
                    }
                    sb.append(it)
                }
                // isRight is three-valued here: true maps to "1", false to "0", and null
                // (unanswered) to an empty string.
                val result: String = if (question.isRight() == true) {
                    "1"
                } else if (question.isRight() == false) {
                    "0"
                } else {
                    ""
                }

                qtListBeans.add(QtListBean(question.ztType, question.id, question.xzms, sb.toString(), result))
            }
        }
        if (qtListBeans.isNotEmpty()) {
            model.submitErrorQuestion(SubmitQuestionBean(currentLearn.lawId, currentLearn.zhishiId, qtListBeans))
        }

    }

    override fun initModel() {
        // A Boolean from the forced-unlock request; null is passed through and handled as a
        // failure.
        model.lockNextZhishi.observe(this) {
            lockNextZhishishi(it)
        }
        model.reportQuestionList.observe(this) {
            hideDialogLoading()
            // A null or empty list shows an error page whose retry action repeats the same fetch
            // with the loading dialog.
            if (it.isNullOrEmpty()) {
                showEmptyPager("获取报告失败，请稍候重试。") {
                    showDialogLoading()
                    model.getReportData(reportBean!!.reportId!!)
                }
            } else {
                // Fetched answers go through the same split into userAnswer as local answers
                // before the list replaces qtList and initView runs.
                it.forEach { bean ->
                    bean.xzAnswer.split(",").dropLastWhile { it.isEmpty() }.forEach { answer ->
                        bean.userAnswer.add(answer)
                    }
                }
                reportBean!!.qtList = it
                initView()
            }
        }
    }

    private fun lockNextZhishishi(it: Boolean?) {
        when (it) {
            true -> {
                // Forced unlock success is recorded as a pass ("1") and sent to both endpoints,
                // then navigation proceeds as if the test had been passed.
                val currentLearn = reportBean!!.currentLearn!!
                currentLearn.passed = "1"
                val recordBean = AnswerReportRequestBean(currentLearn.lawId, reportBean!!.type!!,
                        currentLearn.zhishiId, currentLearn.zhishiId, currentLearn.levelId,
                        currentLearn.passed, currentLearn.passed,
                        if (PkApplication.isFreeMode) "2" else "1",
                        PkApplication.currentTemplateId ?: "", StudyActivity.listType.toString()
                )
                val adapter: JsonAdapter<AnswerReportRequestBean> = JsonUtil.moshi.adapter(AnswerReportRequestBean::class.java)
                val json = JsonUtil.toJson(adapter, recordBean, "")
                model.recordAddNew(json)
                model.submitResultNew(currentLearn.levelId, json)
                toNextZhiShi()
            }
            false -> {
                // false means the server refused because no forced unlocks remain.
                showToast("强制解锁次数已用完，无法解锁下一知识点~")
            }
            else -> {
                showToast("解锁失败")
            }
        }
    }

    override fun initClick() {
        binding!!.reportAnalyzeError.setOnClickListener {
            // errorQuestionList is filled only by initAdapterData, so it is empty until the report
            // has been built.
            if (model.errorQuestionList.size == 0) {
                showToast("没有错题")
            } else {
                toQuestionActivity(model.errorQuestionList)
            }
        }

        binding!!.reportAnalyzeAll.setOnClickListener {
            toQuestionActivity(reportBean!!.qtList!!)
        }

        binding!!.reportNext.setOnClickListener {
            // Checks run in order: failed type "1"/"2" goes to study; a non-free next point
            // without any user permission offers the VIP check; a failed type "3" outside free
            // mode with a non-clickable next point goes to forced unlock; anything else moves on.
            if (reportBean!!.type == "2" || reportBean!!.type == "1") {
                if (!pass) {  //测试不通过时跳转到学习页面
                    readyGo(StudyKindActivity::class.java, StudyKindActivity.getBundle(reportBean!!.currentLearn!!))
                    finish()
                    return@setOnClickListener
                }
            }


            //下一知识点不是免费的 并且用户没有权限
            if (reportBean?.currentLearn?.nextZhishiFree == "0" && SharePreferencesUtil.getUserPermissions(context).isEmpty()) { //用户没有权限
                DialogUtil.show2ButtonDialog(context, "下一知识点不在免费体验范围~", null, null, object : DialogUtil.DialogClickListener {
                    override fun confirm() {
                        VipUtils.checkPermission(context, reportBean?.currentLearn?.lawId ?: "", "SOURCE_STUDY")
                    }

                    override fun cancel() {
                    }
                })
                return@setOnClickListener
            }
            //强制解锁  下一知识点不可直接进入，当前状态非试玩模式，非pass，type为3
            if (reportBean?.currentLearn?.nextZhishiClick != "1" && !PkApplication.isFreeMode
                    && !pass && reportBean?.type == "3") {
                // An isfinish of "1" blocks forced unlock entirely; otherwise a dialog is offered
                // only while the locally stored unlock count is above zero, and the result returns
                // through lockNextZhishi.
                if (reportBean?.currentLearn?.isfinish == "1") {
                    showToast("下个知识点未完成无法进入")
                } else {
                    if (SharePreferencesUtil.getUnLockCount(context) > 0) {
                        DialogUtil.show2ButtonDialog(context, "是否强制解锁下一知识点~", null, null, object : DialogUtil.DialogClickListener {
                            override fun confirm() {
                                model.lockNextZhishi()
                            }

                            override fun cancel() {
                            }

                        })
                    } else {
                        showToast("解锁次数用完。")
                    }
                }
                return@setOnClickListener
            } else {
                //其余的情况直接进入下一知识点
                toNextZhiShi()
            }
        }
    }

    private fun toNextZhiShi() {
        // Advancing overwrites currentLearn.zhishiId with nextZhishiId in the shared bean before
        // passing it to StudyActivity.
        if (reportBean?.currentLearn?.nextZhishiId.isNullOrEmpty()) {
            readyGo(KnowledgeLawActivity::class.java, null, true)
        } else {
            //传参
            reportBean!!.currentLearn!!.zhishiId = reportBean!!.currentLearn!!.nextZhishiId!!
            readyGo(StudyActivity::class.java, StudyActivity.getBundle(reportBean!!.currentLearn!!), true)
        }
    }


    //跳转到题目解析界面
    private fun toQuestionActivity(data: List<QuestionDataBean>) {
        readyGo(ObjectQuestionActivity::class.java, ObjectQuestionActivity.getBundleForAnalysis(reportBean!!.currentLearn, data))
    }

    private var radioAdapter: CardAdapter? = null //单选
    /**
     * Each question gets its list index as serialNumber and is routed by xzms into one of four
     * grids, each created lazily on first use.
     */
    private fun initAdapterData(beanList: List<QuestionDataBean>) {
        beanList.forEachIndexed { index, bean ->
            bean.serialNumber = index
            // Sections keep the order single, multiple, indefinite, judge: a new section's insert
            // index counts the earlier-type sections that already exist, so if only single exists,
            // judge goes in at index 1.
            val adapter = when (bean.xzms) {
                "1" -> {
                    if (radioAdapter == null) {
                        radioAdapter = CardAdapter()
                        binding!!.reportQuestionParent.addView(createParentRv(radioAdapter!!, "单选题"), 0)
                    }
                    radioAdapter
                }
                "2" -> {
                    if (multipleAdapter == null) {
                        multipleAdapter = CardAdapter()
                        val index = if (radioAdapter == null) 0 else 1
                        binding!!.reportQuestionParent.addView(createParentRv(multipleAdapter!!, "多选题"), index)
                    }

                    multipleAdapter
                }
                "3" -> {
                    if (indefiniteAdapter == null) {
                        indefiniteAdapter = CardAdapter()
                        val init = if (radioAdapter == null) 0 else 1
                        val index = if (multipleAdapter == null) init else init + 1
                        binding!!.reportQuestionParent.addView(createParentRv(indefiniteAdapter!!, "不定项选择题"), index)
                    }
                    indefiniteAdapter
                }
                "4" -> {
                    if (judgeAdapter == null) {
                        judgeAdapter = CardAdapter()
                        val init = if (radioAdapter == null) 0 else 1
                        val init2 = if (multipleAdapter == null) init else init + 1
                        val index = if (indefiniteAdapter == null) init2 else init2 + 1
                        binding!!.reportQuestionParent.addView(createParentRv(judgeAdapter!!, "判断题"), index)
                    }
                    judgeAdapter
                }
                else -> {
                    null
                }
            }
            // An unknown xzms yields no adapter: the error is logged and toasted, the question is
            // still counted below, but it gets no card.
            adapter ?: Exception("The question type is error, Please contact customer service.").printStackTrace()
            adapter ?: showToast("The question type is error, Please contact customer service.")

            // Wrong answers are also collected into errorQuestionList for the wrong-answer
            // analysis button.
            when (bean.isRight()) {
                true -> {
                    reportBean!!.rightNum++
                }
                false -> {//错误
                    reportBean!!.errorNum++
                    model.errorQuestionList.add(bean)
                }
                else -> {
                    reportBean!!.noAnswerNum++
                }
            }
            adapter?.addItem(bean)
        }

        // The one shared listener opens the analysis screen for only the tapped question.
        radioAdapter?.setOnItemClick(listener)
        multipleAdapter?.setOnItemClick(listener)
        indefiniteAdapter?.setOnItemClick(listener)
        judgeAdapter?.setOnItemClick(listener)
    }


    private val listener = object : OnItemClickListener<QuestionDataBean> {
        override fun itemCLick(view: View?, position: Int?, data: QuestionDataBean) {
            toQuestionActivity(listOf(data!!))
        }
    }

    private fun createParentRv(adapter: CardAdapter, title: String): View {
        val view = layoutInflater.inflate(R.layout.item_question_card_recycler, binding!!.reportQuestionParent, false)
        view.findViewById<TextView>(R.id.title).text = title
        val rv = view.findViewById<RecyclerView>(R.id.card_parent)
        rv.isNestedScrollingEnabled = false
        // Cards are laid out six per row with nested scrolling off, and each item gets a bottom
        // offset of the ten dimension.
        rv.layoutManager = GridLayoutManager(this, 6)
        rv.adapter = adapter
        rv.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                outRect.bottom = resources.getDimension(R.dimen.ten).toInt()
            }

        })
        return view
    }

    override fun errorEvent(bean: BaseErrorBean) {
    }

    companion object {
        /**
         * Counterpart of initIntent: the bean is stored as Serializable under the same
         * "reportBean" key.
         */
        fun getBundle(reportBean: QuestionAnswerReportBean): Bundle {
            val bundle = Bundle()
            bundle.putSerializable("reportBean", reportBean)
            return bundle
        }
    }
}
