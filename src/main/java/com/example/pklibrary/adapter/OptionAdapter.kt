/*
 * Shows the options of one PkMessageBean.Question, lets the user toggle them, and after completion
 * colours each option as right or wrong against the question's ANSWER string. setData must run
 * before any binding, click or result call, because those read the question with a non-null
 * assertion. When XZMS is "1", the first tap ends the question and reports a UserMsg whose isRight
 * compares that one option with ANSWER. Otherwise taps only toggle options until finishQuestion
 * scores all of them and reports. The isComplete flag links the click handler, the binding code
 * and finishQuestion.
 */
package com.example.pklibrary.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import com.example.pklibrary.R
import com.example.pklibrary.base.BaseAdapter
import com.example.pklibrary.bean.PkMessageBean
import com.example.pklibrary.bean.TkXx
import com.example.pklibrary.databinding.ItemQuestionSelectBinding
import com.example.pklibrary.interfac.OnItemClickListener

class OptionAdapter : BaseAdapter<ItemQuestionSelectBinding>() {

    /**
     * Stays null until setData runs; getItemCount returns 0 while it is null.
     */
    private var data: PkMessageBean.Question?=null
    private var listener:OnItemClickListener<PkMessageBean.UserMsg>?=null


    /**
     * Redraws every row, so rows switch between plain selection colours and right/wrong colours.
     */
    @Synchronized
    public fun setComplete(b: Boolean) {
        isComplete = b
        notifyDataSetChanged()
    }

    @Synchronized
    public fun isComplete(): Boolean {
        return isComplete
    }

    /**
     * Once true, option clicks are ignored and finishQuestion returns at once, so one question is
     * reported at most once through finishQuestion.
     */
    private var isComplete = false

    public fun setData(bean: PkMessageBean.Question) {
        data = bean
        // Clears completion so a new question accepts taps again.
        setComplete(false)
    }

    public fun getUserMsg(): PkMessageBean.UserMsg {
        // Only questionId is set; isRight keeps whatever default UserMsg gives it.
        val longestOptionItem:PkMessageBean.UserMsg = PkMessageBean.UserMsg()
        longestOptionItem.questionId = data!!.ID
        return longestOptionItem
    }

    /**
     * Joins the xh of selected options with commas, e.g. A and C selected gives "A,C"; with none
     * selected the result is "".
     */
    public fun getOptions(): String {
        val builder:StringBuilder = StringBuilder()
        data!!.tkXxList.forEach {
            if (it.isSelect) builder.append(it.xh).append(",")
        }
        if (builder.endsWith(",")) builder.deleteCharAt(builder.length - 1)
        return builder.toString()
    }

    public fun setOnItemClickListener(listener: OnItemClickListener<PkMessageBean.UserMsg>) {
        this.listener = listener
    }

    override fun createViewBinding(parent: ViewGroup, viewType: Int): ItemQuestionSelectBinding {
        val inflate = ItemQuestionSelectBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return inflate
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val item = data!!.tkXxList[position]
        // Resets to white first, because a recycled row may still carry a drawable from an earlier
        // question.
        holder.binding.option.setBackgroundResource(R.color.white)
        holder.binding.option.text = item.content
        if (isComplete) {
            if (item.isSelect) {
                // Matching uses substring containment, e.g. ANSWER "AC" and option "C" gives the
                // correct drawable, while a selected "B" gives the error drawable.
                if (data!!.ANSWER.toString()
                        .contains(item.xh.toString())
                ) holder.binding.option.setBackgroundResource(R.drawable.bg_item_option_select) //正确
                else holder.binding.option.setBackgroundResource(R.drawable.bg_item_option_select_error) //错误
            } else {
                // Unselected options that belong to the answer are also shown as correct; the
                // non-empty check matters because every string contains "", so an empty xh would
                // always match.
                if (item.xh?.isNotEmpty()==true&&data!!.ANSWER.toString() //正确答案
                        .contains(item.xh.toString())
                ) {
                    holder.binding.option.setBackgroundResource(R.drawable.bg_item_option_select)
                } else holder.binding.option.setBackgroundResource(R.drawable.bg_item_option_unselect)
            }
        } else {
            if (item.isSelect)
                holder.binding.option.setBackgroundResource(R.drawable.bg_item_option_select)
            else holder.binding.option.setBackgroundResource(R.drawable.bg_item_option_unselect)
        }
    }

    override fun getItemCount(): Int {
        return data?.tkXxList?.size?:0
    }

    override fun initVH(binding: ItemQuestionSelectBinding, holder: BaseViewHolder) {
        // The listener is attached once per holder, and the position is read at click time through
        // layoutPosition.
        binding.option.setOnClickListener {
            if (isComplete) return@setOnClickListener
            var bg = R.drawable.bg_item_option_unselect
            var item: TkXx? = null
            // If the position is outside the list, item stays null and the default drawable is
            // kept.
            if (holder.layoutPosition< data!!.tkXxList.size) {
                item = data!!.tkXxList[holder.layoutPosition]
                if (item.isSelect) bg = R.drawable.bg_item_option_unselect else bg = R.drawable.bg_item_option_select
                item.isSelect = !item.isSelect
            }
            // Single-pick mode. isRight needs xh to equal ANSWER exactly, with "-1" used when
            // ANSWER is null, so a null item (compared as "") is never right. After this,
            // setComplete redraws all rows with result colours.
            if (TextUtils.equals(data?.XZMS ?: null, "1")) {
                val longestOptionItem = PkMessageBean.UserMsg()
                longestOptionItem.questionId = data!!.ID
                longestOptionItem.isRight =
                    TextUtils.equals(item?.xh ?: "", data!!.ANSWER ?: "-1")
                listener?.itemCLick(it, holder.layoutPosition, longestOptionItem)
                setComplete(true)
            } else {
                // Multi-pick mode. The clicked view is recoloured right away and only that row is
                // refreshed.
                it.setBackgroundResource(bg)
                notifyItemChanged(holder.layoutPosition, -1)
            }

        }
    }

    @Synchronized
    public fun finishQuestion() {
        if (isComplete) return
        val longestOptionItem:PkMessageBean.UserMsg = PkMessageBean.UserMsg()
        longestOptionItem.questionId = data!!.ID
        data!!.tkXxList.forEach {
            if (longestOptionItem.isRight != false) {
                if ((data!!.ANSWER ?: "-1").contains(it.xh ?: ""))
                    longestOptionItem.isRight = it.isSelect
                else if (it.isSelect) longestOptionItem.isRight = false
            }
        }
        // No view or position exists for this report, so both are passed as null.
        listener?.itemCLick(null , null,longestOptionItem)
        setComplete(true)
    }

}
