/*
 * Displays a list of answered questions. Each row shows the question text, a type label, the
 * user's answer, the correct answer, the wzjx text and a nested list of options coloured by
 * whether each was picked and whether it is correct. setData replaces the whole list, while
 * changeCollect and removeItem update single rows. Collect, uncollect and delete taps are not
 * applied here; they are forwarded to the OnCollectOrDeleteListener, which can then call
 * changeCollect or removeItem. Each ViewHolder owns an OptionAdapter that reads its row's question
 * back through getQuestion.
 */
package com.example.pklibrary.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.pklibrary.R
import com.example.pklibrary.base.BaseAdapter
import com.example.pklibrary.bean.QuestionBean
import com.example.pklibrary.bean.TkXx
import com.example.pklibrary.databinding.ItemQuestionInfoBinding
import com.example.pklibrary.databinding.ItemQuestionSelectBinding
import com.example.pklibrary.utils.TbItemDecoration

class QuestionAdapter : RecyclerView.Adapter<QuestionAdapter.ViewHolder>() {
    private val mData = mutableListOf<QuestionBean>()
    private var ceListener: OnCollectOrDeleteListener? = null
    /**
     * Read when a holder is created, to decide whether its delete button gets a click handler, and
     * again at bind time, to make the button visible. It must be set before the list is first laid
     * out for delete taps to be wired.
     */
    var showDelete = false

    /**
     * Copies into the adapter's own list, so later changes to the caller's list do not show until
     * setData is called again; every row is redrawn.
     */
    fun setData(data: List<QuestionBean>) {
        mData.clear()
        mData.addAll(data)
        notifyDataSetChanged()
    }

    fun getQuestion(position: Int): QuestionBean {
        return mData[position]
    }

    /**
     * Synchronized on the adapter so two removals cannot interleave between the size check and the
     * removal.
     */
    @Synchronized
    fun removeItem(position: Int) {
        // Positions at or past the end are ignored.
        if (position >= mData.size) return
        mData.removeAt(position)
        notifyItemRemoved(position)
    }

    /**
     * Flips the collect flag: 0 becomes 1, and any other value becomes 0. The false payload still
     * leads to a full rebind of the row, because this adapter does not override the payload form
     * of onBindViewHolder.
     */
    fun changeCollect(position: Int) {
        mData[position].apply {
            if (collection == 0) {
                collection = 1
            } else {
                collection = 0
            }
        }
        notifyItemChanged(position, false)
    }

    fun setOnCollectOrDeleteListener(listener: OnCollectOrDeleteListener?) {
        ceListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemQuestionInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        val qtBean = mData[position]
        if (showDelete) binding.questionDelete.visibility = View.VISIBLE
        // Only collection 0 shows the uncollected icon; any other value counts as collected,
        // matching the toggle in changeCollect.
        when (qtBean.collection) {
            0 -> binding.questionCollect.setImageResource(R.mipmap.question_uncollect)
            else -> binding.questionCollect.setImageResource(R.mipmap.question_collect)
        }
        // xzms codes 1, 2 and 3 map to bracketed type labels. Any other code, including null,
        // gives an empty label and hides the view below.
        val type = when (qtBean.xzms) {
            "1" -> "[单选题]"
            "2" -> "[多选题]"
            "3" -> "[不定项]"
            else -> ""
        }
        if (type.isEmpty()) {
            binding.questionType.visibility = View.GONE
        } else {
            binding.questionType.visibility = View.VISIBLE
            binding.questionType.text = type
        }
        // Hands this question's options to the row's own option list, which styles them against
        // this question's answers.
        holder.adapter.setData(qtBean.tkXxList)
        binding.questionContent.text = qtBean.content
        binding.questionUserAnswer.text = "你的答案：${qtBean.answer}"
        binding.questionRealAnswer.text = "正确答案：${qtBean.questAnswer}"
        binding.questionWzjx.text = qtBean.wzjx
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    inner class ViewHolder(val binding: ItemQuestionInfoBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val questionOptions = binding.questionOptions
        /**
         * One option adapter per holder, so a recycled holder reuses its nested list for whichever
         * question is bound next.
         */
        val adapter = OptionAdapter()

        init {
            questionOptions.layoutManager = LinearLayoutManager(questionOptions.context)
            questionOptions.adapter = adapter
            questionOptions.addItemDecoration(TbItemDecoration(10))

            // The question is looked up at tap time by layoutPosition rather than captured at
            // bind, so the click follows the row after insertions or removals. Ids fall back:
            // questionsId if set, otherwise id, and pkType if set, otherwise lawId. Uncollected
            // rows report onCollect with the xzms type; collected ones report onUnCollect.
            binding.questionCollect.setOnClickListener {
                val qtBean = mData[layoutPosition]
                if (qtBean.collection == 0) {
                    ceListener?.onCollect(
                        layoutPosition,
                        qtBean.questionsId ?: qtBean.id,
                        qtBean.pkType ?: qtBean.lawId,
                        qtBean.xzms
                    )
                } else {
                    ceListener?.onUnCollect(
                        layoutPosition,
                        qtBean.questionsId ?: qtBean.id,
                        qtBean.pkType ?: qtBean.lawId
                    )
                }
            }
            // Only wired if showDelete was already true when this holder was built.
            if (showDelete) {
                binding.questionDelete.setOnClickListener {
                    val qtBean = mData[layoutPosition]
                    ceListener?.onDelete(layoutPosition, qtBean.questionsId ?: qtBean.id);
                }
            }
        }

        inner class OptionAdapter : BaseAdapter<ItemQuestionSelectBinding>() {
            override fun createViewBinding(
                parent: ViewGroup,
                viewType: Int
            ): ItemQuestionSelectBinding {
                return ItemQuestionSelectBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            }

            override fun initVH(
                binding: ItemQuestionSelectBinding,
                holder: BaseViewHolder
            ) {
            }

            override fun onBindViewHolder(
                holder: BaseViewHolder,
                position: Int
            ) {
                val xx = mData[position] as TkXx
                // layoutPosition here belongs to the enclosing ViewHolder, so this finds the
                // question whose row contains this option list.
                val qtBean = getQuestion(layoutPosition)
                // Reset first because option views are recycled across questions and keep their
                // previous styling.
                holder.binding.option.setBackgroundResource(R.color.white)
                holder.binding.option.text = xx.content
                // Null answers become empty strings, so with no recorded answer no option counts
                // as picked.
                val questAnswer = qtBean.questAnswer ?: ""
                val answer = qtBean.answer ?: ""
                // Matching is a substring test on the option's xh. There are four cases: picked
                // and correct, or unpicked but correct, both use the select style; picked but
                // wrong uses the error style; neither uses the unselect style. Example: with
                // answer "AC" and correct answer "AB", A and B are select, C is error and D is
                // unselect.
                if (answer.contains("${xx.xh}")) {
                    if (questAnswer.contains("${xx.xh}")) {
                        holder.binding.option.setBackgroundResource(R.drawable.bg_item_question_options_select)
                        holder.binding.option.setTextColor(
                            (ResourcesCompat.getColor(
                                holder.binding.option.resources,
                                R.color.item_question_option_select,
                                null
                            ))
                        )
                    } else {
                        holder.binding.option.setBackgroundResource(R.drawable.bg_item_question_options_error)
                        holder.binding.option.setTextColor(
                            (ResourcesCompat.getColor(
                                holder.binding.option.resources,
                                R.color.item_question_option_error,
                                null
                            ))
                        )
                    }
                } else {
                    if (questAnswer.contains("${xx.xh}")) {
                        holder.binding.option.setBackgroundResource(R.drawable.bg_item_question_options_select)
                        holder.binding.option.setTextColor(
                            (ResourcesCompat.getColor(
                                holder.binding.option.resources,
                                R.color.item_question_option_select,
                                null
                            ))
                        )
                    } else {
                        holder.binding.option.setBackgroundResource(R.drawable.bg_item_question_options_unselect)
                        holder.binding.option.setTextColor(
                            (ResourcesCompat.getColor(
                                holder.binding.option.resources,
                                R.color.question_text_color,
                                null
                            ))
                        )
                    }
                }
            }
        }
    }

    /**
     * Callbacks for row actions. Positions are the row's layoutPosition at tap time, and ids
     * arrive with their fallbacks already applied.
     */
    interface OnCollectOrDeleteListener {
        fun onCollect(position: Int, qtId: String, lawId: String, qtType: String)
        fun onUnCollect(position: Int, qtId: String, lawId: String)
        fun onDelete(position: Int, id: String)
    }
}
