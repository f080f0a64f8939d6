/*
 * Shows numbered question cards from a list of QuestionDataBean, colours each card's badge by
 * answer state, and reports taps through an OnItemClickListener. Items arrive one at a time
 * through addItem or as a full replacement through setData, and both keep questionIndexList and
 * the RecyclerView notifications in step. The analysis flag picks the colouring rule at bind time,
 * so changing it only affects rows bound afterwards.
 */
package com.example.pklibrary.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.example.pklibrary.R
import com.example.pklibrary.bean.QuestionDataBean
import com.example.pklibrary.interfac.OnItemClickListener

class CardAdapter : RecyclerView.Adapter<CardAdapter.CardViewHolder>() {

    /**
     * Null until setOnItemClick is called, and taps are ignored while it is null.
     */
    private var listener: OnItemClickListener<QuestionDataBean>? = null

    private val questionIndexList = arrayListOf<QuestionDataBean>()

    private var rootColor = Color.parseColor("#FFFFFF")
    /**
     * Badge backgrounds: yida for a correct answer (or any answer when analysis is off), cuowu for
     * a wrong one, and weida for an empty answer or an undetermined result.
     */
    private var yida = R.drawable.bg_5fc363_radio_50
    private var cuowu = R.drawable.bg_red_radio_50
    private var weida = R.drawable.bg_b6bbc2_radio_50
    private var textColor = Color.parseColor("#FFFFFF")

    fun setOnItemClick(l: OnItemClickListener<QuestionDataBean>?) {
        listener = l
    }

    fun addItem(bean: QuestionDataBean) {
        questionIndexList.add(bean)
        // The new item always lands at the last index, so only that position is announced.
        notifyItemInserted(questionIndexList.size - 1)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: List<QuestionDataBean>) {
        questionIndexList.clear()
        questionIndexList.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * When true, badges follow isRight(); when false, they only show whether userAnswer is empty.
     */
    var analysis = true

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.child_item_question_card, parent, false)

        return CardViewHolder(view)
    }

    @SuppressLint("UseCompatLoadingForDrawables", "SetTextI18n")
    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        val res = holder.itemView.resources
        holder.itemView.setBackgroundColor(rootColor)
        val bean = questionIndexList[position]
        // serialNumber is displayed one-based, so a serialNumber of 0 shows as 1.
        holder.cardNum?.text = "${bean.serialNumber + 1}"
        if (analysis)
            // isRight() is matched as true, false or anything else; the else branch catches a null
            // result and gets weida.
            when (bean.isRight()) {
                true -> {
                    holder.cardNum?.background = ResourcesCompat.getDrawable(res, yida, null)
                }
                false -> {
                    holder.cardNum?.background = ResourcesCompat.getDrawable(res, cuowu, null)
                }
                else -> {
                    holder.cardNum?.background = ResourcesCompat.getDrawable(res, weida, null)
                }
            }
        else {
            if (bean.userAnswer.isEmpty()) {
                holder.cardNum?.background = ResourcesCompat.getDrawable(res, weida, null)
            } else {
                holder.cardNum?.background = ResourcesCompat.getDrawable(res, yida, null)
            }
        }
        holder.cardNum?.setTextColor(textColor)
    }

    override fun getItemCount(): Int {
        return questionIndexList.size
    }

    inner class CardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var cardNum: TextView? = itemView.findViewById(R.id.card_num)

        init {
            itemView.setOnClickListener {
                // layoutPosition is read at tap time, so the bean matches the row currently shown
                // there.
                val bean = questionIndexList[layoutPosition]
                listener?.itemCLick(
                    it,
                    layoutPosition,
                    bean
                )
            }
        }
    }
}
