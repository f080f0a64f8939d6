/*
 * Shows one knowledge item's detail. The fragment reads knowledgeId from its arguments, asks
 * EnhanceDetailViewModel to load the item, and fills level, weight, title and content when
 * detailInfo arrives. In the content, the ranges returned by model.checkStr are styled with
 * CustomTextSpan in one of two modes, switched by two buttons. The mode last used is stored per
 * knowledgeId in EnhanceMemoryDetailActivity.mapStatus, so a reload reuses it. On errors, an empty
 * page is shown whose retry sends the same request again.
 */
package com.example.pklibrary.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.view.LayoutInflater
import android.view.ViewGroup
import com.example.pklibrary.activity.EnhanceMemoryDetailActivity
import com.example.pklibrary.base.BaseFragment
import com.example.pklibrary.databinding.FragmentEnhanceMemoryDetailBinding
import com.example.pklibrary.viewmodel.EnhanceDetailViewModel
import com.example.pklibrary.weight.CustomTextSpan
import com.trello.rxlifecycle2.LifecycleProvider

//知识详情
class EnhanceMemoryDetailFragment : BaseFragment<FragmentEnhanceMemoryDetailBinding, EnhanceDetailViewModel>() {

    companion object {
        /**
         * Stores the id under "knowledgeId", the key that initIntent reads back.
         */
        fun getInstance(knowledgeId: String): EnhanceMemoryDetailFragment {
            val fragment = EnhanceMemoryDetailFragment()
            val bundle = Bundle()
            bundle.putString("knowledgeId", knowledgeId)
            fragment.arguments = bundle
            return fragment
        }

    }

    private var content: String? = null

    private lateinit var knowledgeId: String

    private var answerMap: Map<Int, String> = mutableMapOf()


    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentEnhanceMemoryDetailBinding {
        return FragmentEnhanceMemoryDetailBinding.inflate(layoutInflater, container, false)
    }

    override fun initIntent(arguments: Bundle) {
        super.initIntent(arguments)
        // If the key is missing, the id is an empty string, and getDetailInfo is still called with
        // it.
        knowledgeId = arguments.getString("knowledgeId", "")
    }

    override fun initViewAndData() {
        // The lifecycle provider is injected before the request is made.
        model.injectLifecycleProvider(this as LifecycleProvider<Any>)
        model.getDetailInfo(knowledgeId)
    }

    override fun initModel() {
        model.detailInfo.observe(this) { info ->
            if (emptyIsShow()) {
                restoreStatusPage()
            }
            info?.let {
                this.content = it.content
                it.content?.let { str ->
                    answerMap = model.checkStr(str)
                    // True means the hidden mode was used last. A missing entry or false shows the
                    // answer.
                    if (EnhanceMemoryDetailActivity.mapStatus.get(knowledgeId) == true) {
                        hideAnswer()
                    } else {
                        showAnswer()
                    }
                }
                binding.tvLevel.text = it.levelName
                binding.tvImport.text = "重要度：${it.weight}"
                binding.tvTitle.text = it.datumSplit
            }
        }

        model.errorData.observe(this) {
            showEmptyPager(it.msg) {
                model.getDetailInfo(knowledgeId)
            }
        }
    }

    override fun initClick() {
        binding.tvHideAnswer.setOnClickListener {
            hideAnswer()
        }

        binding.tvShowAnswer.setOnClickListener {
            showAnswer()
        }

    }

    //隐藏答案
    fun hideAnswer() {
        if (content.isNullOrEmpty()) {
            return
        }
        // Each brace becomes one space, so the text length does not change and the index ranges in
        // answerMap fall where they did in content.
        val temp = content!!.replace(Regex("\\{"), " ").replace(Regex("\\}"), " ")
        val span = SpannableString(temp)
        // Each entry covers index up to index plus value.length, end exclusive. A range past the
        // text length makes setSpan throw.
        answerMap.forEach { (index, value) ->
            span.setSpan(CustomTextSpan(Color.parseColor("#f04343"), Color.parseColor("#ffffff")), index, value.length + index, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        binding.tvContent.text = span
        // Records the hidden mode for this id.
        EnhanceMemoryDetailActivity.mapStatus[knowledgeId] = true
    }

    //显示答案
    fun showAnswer() {
        if (content.isNullOrEmpty()) {
            return
        }
        val temp = content!!.replace(Regex("\\{"), " ").replace(Regex("\\}"), " ")
        val span = SpannableString(temp)
        answerMap.forEach { (index, value) ->
            span.setSpan(CustomTextSpan(Color.parseColor("#f04343"), Color.parseColor("#f04343")), index, value.length + index, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        binding.tvContent.text = span
        //记录状态
        EnhanceMemoryDetailActivity.mapStatus[knowledgeId] = false
    }

    override fun getViewModel(): Class<EnhanceDetailViewModel> = EnhanceDetailViewModel::class.java
}
