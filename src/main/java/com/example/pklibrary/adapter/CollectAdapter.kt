/*
 * Shows a two-level list in which each outer row is a QuestionCollectBean and holds a nested
 * RecyclerView of its qtTypeList entries. The nested list starts collapsed, and tapping the outer
 * row's name or count toggles it. Tapping a nested entry calls listener with the outer row's lawId
 * and that entry's id. The nested adapter is an inner class of the outer holder, which gives it
 * access to both the outer data and the listener.
 */
package com.example.pklibrary.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.pklibrary.bean.QuestionCollectBean
import com.example.pklibrary.databinding.ItemExtendSecondBinding
import com.example.pklibrary.utils.TbItemDecoration

class CollectAdapter : RecyclerView.Adapter<CollectAdapter.ViewHolder>() {

    private val mData = mutableListOf<QuestionCollectBean>()

    /**
     * Receives the owning outer row's lawId first and the tapped type's id second.
     */
    var listener:((String,String)->Unit)? = null

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data:List<QuestionCollectBean>){
        mData.clear()
        mData.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemExtendSecondBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = mData[position]
        holder.binding.apply {
            itemName.text = bean.lawName
            itemCount.text = "共${bean.qtNum}题"
        }
        // Passes the row's type list on to this holder's own nested adapter.
        holder.setList(bean.qtTypeList)
    }

    override fun getItemCount() = mData.size

    inner class ViewHolder(val binding: ItemExtendSecondBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        /**
         * Each outer holder owns one nested adapter, which is refilled whenever the holder is
         * rebound.
         */
        private val adapter = CVAdapter()

        init {
            binding.typeList.run {
                layoutManager = LinearLayoutManager(binding.root.context)
                addItemDecoration(TbItemDecoration(6))
                adapter = this@ViewHolder.adapter
            }
            binding.itemName.setOnClickListener(this)
            binding.itemCount.setOnClickListener(this)
        }

        /**
         * Runs on every bind, replacing the nested rows and collapsing the list, so a recycled row
         * never keeps the expanded state of a previous item.
         */
        fun setList(list: List<QuestionCollectBean.QtType>?) {
            adapter.setList(list)
            binding.typeList.visibility = View.GONE
        }

        /**
         * The name and the count share this handler, and either one flips the nested list between
         * GONE and VISIBLE.
         */
        override fun onClick(v: View?) {
            if (binding.typeList.visibility == View.GONE)
                binding.typeList.visibility = View.VISIBLE
            else binding.typeList.visibility = View.GONE
        }

        /**
         * Looks up the outer row's lawId by this holder's current position; nested clicks depend
         * on it to pair their id with the correct law.
         */
        fun getLawId() = mData[layoutPosition].lawId

        inner class CVAdapter : RecyclerView.Adapter<CVAdapter.ViewHolder>() {

            private val data = mutableListOf<QuestionCollectBean.QtType>()

            @SuppressLint("NotifyDataSetChanged")
            fun setList(list: List<QuestionCollectBean.QtType>?) {
                data.clear()
                // A null list is treated as empty.
                data.addAll(list ?: listOf())
                notifyDataSetChanged()
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
                // Nested rows reuse the outer row's item layout, with a white background set on
                // bind.
                return ViewHolder(
                    ItemExtendSecondBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }

            @SuppressLint("SetTextI18n")
            override fun onBindViewHolder(holder: ViewHolder, position: Int) {
                val item = data[position]
                holder.cvBinding.apply {
                    root.setBackgroundColor(Color.WHITE)
                    itemName.text = item.name
                    itemCount.text = "共${item.qtNum}题"
                }
            }

            override fun getItemCount(): Int = data.size

            inner class ViewHolder(val cvBinding: ItemExtendSecondBinding) :
                RecyclerView.ViewHolder(cvBinding.root), View.OnClickListener {
                init {
                    cvBinding.itemName.setOnClickListener(this)
                    cvBinding.itemCount.setOnClickListener(this)
                }

                override fun onClick(v: View?) {
                    // Pairs the owning outer row's lawId with this type's id; nothing happens
                    // while listener is null.
                    listener?.invoke(getLawId(),data[layoutPosition].id)
                }
            }

        }
    }


}
