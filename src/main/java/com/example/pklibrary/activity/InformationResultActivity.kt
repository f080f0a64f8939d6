/*
 * Shows the study report for one knowledge point and sends its results on. initIntent fills the
 * fields from the launching intent, and initViewAndData reads them to set the labels. When the
 * report carries a current knowledge point, the view model gets the result request (only outside
 * free mode) and then the per-question answers. Both action buttons open a new screen, set
 * InformationActivity.KILL as the result and finish. Back sets that same result before finishing.
 */
package com.example.pklibrary.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import com.example.pklibrary.PkApplication
import com.example.pklibrary.base.BaseActivity
import com.example.pklibrary.bean.AnswerReportRequestBean
import com.example.pklibrary.bean.BaseErrorBean
import com.example.pklibrary.bean.HomeBean
import com.example.pklibrary.bean.QtListBean
import com.example.pklibrary.bean.QuestionAnswerReportBean
import com.example.pklibrary.bean.SubmitQuestionBean
import com.example.pklibrary.databinding.ActivityInformationResultBinding
import com.example.pklibrary.utils.JsonUtil
import com.example.pklibrary.viewmodel.AnswerReportActivityViewModel

class InformationResultActivity :
    BaseActivity<ActivityInformationResultBinding, AnswerReportActivityViewModel>() {
    /**
     * Left empty, so no view-model result is observed here and the submit calls give no feedback
     * on screen.
     */
    override fun initModel() {

    }

    /**
     * Its currentLearn and qtList feed both submissions and the airAgain button.
     */
    private var reportBean: QuestionAnswerReportBean? = null
    private var currentLearn: HomeBean.CurrentLearn? = null
    /**
     * "1" forces pass to true and hides the progress label in initViewAndData; any other value,
     * null included, keeps the pass extra.
     */
    private var type: String? = null
    private var useTime: String? = null
    private var progress: String? = null
    /**
     * Always set by initIntent, since getBooleanExtra falls back to false, and may be overwritten
     * to true when type is "1".
     */
    private var pass: Boolean? = null


    override fun initIntent(intent: Intent) {
        super.initIntent(intent)
        type = intent.getStringExtra("type")
        // Casting to the nullable type turns a missing extra into null instead of throwing.
        reportBean = intent.getSerializableExtra("reportBean") as QuestionAnswerReportBean?
        currentLearn = reportBean?.currentLearn
        useTime = intent.getStringExtra("useTime")
        progress = intent.getStringExtra("progress")
        pass = intent.getBooleanExtra("pass", false)
    }

    companion object {
        const val USE_TIME = "useTime"
        const val PROGRESS = "progress"
        const val PASS = "pass"

        /**
         * Keys must match what initIntent reads: date is stored under USE_TIME and comes back as
         * useTime, and the literal keys "reportBean" and "type" appear in both places.
         */
        fun getBundle(
            reportBean: QuestionAnswerReportBean,
            type: String,
            date: String, progress: String,
            pass: Boolean
        ): Bundle {
            val bundle = Bundle()
            bundle.putSerializable("reportBean", reportBean)
            bundle.putString("type", type)
            bundle.putString(USE_TIME, date)
            bundle.putString(PROGRESS, progress)
            bundle.putBoolean(PASS, pass)
            return bundle
        }
    }

    /**
     * Example: type "1" with pass false sets pass to true, hides the progress label and shows the
     * congratulation title. Type "2" with pass false shows "学习掌握数:" plus progress and the
     * not-mastered title.
     */
    override fun initViewAndData() {
        setTitle("学习报告")
        binding.airUseTime.text = "用时:" + useTime
        if (TextUtils.equals(type, "1")) {
            pass = true
            binding.airProgress.visibility = View.GONE
        } else {
            binding.airProgress.text = "学习掌握数:$progress"
        }
        binding.airTitle.text = if (pass == true) "太棒了恭喜您学习完成" else "您还未掌握本知识点~"
        // Materials opened as a list have no knowledge point: nothing is sent, and there is none
        // to study or test again.
        if (currentLearn == null) {
            binding.airAgain.visibility = View.GONE
            binding.airReStart.visibility = View.GONE
            return
        }
        // passed is set from pass before the request is built, so both passed fields send "1"
        // only when pass is true.
        currentLearn!!.passed = if (pass == true) "1" else "0"
        // Arguments are positional: zhishiId and passed are each given twice, and the mode is "2"
        // in free mode, else "1". The template id falls back to an empty string and
        // StudyActivity's listType is sent as text.
        val bean = AnswerReportRequestBean(
            currentLearn?.lawId,
            "2",
            currentLearn!!.zhishiId,
            currentLearn!!.zhishiId, currentLearn!!.levelId,
            currentLearn!!.passed,
            currentLearn!!.passed, if (PkApplication.isFreeMode) "2" else "1", PkApplication.currentTemplateId ?: "",StudyActivity.Companion.listType.toString()
        )
        if (!PkApplication.isFreeMode) {
            // Both calls receive the same Moshi-serialised request; submitResultNew also gets the
            // levelId separately.
            model.recordAddNew(JsonUtil.toJson(JsonUtil.moshi.adapter(AnswerReportRequestBean::class.java), bean, ""))
            model.submitResultNew(currentLearn!!.levelId, JsonUtil.toJson(JsonUtil.moshi.adapter(AnswerReportRequestBean::class.java), bean, ""))
        }
        // Runs in free mode too, so answer details are sent even when the result request is
        // skipped.
        if (currentLearn != null) submitErrorQuestion(currentLearn!!)
    }

    // 上报答题记录
    fun submitErrorQuestion(currentLearn: HomeBean.CurrentLearn) {
        // One QtListBean per question; a null report or qtList leaves the list empty and no
        // request is made.
        val list = ArrayList<QtListBean>()
        reportBean?.qtList?.let {
            for (du in it) {
                // Joins the answers with commas and no leading comma: ["A", "C"] gives "A,C", and
                // no answers gives "".
                val answer = StringBuilder("")
                for (s in du.userAnswer) {
                    if (answer.isNotEmpty()) {
                        answer.append(",")
                    }
                    answer.append(s)
                }
                // Only isRight() == true maps to "1"; false or null both give "0".
                val temp = QtListBean(
                    du.ztType, du.id, du.xzms, answer.toString(),
                    if (du.isRight() == true) "1" else "0"
                )
                list.add(temp)
            }
        }
        if (list.isNotEmpty()) {
            val bean = SubmitQuestionBean(currentLearn.lawId, currentLearn.zhishiId, list)
            model.submitErrorQuestion(bean)
        }
    }

    override fun getViewModel(): Class<AnswerReportActivityViewModel> {
        return AnswerReportActivityViewModel::class.java
    }

    override fun getViewBinding(): ActivityInformationResultBinding {
        return ActivityInformationResultBinding.inflate(layoutInflater)
    }

    override fun initClick() {

        toolBarBinding?.back?.setOnClickListener { v: View? ->
            backTo(
                KeyEvent.KEYCODE_BACK
            )
        }
        // The button is hidden when currentLearn is null, so reportBean!!.currentLearn!! only runs
        // when that same object exists.
        binding.airAgain.setOnClickListener { v: View? ->
            readyGo(
                StudyKindActivity::class.java, StudyKindActivity.getBundle(
                    reportBean!!.currentLearn!!
                )
            )
            setResult(InformationActivity.KILL)
            finish()
        }
        // Opens the test screen for the same knowledge point with the argument "3", then closes
        // this report.
        binding.airReStart.setOnClickListener { v: View? ->
            readyGo(
                ObjectQuestionActivity::class.java,
                ObjectQuestionActivity.getBundleForTest(
                    currentLearn!!, "3"
                )
            )
            setResult(InformationActivity.KILL)
            finish()
        }
    }

    /**
     * Sends the toolbar back arrow down the same path as the hardware back key.
     */
    private fun backTo(code: Int) {
        onKeyDown(code, null)
    }

    // 返回键回传 1001；1002、1003 原样作为结果码回传
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                setResult(InformationActivity.KILL)
                finish()
                return true
            }

            1002, 1003 -> {
                setResult(keyCode)
                finish()
                return true
            }

            else -> return super.onKeyDown(keyCode, event)
        }
    }

    /**
     * Overridden empty, so view-model errors are dropped with no message.
     */
    override fun errorEvent(bean: BaseErrorBean) {

    }
}
