/*
 * Shows one true-or-false question, taken by position from the parent's shared view model, and
 * lets the user answer it once. getInstance stores the index in the arguments, initIntent reads it
 * back, and initViewAndData looks the question up in the panDuan question list, then fills the
 * views or shows an empty page. The inner adapter lists the options. A tap sets the question's
 * isRight, which every later rebind reads to colour the rows.
 */
package com.example.pklibrary.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.pklibrary.R
import com.example.pklibrary.base.BaseAdapter
import com.example.pklibrary.base.BaseFragment
import com.example.pklibrary.bean.TrueOrFalsePracticeEntity
import com.example.pklibrary.databinding.FragmentTrueOrFalseQuestionBinding
import com.example.pklibrary.databinding.ItemTrueOrFalseOptionBinding
import com.example.pklibrary.utils.DensityUtil
import com.example.pklibrary.utils.ItemDecorationTop
import com.example.pklibrary.viewmodel.QuestionRelatedViewModel

class TrueOrFalseQuestionFragment: BaseFragment<FragmentTrueOrFalseQuestionBinding, QuestionRelatedViewModel>() {
    private var questionBean: TrueOrFalsePracticeEntity.QtListBean? = null

    /**
     * -1 means no index was passed, so initViewAndData skips the lookup and shows the empty page.
     */
    private var index = -1

    override fun initIntent(arguments: Bundle) {
        super.initIntent(arguments)
        index = arguments.getInt("index", -1)
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentTrueOrFalseQuestionBinding
            = FragmentTrueOrFalseQuestionBinding.inflate(inflater, container, false)

    override fun initViewAndData() {
        if (index > -1) {
            // If panDuan has no value or its qtList is null, the safe calls leave questionBean
            // null, which leads to the empty page below.
            questionBean = model.panDuan.value?.qtList?.get(index)
        }

        if (questionBean == null) {
            showEmptyPager("暂无题目")
        } else {
            initView(questionBean!!)
        }
    }

    private fun initView(question: TrueOrFalsePracticeEntity.QtListBean) {
        binding!!.tvContent.text = question.content
        binding!!.questionAnalyze.text = question.wzjx
        binding!!.questionRealAnswerText.text = question.answer
        binding!!.lvAnswer.layoutManager = LinearLayoutManager(requireContext())
        // Converts 14dp to pixels for the space the decoration puts above option rows.
        binding!!.lvAnswer.addItemDecoration(ItemDecorationTop(DensityUtil.dp2px(requireContext(), 14f)))
        val adapter = PanDuanAdapter()
        binding!!.lvAnswer.adapter = adapter
        adapter.setData(question.opList!!)
    }

    companion object {
        /**
         * The index goes into the fragment's arguments under the "index" key, which initIntent
         * reads back.
         */
        fun getInstance(index: Int): TrueOrFalseQuestionFragment {
            return TrueOrFalseQuestionFragment().apply {
                arguments = Bundle().apply {
                    putInt("index", index)
                }
            }
        }
    }

    /**
     * Returning true makes model the view model shared with the parent, so the questions are read
     * from there and not loaded by this fragment.
     */
    override fun useParentViewModel(): Boolean = true

    override fun getViewModel(): Class<QuestionRelatedViewModel> = QuestionRelatedViewModel::class.java

    override fun initModel() {

    }

    override fun initClick() {

    }

    inner class PanDuanAdapter: BaseAdapter<ItemTrueOrFalseOptionBinding>() {
        override fun initVH(
            binding: ItemTrueOrFalseOptionBinding,
            holder: BaseViewHolder
        ) {
            binding.root.setOnClickListener {
                // A null isRight means the question is still unanswered. Once it is set, later
                // taps do nothing, so the first choice is final.
                if (questionBean!!.isRight == null) {
                    // 未选择答案
                    val optionData = mData[holder.layoutPosition] as TrueOrFalsePracticeEntity.QtListBean.OpListBean
                    // Compares the tapped option's xh with the question's answer. For example,
                    // tapping option "A" when answer is "A" sets isRight to true.
                    questionBean!!.isRight = optionData.xh == questionBean!!.answer
                    this@TrueOrFalseQuestionFragment.binding!!.questionUserAnswerText.text = optionData.xh
                    // Every row is redrawn because each row's style depends on both isRight and
                    // whether that row is the correct answer.
                    notifyDataSetChanged()
                    this@TrueOrFalseQuestionFragment.binding?.questionUserAnswer?.visibility = View.VISIBLE
                    this@TrueOrFalseQuestionFragment.binding?.questionAnalyze?.visibility = View.VISIBLE
                }
            }
        }

        override fun createViewBinding(
            parent: ViewGroup,
            viewType: Int
        ): ItemTrueOrFalseOptionBinding = ItemTrueOrFalseOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        /**
         * Text is xh, a colon, then content. The row's style comes from the answer state, which
         * the tap listener in initVH sets.
         */
        override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
            val data = mData[position] as TrueOrFalsePracticeEntity.QtListBean.OpListBean
            (holder.binding as ItemTrueOrFalseOptionBinding).tvOption.text = data.xh + " : " + data.content
            // When the question was answered correctly, the correct option gets the bg_f2f8ff
            // background and the others the plain bg_f5f5f5 background, all with #333333 text.
            if (questionBean!!.isRight == true) {
                if (data.xh == questionBean!!.answer) {
                    (holder.binding as ItemTrueOrFalseOptionBinding).root.setBackgroundResource(R.drawable.bg_f2f8ff_radio_10)
                    (holder.binding as ItemTrueOrFalseOptionBinding).tvOption.setTextColor(Color.parseColor("#333333"))
                } else {
                    (holder.binding as ItemTrueOrFalseOptionBinding).root.setBackgroundResource(R.drawable.bg_f5f5f5_radio_10)
                    (holder.binding as ItemTrueOrFalseOptionBinding).tvOption.setTextColor(Color.parseColor("#333333"))
                }
            } else if (questionBean!!.isRight == false) {
                // When the question was answered wrongly, the correct option still gets bg_f2f8ff.
                // Every other option, including the one picked, gets bg_fef4f4 with #F15555 text.
                if (data.xh == questionBean!!.answer) {
                    (holder.binding as ItemTrueOrFalseOptionBinding).root.setBackgroundResource(R.drawable.bg_f2f8ff_radio_10)
                    (holder.binding as ItemTrueOrFalseOptionBinding).tvOption.setTextColor(Color.parseColor("#333333"))
                } else {
                    (holder.binding as ItemTrueOrFalseOptionBinding).root.setBackgroundResource(R.drawable.bg_fef4f4_radio_10)
                    (holder.binding as ItemTrueOrFalseOptionBinding).tvOption.setTextColor(Color.parseColor("#F15555"))
                }
            } else {
                (holder.binding as ItemTrueOrFalseOptionBinding).root.setBackgroundResource(R.drawable.bg_f5f5f5_radio_10)
                (holder.binding as ItemTrueOrFalseOptionBinding).tvOption.setTextColor(Color.parseColor("#333333"))
            }
        }

    }
}
