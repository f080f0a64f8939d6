/*
 * Draws the options of the question at position index in QuestionRelatedViewModel. All answer
 * state lives in that bean's userAnswer list, not in the adapter. A tap edits userAnswer according
 * to xzms and then redraws every row. During answering, selected rows are blue. In analysis mode,
 * selected correct options and unselected correct options are blue, selected wrong ones are red,
 * and the rest are grey. getItemCount guards against an empty list or an index outside
 * questionData.
 */
package com.example.pklibrary.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.pklibrary.R
import com.example.pklibrary.bean.QuestionDataBean
import com.example.pklibrary.databinding.ItemQuestionOptionBinding
import com.example.pklibrary.viewmodel.QuestionRelatedViewModel

class OptionsAdapter(private val model: QuestionRelatedViewModel, private var index:Int): RecyclerView.Adapter<OptionsAdapter.ViewHolder>(){

    /**
     * Values compared with bean.xzms. Only RADIO and JUDGE are checked directly; every other value
     * takes the multi-select path.
     */
    companion object{
        const val RADIO = "1" //单选
        const val MULTIPLE = "2" //多选
        const val INDEFINITE = "3" //不定项
        const val JUDGE = "4" //判断题
    }
    /**
     * Holds the three text colours; correct and unanswered content share the same colour, so those
     * states differ only by their backgrounds.
     */
    inner class ViewHolder(val binding: ItemQuestionOptionBinding): RecyclerView.ViewHolder(binding.root){
        //未答题颜色
        private var textColor: Int = Color.parseColor("#707D8C")
        //答题正确颜色
        private var rightTextColor: Int = Color.parseColor("#707D8C")
        //答题错误颜色
        private var errorTextColor: Int = Color.parseColor("#F15555")

        init {
            binding.root.setOnClickListener{
                val xx = model.getQuestionBean(index)!!.tkXxList[layoutPosition]
                val bean = model.getQuestionBean(index)!!
                // The selection state is read before userAnswer changes, so the branches below
                // know what the tap undoes.
                val isSelect = bean.userAnswer.contains(xx.xh)
                // In analysis mode answers are frozen, so taps are ignored.
                if (model.isAnalysis(index)) { return@setOnClickListener }
                when(bean.xzms) {
                    RADIO, JUDGE -> { //单选题, 判断题
                        // Clearing first keeps at most one answer: with [A], tapping B gives [B],
                        // and tapping A again gives [].
                        bean.userAnswer.clear()
                        if (!isSelect) bean.userAnswer.add(xx.xh)
                    }
                    else -> { //多选题, 不定项
                        if (isSelect) bean.userAnswer.remove(xx.xh) else bean.userAnswer.add(xx.xh)
                    }
                }
                // A full refresh is needed because a single-choice tap can also deselect another
                // row.
                notifyDataSetChanged()
            }
        }

        fun setSelect() {
            val bean = model.getQuestionBean(index)!!
            val xx = bean.tkXxList[layoutPosition]
            val isSelected = bean.userAnswer.contains(xx.xh)
            // Builds a three-state result: true draws blue, false draws red, and null draws grey.
            // sfda "1" marks an option as a correct answer.
            val result = when {
                model.isAnalysis(index)&&isSelected&&xx.sfda=="1" -> true //选中并且正确答案
                model.isAnalysis(index)&&isSelected&&xx.sfda!="1" -> false //选中但不是正确答案
                model.isAnalysis(index)&&!isSelected&&xx.sfda=="1" -> true //未选中但是正确答案
                !model.isAnalysis(index)&&isSelected -> true //答题中已选中
                else -> null
            }
            when (result) {
                true -> { //正确答案
                    this.itemView.setBackgroundResource(R.drawable.bg_f2f8ff_radio_10)
                    this.binding.itemQuestionXh.setBackgroundResource(R.drawable.bg_378bf4_radio_4)
                    this.binding.itemQuestionXh.setTextColor(Color.parseColor("#ffffff"))
                    this.binding.itemQuestionContent.setTextColor(rightTextColor)
                }
                false -> { //错误答案
                    this.itemView.setBackgroundResource(R.drawable.bg_fef4f4_radio_10)
                    this.binding.itemQuestionXh.setBackgroundResource(R.drawable.bg_f15555_radio_4)
                    this.binding.itemQuestionXh.setTextColor(Color.parseColor("#ffffff"))
                    this.binding.itemQuestionContent.setTextColor(errorTextColor)
                }
                null -> { //未选择
                    this.itemView.setBackgroundResource(R.drawable.bg_f5f5f5_radio_10)
                    this.binding.itemQuestionXh.setBackgroundResource(R.drawable.bg_f5f5f5_radio_10)
                    this.binding.itemQuestionXh.setTextColor(Color.parseColor("#4B545E"))
                    this.binding.itemQuestionContent.setTextColor(textColor)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflate = ItemQuestionOptionBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ViewHolder(inflate)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = model.getQuestionBean(index)!!
        val xx = bean.tkXxList[position]
        holder.binding.itemQuestionXh.text = xx.xh
        holder.binding.itemQuestionContent.text = xx.content
        holder.setSelect()
    }

    override fun getItemCount(): Int {
        // Returns 0 when there is no data or index is past the list end, so the bang-asserted
        // lookups elsewhere are only reached for bound rows.
        if (model.questionData.value.isNullOrEmpty()) return 0
        if (index >= model.questionData.value!!.size) return 0
        return model.questionData.value?.get(index)?.tkXxList?.size?:0
    }
}
