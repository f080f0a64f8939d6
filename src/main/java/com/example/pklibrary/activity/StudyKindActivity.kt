/*
 * Shows a study menu for one knowledge item passed in from the previous screen, and sends each
 * menu entry to a question, video, handout, recite, AI or web search screen. On start it shows a
 * loading dialog and requests the learn list. When the list arrives, its codes decide which
 * entries are visible, and only then are the handout and recite data requested for the item's
 * zhishiId. Later results can only hide entries: an empty link, an empty recite value or a
 * getPdfHandout error hides the matching menus. Click handlers read the latest pdf and recite
 * values when clicked, and show a toast if those are still empty.
 */
package com.example.pklibrary.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.example.pklibrary.base.BaseActivity
import com.example.pklibrary.bean.BaseErrorBean
import com.example.pklibrary.bean.HomeBean.CurrentLearn
import com.example.pklibrary.bean.LearnListBean
import com.example.pklibrary.databinding.ActivityStudyKindBinding
import com.example.pklibrary.utils.WxUtil
import com.example.pklibrary.viewmodel.StudyKindViewModel

class StudyKindActivity : BaseActivity<ActivityStudyKindBinding, StudyKindViewModel>() {

    // 上个界面传入的学习数据
    private var currentLearn: CurrentLearn? = null

    companion object {
        /**
         * Builds the extras this screen expects; initIntent reads the same "jsonData" key back, so
         * the two must stay in step.
         */
        fun getBundle(
            currentLearn: CurrentLearn
        ): Bundle {
            val bundle: Bundle = Bundle()
            bundle.putSerializable("jsonData", currentLearn)
            return bundle
        }
    }

    // 当前选择的类型
    private var currentDown: Int = 0

    override fun initIntent(intent: Intent) {
        super.initIntent(intent)
        // The cast allows null, but initModel and most click handlers use currentLearn with !!, so
        // a missing extra only fails when those run.
        this.currentLearn = intent.getSerializableExtra("jsonData") as CurrentLearn?
    }

    override fun getViewBinding(): ActivityStudyKindBinding {
        return ActivityStudyKindBinding.inflate(layoutInflater)
    }

    override fun getViewModel(): Class<StudyKindViewModel> {
        return StudyKindViewModel::class.java
    }

    override fun initViewAndData() {
        setTitle("学习")
        showDialogLoading()
        // The learn list observer hides the loading dialog and starts the follow-up requests.
        model.loadLearnList()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun initModel() {
        // 学习列表返回后再加载讲义和背诵信息
        model.learnList.observe(this) {
            hideDialogLoading()
            initViewVisibility(it)
            // These requests start only after initViewVisibility has run, so their hide rules are
            // not undone by a later "show" code.
            model.getPdfHandout(currentLearn!!.zhishiId)
            model.getReciteInfo(currentLearn!!.zhishiId)
        }

        model.dyData.observe(this) { bean ->
            hideDialogLoading()
            // With no param, detailsLink opens in the web view; otherwise both are passed to
            // WxUtil.Applet.
            if (bean.param.isNullOrEmpty()) {
                startWebViewActivity(bean.detailsLink, true)
            } else {
                WxUtil.Applet(context, bean.param, bean.detailsLink)
            }
        }

        model.pdf.observe(this) {
            if (it.handoutPdf.isNullOrEmpty()) {
                binding?.askMenu4?.visibility = android.view.View.GONE
            }
            if (it.sjVideo.isNullOrEmpty()) {
                binding?.askMenu3?.visibility = android.view.View.GONE
            }
        }
        model.reciteLiveData.observe(this) {
            if (null == it || it.isEmpty()) {
                binding!!.askMenu41.visibility = android.view.View.GONE
            }
        }
    }

    override fun errorEvent(bean: BaseErrorBean) {
        // The video and handout entries both depend on the pdf result, so a failed handout request
        // hides both. Other errors fall through to the base handling.
        if (bean.tag == "getPdfHandout") {
            binding?.askMenu3?.visibility = android.view.View.GONE
            binding?.askMenu4?.visibility = android.view.View.GONE
        } else {
            super.errorEvent(bean)
        }
    }

    private fun initViewVisibility(learnListBeans: List<LearnListBean>) {
        for (bean in learnListBeans) {
            // Each code maps to one menu, and the last matching entry wins. A value of "show"
            // makes the menu visible and any other value hides it, so {code "video", value "hide"}
            // hides askMenu3. Unknown codes, and menus not listed here, keep their layout
            // visibility.
            when (bean.code) {
                "know" -> binding?.askMenu5?.visibility = if (bean.value.equals("show")) View.VISIBLE else View.GONE
                "mentoring" -> binding?.askMenu6?.visibility = if (bean.value.equals("show")) View.VISIBLE else View.GONE
                "baidu" -> binding?.askMenu7?.visibility = if (bean.value.equals("show")) View.VISIBLE else View.GONE
                "video" -> binding?.askMenu3?.visibility = if (bean.value.equals("show")) View.VISIBLE else View.GONE
                "handout" -> binding?.askMenu4?.visibility = if (bean.value.equals("show")) View.VISIBLE else View.GONE
                "recite" -> binding?.askMenu41?.visibility = if (bean.value.equals("show")) View.VISIBLE else View.GONE
            }
        }
    }

    override fun initClick() {
        // 选择题
        binding!!.askMenu1.setOnClickListener {
            currentDown = 1
            readyGo(
                ObjectQuestionActivity::class.java,
                ObjectQuestionActivity.getBundleForTest(currentLearn!!, "2"),
                false,
                false
            )
        }
        // 问答题
        binding!!.askMenu2.setOnClickListener {
            currentDown = 2
            readyGo(
                InformationActivity::class.java,
                InformationActivity.getBundle(currentLearn!!, "2"),
                false,
                false
            )
        }
        // 视频
        binding!!.askMenu3.setOnClickListener {
            currentDown = 3
            // Reads the pdf value at click time. Before the handout response arrives this is null
            // and the toast is shown. A missing begin is passed as "".
            val video = model.pdf.value?.sjVideo
            val videoTime=model.pdf.value?.begin
            if (null == video || video.isEmpty()) {
                showToast("暂无课堂视频")
            } else {
                readyGo(
                    VideoActivity::class.java,
                    VideoActivity.getBundle(video,videoTime?:"", currentLearn!!.zhishiId,currentLearn!!.zhishiName),
                    false,
                    false
                )
            }
        }
        // 讲义
        binding!!.askMenu4.setOnClickListener {
            currentDown = 4
            val pdf = model.pdf.value?.handoutPdf
            if (null == pdf || pdf.isEmpty()) {
                showToast("暂无配套讲义")
            } else {
                readyGo(
                    PdfActivity::class.java,
                    PdfActivity.getBundle(pdf, "讲义", currentLearn!!.zhishiId),
                    false,
                    false
                )
            }
        }
        // 播放背诵PDF
        binding!!.askMenu41.setOnClickListener {
            // Unlike the other entries, this one does not update currentDown.
            val url = model.reciteLiveData.value
            if (null == url || url.isEmpty()) {
                showToast("暂无背诵讲义")
            } else {
                readyGo(
                    PdfActivity::class.java,
                    PdfActivity.getBundle(url, "背诵", currentLearn!!.zhishiId),
                    false,
                    false
                )
            }
        }
        // AI外挂
        binding!!.askMenu5.setOnClickListener {
            currentDown = 5
            // Uses a safe call, so a null zhishiName is passed through instead of failing.
            val bundle = AiAnsweringActivity.getBundle(currentLearn?.zhishiName)
            bundle.putString("title", "知道")
            readyGo(AiAnsweringActivity::class.java, bundle, false, false)
        }
        // AI助教
        binding!!.askMenu6.setOnClickListener {
            currentDown = 6
            showDialogLoading()
            // The dyData observer hides the dialog and opens the returned link.
            model.loadDyData()
        }
        // 百度一下
        binding!!.askMenu7.setOnClickListener {
            // The name is URI-encoded so that spaces and non-ASCII characters form a valid query;
            // a missing name gives an empty query.
            startWebViewActivity("https://www.baidu.com/s?ie=UTF-8&wd=" + android.net.Uri.encode(currentLearn?.zhishiName ?: ""), true)
        }
    }
}
