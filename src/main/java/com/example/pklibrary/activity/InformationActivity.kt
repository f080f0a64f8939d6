/*
 * Shows a paged set of study materials, loaded either by type and knowledge-point id or from a
 * JSON string, and lets the user mark each page as mastered or not while a timer measures the
 * session. initIntent reads the extras written by one of the getBundle overloads, and
 * initViewAndData registers the page callback and requests the data. When the data arrives,
 * initModel builds the pager adapter and restarts the timer. Marking a page moves to the next one,
 * and on the last page opens the result screen with the elapsed time and the model's counts; the
 * result code coming back closes, replays or reloads the session.
 */
package com.example.pklibrary.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.viewpager2.widget.ViewPager2
import com.example.pklibrary.adapter.VpPositionAdapter
import com.example.pklibrary.base.BaseActivity
import com.example.pklibrary.bean.HomeBean
import com.example.pklibrary.bean.QuestionAnswerReportBean
import com.example.pklibrary.databinding.ActivityInformationBinding
import com.example.pklibrary.utils.TimerUtils
import com.example.pklibrary.viewmodel.QuestionRelatedViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

//资料详情解析页面
class InformationActivity :
    BaseActivity<com.example.pklibrary.databinding.ActivityInformationBinding, QuestionRelatedViewModel>() {

    /**
     * Result codes handled in onActivityResult: close, replay the same data, or reload it.
     */
    companion object {
        const val KILL = 1001
        const val AGAIN = 1002
        const val RE_START = 1003

        /**
         * Writes the "currentLearn" and "type" keys that initIntent reads back; the JSON overload
         * writes only "json", so those two fields stay null.
         */
        fun getBundle(
            currentLearn: HomeBean.CurrentLearn, type: String
        ): Bundle {
            return Bundle().apply {
                putSerializable("currentLearn", currentLearn)
                putString("type", type)
            }
        }

        fun getBundle(json: String): Bundle {
            return Bundle().apply {
                putString("json", json)
            }
        }
    }

    private var currentLearn: HomeBean.CurrentLearn? = null
    private var type: String? = null
    private var json: String? = null
    private var adapter: VpPositionAdapter? = null
    private var timer: TimerUtils? = null
    /**
     * Elapsed milliseconds last reported by the timer listener, formatted by sdf2 when the result
     * screen opens.
     */
    private var time = 0L
    /**
     * The GMT zone makes the date format print a plain duration, e.g. 125000 ms gives "02分05秒"
     * with no local offset added.
     */
    private val sdf2: SimpleDateFormat by lazy {
        SimpleDateFormat("mm分ss秒", Locale.CHINA).apply {
            this.timeZone = TimeZone.getTimeZone("GMT")
        }
    }

    private val listener = object : TimerUtils.OnUseTimeListener {
        override fun useTime(time1: Long) {
            time = time1
        }
    }

    override fun initIntent(intent: Intent) {
        type = intent.getStringExtra("type")
        currentLearn = intent.getSerializableExtra("currentLearn") as HomeBean.CurrentLearn?
        json = intent.getStringExtra("json")
    }

    override fun getViewBinding(): com.example.pklibrary.databinding.ActivityInformationBinding {
        return com.example.pklibrary.databinding.ActivityInformationBinding.inflate(layoutInflater)
    }

    private lateinit var vpCallBack: VpCallBack

    override fun initViewAndData() {
        setTitle("资料查看")
        // Feedback targets the question at the pager's current index; without a knowledge point
        // the id falls back to an empty string.
        setToolBarRightTv("反馈", "#217ff3") {
            val questionBean =
                model.getQuestionBean(binding!!.aiVp.currentItem)
            readyGo(
                FeedBackActivity::class.java,
                FeedBackActivity.getExpandBundle(
                    currentLearn?.zhishiId ?: "",
                    questionBean!!.id,
                    questionBean.ztType
                )
            )
        }
        vpCallBack = VpCallBack()
        binding!!.aiVp.registerOnPageChangeCallback(vpCallBack)
        showDialogLoading()
        // A null or empty json selects the fetch by type and id, which needs both extras.
        if (json.isNullOrEmpty()) {
            model.getInformationData(type!!, currentLearn!!.zhishiId)
        } else {
            model.getInformationData(json!!)
        }
    }

    override fun initModel() {
        model.questionData.observe(this) {
            hideDialogLoading()
            // With no data the feedback button is hidden so it can't ask for a question that
            // doesn't exist.
            if (it.isNullOrEmpty()) {
                toolBarBinding?.rightTv?.visibility = View.GONE
                showEmptyPager("暂无资料")
                return@observe
            }
            toolBarBinding?.rightTv?.visibility = View.VISIBLE
            adapter = VpPositionAdapter(it.size, this).apply {
                binding!!.aiVp.adapter = this
            }
            // The old timer is stopped before being replaced, otherwise two timers would both
            // update time.
            timer?.stop()
            timer=TimerUtils(mainLooper).apply {
                setOnUseTimerListener(listener)
                start()
            }
        }
    }

    override fun initClick() {
        binding!!.aiMaster.setOnClickListener {
            master(true)
        }
        binding!!.aiUnMaster.setOnClickListener {
            master(false)
        }
    }

    /**
     * Records the choice for the current page, then advances; before data loads the adapter is
     * null and clicks do nothing. With 5 pages, index 4 gives 4 + 1 == 5 and opens the result
     * screen.
     */
    private fun master(master: Boolean) {
        if (adapter == null) {
            return
        }
        val currentItem = binding!!.aiVp.currentItem
        model.master(master, currentItem)
        if (currentItem + 1 == adapter!!.count) {
            // Materials opened from a json list have no knowledge point and no type.
            val report = QuestionAnswerReportBean(currentLearn = currentLearn)
            readyGo(
                InformationResultActivity::class.java,
                InformationResultActivity.getBundle(
                    report, type ?: "", sdf2.format(Date(time)), model.getMasterSize(), model.pass()
                )
            )
        } else {
            binding!!.aiVp.setCurrentItem(currentItem + 1)
        }

    }

    override fun getViewModel(): Class<QuestionRelatedViewModel> = QuestionRelatedViewModel::class.java

    override fun onActivityResult(result: ActivityResult) {
        when (result.resultCode) {
            KILL -> {
                finish()
            }
            // Replays the loaded pages: back to page one, a fresh timer and cleared marks, without
            // fetching again.
            AGAIN -> {
                showDialogLoading()
                binding!!.aiVp.currentItem = 0
                timer?.stop()
                timer = TimerUtils(mainLooper).apply {
                    setOnUseTimerListener(listener)
                    start()
                }
                model.cleanMaster()
                hideDialogLoading()
            }
            // Fetches again; the questionData observer then rebuilds the adapter and restarts the
            // timer.
            RE_START -> {
                showDialogLoading()
                model.getInformationData(type!!, currentLearn!!.zhishiId)
            }
        }
    }

    /**
     * Stops the timer and removes the page callback before the base class tears down.
     */
    override fun onDestroy() {
        timer?.stop()
        binding!!.aiVp.unregisterOnPageChangeCallback(vpCallBack)
        super.onDestroy()
    }

    inner class VpCallBack : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // Shows a one-based counter, e.g. position 0 of 5 pages reads "1/5".
            binding?.aiNumber?.text = "${position + 1}" + "/" + (adapter?.count ?: 0)
        }
    }

}
