/*
 * Shows the subjective questions of one chapter and a pass-log summary, reloading both from
 * SubjectiveStudyViewModel whenever the screen resumes. The chapter id and name arrive as intent
 * extras written by getBundle and read in initIntent, so both must use the same keys. initData
 * starts two requests; their results come back through examItemLiveData and examLogLiveData,
 * observed in initModel, and any failure goes to errorMsg with a retry that calls initData again.
 * Tapping a row opens its AI detail, and the record and statistic links open other screens for the
 * same chapter.
 */
package com.example.pklibrary.activity

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.pklibrary.R
import com.example.pklibrary.base.BaseActivity
import com.example.pklibrary.bean.PointYearsBean
import com.example.pklibrary.bean.SubjectiveStudyItemBean
import com.example.pklibrary.bean.SubjectiveStudyLogBean
import com.example.pklibrary.databinding.ActivitySubjectiveStudyBinding
import com.example.pklibrary.utils.AiUtil
import com.example.pklibrary.viewmodel.SubjectiveStudyViewModel

/**
 * 主观题学习Activity
 */

class SubjectiveStudyActivity : BaseActivity<ActivitySubjectiveStudyBinding, SubjectiveStudyViewModel>() {

    private lateinit var adapter: SubjectiveStudyAdapter

    private lateinit var chapterId: String
    private lateinit var chapterName: String

    //传参
    companion object {
        /**
         * Keys must match those read in initIntent, where both values are required.
         */
        fun getBundle(chapterId: String, chapterName: String): Bundle {
            val bundle = Bundle()
            bundle.putString("chapterId", chapterId)
            bundle.putString("chapterName", chapterName)
            return bundle
        }
    }

    override fun getViewBinding(): ActivitySubjectiveStudyBinding {
        return ActivitySubjectiveStudyBinding.inflate(layoutInflater)
    }

    override fun initIntent(intent: Intent) {
        super.initIntent(intent)
        // Both extras must be present; a missing one throws at the !! instead of leaving the
        // lateinit unset.
        chapterId = intent!!.getStringExtra("chapterId")!!
        chapterName = intent.getStringExtra("chapterName")!!
    }

    override fun initViewAndData() {
        adapter = SubjectiveStudyAdapter(null)
        binding.recycle.adapter = adapter
        binding.tvChapterName.text = chapterName

        binding.tvRecord.setOnClickListener {
            readyGo(SubjectiveStudyRecordActivity::class.java, SubjectiveStudyRecordActivity.getBundle(chapterId))
        }
        binding.tvStatistic.setOnClickListener {
            // Built from whatever log is loaded at tap time, so before the log arrives the chart
            // gets an empty list.
            val list = arrayListOf<PointYearsBean>()
            model.examLogLiveData.value?.let {
                for (bean in it) {
                    val pointYearsBean = PointYearsBean()
                    pointYearsBean.year = bean.year
                    pointYearsBean.passesNum = bean.passesNum
                    list.add(pointYearsBean)
                }
            }
            readyGo(ChartActivity::class.java, ChartActivity.getBundle(list))
        }
    }

    override fun initClick() {
    }

    override fun onResume() {
        super.onResume()
        // Runs on first display and on every return, so attempt counts refresh after leaving a
        // question.
        initData()
    }

    // 初始化数据
    fun initData() {
        // Both responses hide the dialog, so it closes after whichever arrives first.
        showDialogLoading()
        model.getSubjectiveExamItem(chapterId)
        model.getSubjectiveExamLog(chapterId)
    }

    override fun initModel() {
        //练习题目
        model.examItemLiveData.observe(this, Observer{
            hideDialogLoading()
            // On null or empty the old rows stay in the adapter and the empty page covers them.
            if (it.isNullOrEmpty()) {
                showEmptyPager("暂无内容")
                return@Observer
            }
            adapter.setNewData(it)
        })

        //考试记录
        model.examLogLiveData.observe(this, Observer{
            hideDialogLoading()
            binding.tvPassLog.text = model.formatData(it)
        })

        //错误返回
        model.errorMsg.observe(this, Observer{
            hideDialogLoading()
            // The retry restores the normal page before reloading both requests.
            showEmptyPager(it.msg) {
                restoreStatusPage()
                initData()
            }
        })
    }

    override fun getViewModel(): Class<SubjectiveStudyViewModel> {
        return SubjectiveStudyViewModel::class.java
    }

    // 主观题学习列表适配器
    inner class SubjectiveStudyAdapter(list : List<SubjectiveStudyItemBean>?) : BaseQuickAdapter<SubjectiveStudyItemBean, BaseViewHolder>(R.layout.item_subjective_study, list) {
        override fun convert(viewHolder: BaseViewHolder, bean: SubjectiveStudyItemBean) {
            viewHolder.setText(R.id.tv_name, bean.content)
            // For year "2019" this shows "2019." followed by the type name.
            viewHolder.setText(R.id.tv_time,bean.year+"."+bean.typeName)
            // A count of 3 shows "做过3次"; zero or below means never attempted.
            if (bean.count > 0) {
                viewHolder.setText(R.id.tv_status,"做过"+bean.count+"次")
            } else {
                viewHolder.setText(R.id.tv_status,"未做过此题")
            }
            viewHolder.itemView.setOnClickListener {
                AiUtil.goAiDetail(context, bean.id)
            }
        }

    }
}
