package com.example.pklibrary.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.pklibrary.adapter.OptionsAdapter
import com.example.pklibrary.base.BaseFragment
import com.example.pklibrary.databinding.FragmentObjectQuestionBinding
import com.example.pklibrary.viewmodel.QuestionRelatedViewModel

/**
 * One page of ObjectQuestionActivity's pager: the question at "index" of the parent's
 * QuestionRelatedViewModel with its options. A tap on an option records the answer in the
 * question's userAnswer (OptionsAdapter); the analysis (right answer, the user's answer and the
 * explanation) shows when the model says this position is in analysis.
 */
class ObjectQuestionFragment :
    BaseFragment<FragmentObjectQuestionBinding, QuestionRelatedViewModel>() {
    private var index: Int = 0
    private var adapter: OptionsAdapter? = null

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentObjectQuestionBinding {
        return FragmentObjectQuestionBinding.inflate(inflater, container, false)
    }

    override fun initIntent(arguments: Bundle) {
        index = arguments.getInt("index")
    }

    override fun getViewModel(): Class<QuestionRelatedViewModel> =
        QuestionRelatedViewModel::class.java

    override fun useParentViewModel() = true

    override fun initViewAndData() {
        val questionBean = model.getQuestionBean(index)
        if (questionBean == null) {
            showEmptyPager("题目信息错误。")
            return
        }
        binding.questionContent.text = questionBean.content
        binding.questionMaterial.text = questionBean.material
        binding.questionMaterial.isGone = questionBean.material.isEmpty()
        binding.questionOptions.layoutManager = LinearLayoutManager(requireContext())
        adapter = OptionsAdapter(model, index)
        binding.questionOptions.adapter = adapter
        showAnalysis()
    }

    /**
     * In analysis the right answer (the options marked sfda "1"), the user's answer and the
     * explanation are shown; while answering they stay hidden.
     */
    private fun showAnalysis() {
        val questionBean = model.getQuestionBean(index) ?: return
        val analysis = model.isAnalysis(index)
        binding.questionUserAnswer.isVisible = analysis
        binding.questionRealAnswerPre.isVisible = analysis
        binding.questionRealAnswerText.isVisible = analysis
        binding.questionUserAnswerPre.isVisible = analysis
        binding.questionUserAnswerText.isVisible = analysis
        binding.questionAnalyze.isVisible = analysis
        if (analysis) {
            binding.questionRealAnswerPre.text = "正确答案："
            binding.questionRealAnswerText.text =
                questionBean.tkXxList.filter { it.sfda == "1" }.joinToString(",") { it.xh }
            binding.questionUserAnswerPre.text = "你的答案："
            binding.questionUserAnswerText.text = questionBean.getAnswerStr().ifEmpty { "未作答" }
            binding.questionAnalyze.text = questionBean.wzjx
        }
        // Notes of the note book are shown as they are.
        binding.foqNoteText.text = questionBean.notebookContent
        binding.foqNoteText.isGone = questionBean.notebookContent.isEmpty()
        adapter?.notifyDataSetChanged()
    }

    override fun initClick() {

    }

    override fun initModel() {
        // The activity reveals an answer (setAnalysis) or starts again (cleanAnalysis).
        model.modeChange.observe(viewLifecycleOwner) {
            showAnalysis()
        }
    }

    companion object {
        fun getInstall(index: Int): ObjectQuestionFragment {
            val fragment = ObjectQuestionFragment()
            val bundle = Bundle()
            bundle.putInt("index", index)
            fragment.arguments = bundle
            return fragment
        }
    }
}
