/*
 * Lists past test or practice reports for one knowledge point and opens the detailed answer report
 * for a tapped entry. getInstance packs type, lawId and zhshiId into arguments, initIntent
 * restores them, initViewAndData checks them and requests data from ReportListViewModel, and
 * initModel observes reportList to fill the adapter or show an empty page. The adapter titles each
 * row by type and trims its creation time. A tap builds a QuestionAnswerReportBean from the row
 * and the fragment's current ids and passes it to AnswerReportActivity.
 */
package com.example.pklibrary.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.pklibrary.activity.AnswerReportActivity
import com.example.pklibrary.base.BaseAdapter
import com.example.pklibrary.base.BaseFragment
import com.example.pklibrary.bean.HomeBean
import com.example.pklibrary.bean.QtRecord
import com.example.pklibrary.bean.QuestionAnswerReportBean
import com.example.pklibrary.databinding.FragmentReportListBinding
import com.example.pklibrary.databinding.ItemReportListBinding
import com.example.pklibrary.viewmodel.ReportListViewModel

class ReportListFragment : BaseFragment<FragmentReportListBinding, ReportListViewModel>() {
    companion object {
        fun getInstance(type: String, lawId: String?, zhshiId: String?): ReportListFragment {
            val fragment = ReportListFragment()
            val bundle = Bundle()
            bundle.putString("type", type)
            bundle.putString("lawId", lawId)
            bundle.putString("zhshiId", zhshiId)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var type: String? = null

    private var lawId: String? = null

    private var zhshiId: String? = null

    override fun initIntent(arguments: Bundle) {
        super.initIntent(arguments)
        type = arguments.getString("type")
        lawId = arguments.getString("lawId")
        zhshiId = arguments.getString("zhshiId")
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentReportListBinding {
        return FragmentReportListBinding.inflate(inflater, container, false)
    }

    /**
     * Created with the fragment, before any view exists, and attached to the list in
     * initViewAndData.
     */
    private var adapter = ReportAdapter()

    override fun initViewAndData() {
        // Only type and zhshiId are required; a null lawId is turned into "" later, when a row is
        // tapped.
        if (type.isNullOrEmpty() || zhshiId.isNullOrEmpty()) {
            showEmptyPager("数据异常，请退出重试")
            return
        }
        binding.frlRv.layoutManager = LinearLayoutManager(requireContext())
        binding.frlRv.adapter = adapter
        // The check above ensures both values are non-null when they reach this call.
        model.getReportData(type!!, zhshiId!!)
    }

    override fun initModel() {
        // A null result or an empty record list shows the empty page and leaves the adapter
        // untouched.
        model.reportList.observe(this) {
            if (it == null || it.qtRecordList.isNullOrEmpty()) {
                showEmptyPager("暂无报告")
                return@observe
            }
            // Replaces the argument value with the one from the response, so later taps send the
            // server's zhshiId.
            zhshiId = it.zhshiId
            adapter.setData(it.qtRecordList)
        }
    }

    override fun getViewModel(): Class<ReportListViewModel> = ReportListViewModel::class.java
    override fun initClick() {

    }


    inner class ReportAdapter() : BaseAdapter<ItemReportListBinding>() {
        override fun createViewBinding(parent: ViewGroup, viewType: Int): ItemReportListBinding {
            return ItemReportListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }

        override fun initVH(
            binding: ItemReportListBinding,
            holder: BaseViewHolder
        ) {
            // The listener is set once per view holder, so the record is looked up by
            // layoutPosition at click time to follow the row the holder currently shows.
            binding.irlDetails.setOnClickListener {
                val bean = mData[holder.layoutPosition] as QtRecord
                val bean1 = QuestionAnswerReportBean(
                    type, bean.id, true,
                    HomeBean.CurrentLearn().apply {
                        // Qualified because CurrentLearn has its own lawId, which would otherwise
                        // shadow the fragment's field.
                        lawId = this@ReportListFragment.lawId ?: ""
                        // The right side is the fragment's zhshiId, spelled differently from
                        // CurrentLearn's zhishiId, so it needs no qualifier.
                        zhishiId = zhshiId ?: ""
                    },
                    createDate = bean.createDate
                )
                readyGo(AnswerReportActivity::class.java, AnswerReportActivity.getBundle(bean1))
            }
        }

        override fun onBindViewHolder(
            holder: BaseViewHolder,
            position: Int
        ) {
            val bean = mData[position] as QtRecord
            val itemBinding = holder.binding
            // Type "1" gets the test-report title; any other value, including null, gets the
            // practice-report title.
            val str = if (type == "1") "测试报告" else "练习报告"
            itemBinding.irlTitle.text = str
            // Cleared first because view holders are reused, so an earlier row's date cannot stay
            // on screen.
            itemBinding.irlDate.text = ""
            try {
                if(bean.createDate.isNotEmpty()){
                    // Keeps the first 16 characters. A shorter non-empty value throws, which is
                    // caught below, and the date text stays empty.
                    itemBinding.irlDate.text = bean.createDate.substring(0,16)
                }
            } catch (e: IndexOutOfBoundsException) {
                e.printStackTrace()
            }
        }


    }

}
