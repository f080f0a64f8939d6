/*
 * Shows a law's test landing screen with intro text, the law's chapter list loaded through
 * TestViewModel, and entry points for a whole-law test, a per-chapter test and the test history.
 * The chapter list is fetched using a year filter stored in preferences per law. Choosing years in
 * the filter dialog triggers a reload. Before launching ObjectiveTestActivity, the activity reads
 * a preference keyed "question_ids_" plus the law or chapter id. If that value is non-empty, a
 * dialog offers either to clear it or to pass the saved ids on. lawId and lawName are set in
 * initIntent and used by initViewAndData, and the observers in initModel use the adapter assigned
 * in initViewAndData.
 */
package com.example.pklibrary.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.pklibrary.R
import com.example.pklibrary.base.BaseActivity
import com.example.pklibrary.bean.ChapterBean
import com.example.pklibrary.bean.StudyFilterInfoBean
import com.example.pklibrary.databinding.ActivityTestBinding
import com.example.pklibrary.utils.SharePreferencesUtil
import com.example.pklibrary.utils.dialog.CommonDialog
import com.example.pklibrary.utils.dialog.Dialog
import com.example.pklibrary.viewmodel.TestViewModel
import com.example.pklibrary.weight.ScreenYearDialog

/**
 * {@link ObjectiveTestActivity} parameter key param
 */
class TestActivity: BaseActivity<ActivityTestBinding, TestViewModel>() {
    /**
     * Keys for the Bundle extras handed to ObjectiveTestActivity and ObjTestHistoryActivity;
     * PARAM_LAW_ID is also read from the incoming intent.
     */
    companion object{

        const val PARAM_LAW_ID = "lawId"
        const val PARAM_CHAPTER_ID = "chapterId"
        const val IS_LAW_TEST = "isLawTest"
    }

    private lateinit var adapter: ChapterAdapter
    private lateinit var lawName: String
    lateinit var lawId: String

    override fun initIntent(intent: Intent) {
        super.initIntent(intent)
        // Both extras are required: the !! throws if either "lawId" or "lawName" is missing from
        // the intent.
        lawId = intent.getStringExtra(PARAM_LAW_ID)!!
        lawName = intent.getStringExtra("lawName")!!
    }

    override fun getViewBinding() = ActivityTestBinding.inflate(layoutInflater)

    override fun initViewAndData() {
        setTitle(String.format("%s测试", lawName))
        setToolBarRightImg(R.mipmap.year_select, null)
        toolBarBinding?.rightImg?.setOnClickListener {
            // The year dialog opens only once filterInfo holds a value; before that, the click
            // does nothing.
            model.filterInfo.value?.let { it1 -> showSelectDialog(lawId, it1) }
        }
        binding.tvFlag.text = String.format("%s综合测试", lawName)
        binding.tvContent.text = String.format(getString(R.string.test_introduce), lawName, lawName)
        adapter = ChapterAdapter(null)
        // This fires for the tv_test_item child registered in ChapterAdapter.convert; saved
        // question ids are looked up per chapter id.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter.data[position] as ChapterBean
            val lastChapterIds = SharePreferencesUtil.getPreferences("question_ids_${item.id}", "", context)
            // With no saved ids the chapter test starts at once; otherwise the user chooses
            // between starting over and continuing.
            if (TextUtils.isEmpty(lastChapterIds)) {
                val bundle = Bundle()
                bundle.putString(PARAM_LAW_ID, lawId)
                bundle.putString(PARAM_CHAPTER_ID, item.id)
                bundle.putBoolean(IS_LAW_TEST, true)
                readyGo(ObjectiveTestActivity::class.java, bundle)
            } else {
                showNoticeDialog(false, item.id)
            }
        }
        binding.recycle.adapter = adapter

        binding.tvTest.setOnClickListener {
            // The whole-law test uses the same key pattern, but keyed by lawId, so its saved ids
            // are kept apart from each chapter's.
            val lastChapterIds = SharePreferencesUtil.getPreferences("question_ids_${lawId}", "", context)
            if (TextUtils.isEmpty(lastChapterIds)) {
                val bundle = Bundle()
                bundle.putString(PARAM_LAW_ID, lawId)
                bundle.putBoolean(IS_LAW_TEST, true)
                readyGo(ObjectiveTestActivity::class.java, bundle)
            } else {
                showNoticeDialog(true, lawId)
            }
        }

        binding.ivTestHistory.setOnClickListener {
            val bundle = Bundle()
            bundle.putBoolean(IS_LAW_TEST, true)
            bundle.putString(PARAM_LAW_ID, lawId)
            readyGo(ObjTestHistoryActivity::class.java, bundle)
        }

        // initData loads the chapters, while getYearInfo fills filterInfo, which controls the
        // toolbar year button.
        initData()
        model.getYearInfo(lawId)
    }

    fun showSelectDialog(lawId: String, list: List<StudyFilterInfoBean.YearListDTO>) {
        val completListener = object : ScreenYearDialog.CompleteListener {
            // The passed years are not used; initData reloads with the year read from preferences
            // for this law.
            override fun complete(years: String?) {
                initData()
            }
        }
        val builder = ScreenYearDialog.Builder(
            supportFragmentManager,
            false,
            lawId,
            "",
            list.toMutableList(),
            completListener
        )
        builder.create().show()
    }


    fun initData() {
        showDialogLoading()
        // The year filter is stored per lawId.
        val year = SharePreferencesUtil.getScreenYearTest(this, lawId)
        model.getLawChapterList(lawId, year)
    }

    override fun initModel() {
        // The loading dialog opened in initData is closed either here or in the error observer
        // below.
        model.chapterList.observe(this) {
            hideDialogLoading()
            adapter.setNewData(it)
        }

        model.errorMsg.observe(this) {
            // Errors tagged "filter_info" come from the year lookup, so they must not hide the
            // list or show the empty page; the second errorMsg observer handles them.
            if (it.tag == "filter_info") return@observe
            hideDialogLoading()
            // The retry action reloads the chapters and restores the normal page in place of the
            // empty one.
            showEmptyPager(it.msg) {
                initData()
                restoreStatusPage()
            }
        }

        model.filterInfo.observe(this) {
            // An empty year list hides the filter button; a non-empty list leaves its visibility
            // unchanged.
            if (it.isEmpty()) {
                toolBarBinding?.rightImg?.visibility = View.GONE
            }
        }

        model.errorMsg.observe(this) {
            if (it.tag == "filter_info") {
                toolBarBinding?.rightImg?.visibility = View.GONE
            }
        }
    }


    /**
     * When isLaw is true, id is the law id; when it is false, id is a chapter id and lawId is sent
     * alongside it.
     */
    private fun showNoticeDialog(isLaw: Boolean, id: String) {
        var type = ""
        type = if (isLaw) "法测试" else "章测试"

        val message = String.format(getString(R.string.test_cache_notice), type)
        // The ids are read before the dialog is shown, so the cancel branch passes on the values
        // as they were at that moment.
        val lastChapterIds = SharePreferencesUtil.getPreferences("question_ids_${id}", "", context)
        CommonDialog.showCommonDialog(this,
            object : CommonDialog.CommonDialogListener {
                override fun confirmClick(dialog: Dialog) {
                    dialog.dismissAllowingStateLoss()
                    // The confirm action clears the saved ids before launching, so the new test
                    // starts without "question_ids".
                    SharePreferencesUtil.putPreferences("question_ids_${id}", "", this@TestActivity)
                    val bundle = Bundle()
                    if (isLaw) {
                        bundle.putString(PARAM_LAW_ID, id)
                        bundle.putBoolean(IS_LAW_TEST, true)
                        readyGo(ObjectiveTestActivity::class.java, bundle)
                    } else {
                        bundle.putString(PARAM_LAW_ID, lawId)
                        bundle.putString(PARAM_CHAPTER_ID, id)
                        bundle.putBoolean(IS_LAW_TEST, true)
                        readyGo(ObjectiveTestActivity::class.java, bundle)
                    }

                }

                override fun cancelClick(dialog: Dialog) {
                    dialog.dismissAllowingStateLoss()
                    val bundle = Bundle()
                    // The cancel action keeps the cache and forwards the saved ids so the earlier
                    // questions can be resumed.
                    bundle.putString("question_ids", lastChapterIds)
                    if (isLaw) {
                        bundle.putString(PARAM_LAW_ID, id)
                        bundle.putBoolean(IS_LAW_TEST, true)
                        readyGo(ObjectiveTestActivity::class.java, bundle)
                    } else {
                        bundle.putString(PARAM_LAW_ID, lawId)
                        bundle.putString(PARAM_CHAPTER_ID, id)
                        bundle.putBoolean(IS_LAW_TEST, true)
                        readyGo(ObjectiveTestActivity::class.java, bundle)
                    }
                }
            }, "", message, "重新出题", "继续练习"
        )
    }


    override fun initClick() {
    }

    override fun getViewModel() = TestViewModel::class.java

    class ChapterAdapter(data: MutableList<ChapterBean>?) :
        BaseQuickAdapter<ChapterBean, BaseViewHolder>(R.layout.layout_test_item, data) {

        /**
         * Registering the child click here is what routes taps on tv_test_item to the activity's
         * setOnItemChildClickListener.
         */
        override fun convert(holder: BaseViewHolder, bean: ChapterBean) {
            holder.addOnClickListener(R.id.tv_test_item)
            holder.setText(R.id.tv_name, bean.name)
        }
    }
}
