/*
 * Lists the answer records of one chapter and lets each row open its AI report. The chapter id
 * comes from the extra written by getBundle; initViewAndData builds an empty adapter and calls
 * initData once, so unlike the study screen the list loads on creation, not on every resume.
 * Results arrive through studyRecordLiveData and failures through errorMsg, both observed in
 * initModel, and the error page's retry calls initData again.
 */
package com.example.pklibrary.activity

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.Observer
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.pklibrary.R
import com.example.pklibrary.base.BaseActivity
import com.example.pklibrary.bean.SubjectiveStudyRecordBean
import com.example.pklibrary.databinding.ActivitySubjectiveStudyRecordBinding
import com.example.pklibrary.utils.AiUtil
import com.example.pklibrary.viewmodel.SubjectiveStudyViewModel

/**
 * 主观题记录Activity
 */
class SubjectiveStudyRecordActivity : BaseActivity<ActivitySubjectiveStudyRecordBinding, SubjectiveStudyViewModel>() {

    private lateinit var adapter: SubjectiveStudyRecordAdapter

    private lateinit var chapterId: String

    //传参
    companion object {
        /**
         * The key must match the one read in initIntent.
         */
        fun getBundle(chapterId: String): Bundle {
            val bundle = Bundle()
            bundle.putString("chapterId", chapterId)
            return bundle
        }
    }

    override fun getViewBinding(): ActivitySubjectiveStudyRecordBinding {
        return ActivitySubjectiveStudyRecordBinding.inflate(layoutInflater)
    }

    override fun initIntent(intent: Intent) {
        super.initIntent(intent)
        // The extra is required; without it the !! throws.
        chapterId = intent!!.getStringExtra("chapterId")!!
    }

    override fun initViewAndData() {
        setTitle("做题记录")
        adapter = SubjectiveStudyRecordAdapter(null)
        binding.recycle.adapter = adapter

        // The only load outside the retry path; the list is not reloaded on resume.
        initData()

    }

    // 初始化数据
    fun initData() {
        showDialogLoading()
        model.getSubjectiveRecord(chapterId)
    }

    override fun initModel() {
        //做题记录
        model.studyRecordLiveData.observe(this, Observer{
            hideDialogLoading()
            // Null or empty keeps any previous rows and shows the empty page over them.
            if (it.isNullOrEmpty()) {
                showEmptyPager("暂无内容")
                return@Observer
            }
            adapter.setNewData(it)
        })

        //错误返回
        model.errorMsg.observe(this, Observer{
            hideDialogLoading()
            // Retry restores the normal page, then requests the records again.
            showEmptyPager(it.msg) {
                restoreStatusPage()
                initData()
            }
        })
    }

    override fun initClick() {
    }

    override fun getViewModel(): Class<SubjectiveStudyViewModel> {
        return SubjectiveStudyViewModel::class.java
    }

    // 主观题学习记录列表适配器
    inner class SubjectiveStudyRecordAdapter(list : List<SubjectiveStudyRecordBean>?) : BaseQuickAdapter<SubjectiveStudyRecordBean, BaseViewHolder>(R.layout.item_subjective_study_record, list) {
        override fun convert(viewHolder: BaseViewHolder, bean: SubjectiveStudyRecordBean) {
            viewHolder.setText(R.id.tv_name, bean.content)
            viewHolder.setText(R.id.tv_time,bean.createDate)
            // Only the tv_record view takes the tap, not the whole row as on the study screen.
            val tvRecord = viewHolder.getView<TextView>(R.id.tv_record)
            tvRecord.setOnClickListener {
                AiUtil.goAiReport(context, bean.id)
            }
        }

    }
}
