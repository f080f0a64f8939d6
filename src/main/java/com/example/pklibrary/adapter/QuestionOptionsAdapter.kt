/*
 * Lists the options of one PkMessageBean.Question. Each option is numbered by its zero-based
 * position and coloured from its own isSelect flag and the question's ANSWER string.
 */
package com.example.pklibrary.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.pklibrary.R
import com.example.pklibrary.bean.PkMessageBean
import com.example.pklibrary.databinding.ItemQuestionSelectBinding

class QuestionOptionsAdapter : RecyclerView.Adapter<QuestionOptionsAdapter.ViewHolder>() {
    /** The question whose options are listed; setting it redraws the list. */
    var data: PkMessageBean.Question? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemQuestionSelectBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // data!! holds because getItemCount returns 0 while data is null, so no row is bound then.
        val xx = data!!.tkXxList[position]
        holder.binding.option.setBackgroundResource(R.color.white)
        // Example: the first option shows as "0 : " followed by its content.
        holder.binding.option.text = "$position : ${xx.content}"
        // An option whose non-empty xh appears in ANSWER always gets the select background, picked
        // or not. isSelect only decides whether a non-matching option shows as an error or as
        // unselected.
        if (xx.isSelect) {
            if (!xx.xh.isNullOrEmpty() && "${data!!.ANSWER}".contains("${xx.xh}")) {
                holder.binding.option.setBackgroundResource(R.drawable.bg_item_option_select)
            } else {
                holder.binding.option.setBackgroundResource(R.drawable.bg_item_option_select_error)
            }
        } else {
            if (!xx.xh.isNullOrEmpty() && "${data!!.ANSWER}".contains("${xx.xh}")) {
                holder.binding.option.setBackgroundResource(R.drawable.bg_item_option_select)
            } else {
                holder.binding.option.setBackgroundResource(R.drawable.bg_item_option_unselect)
            }
        }
    }

    override fun getItemCount(): Int {
        return data?.tkXxList?.size ?: 0
    }

    class ViewHolder(val binding: ItemQuestionSelectBinding) : RecyclerView.ViewHolder(binding.root)
}
