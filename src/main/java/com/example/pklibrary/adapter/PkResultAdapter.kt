/*
 * Lists PK result entries from an adapter-owned list. setData replaces the list and addData
 * appends a page with a range-insert notification. Row clicks go to the registered listener,
 * except entries whose isWin is 4, which show a short toast and stop there. Each row binds pkName,
 * win and createStr as text.
 */
package com.example.pklibrary.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.pklibrary.bean.PkResultListBean
import com.example.pklibrary.databinding.ItemResultPkBinding
import com.example.pklibrary.interfac.OnItemClickListener
import com.example.pklibrary.utils.ToastUtils

class PkResultAdapter : RecyclerView.Adapter<PkResultAdapter.ViewHolder>() {

    /**
     * Holds copies of the given entries, so the caller's lists are not kept.
     */
    private var mData: MutableList<PkResultListBean> = ArrayList()
    private var listener: OnItemClickListener<PkResultListBean>?=null

    fun setData(data: List<PkResultListBean>) {
        this.mData.clear()
        this.mData.addAll(data)
        notifyDataSetChanged()
    }

    fun addData(data: List<PkResultListBean>) {
        // The old size is the insert start, e.g. 10 rows plus 5 new rows notifies positions 10 to
        // 14.
        val size = mData.size
        this.mData.addAll(data)
        notifyItemRangeInserted(size,data.size)
    }

    fun setOnItemClickListener(listener: OnItemClickListener<PkResultListBean>) {
        this.listener = listener
    }

    inner class ViewHolder(val binding: ItemResultPkBinding): RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener{
                // For isWin 4 a toast is shown and the listener is not called.
                if (mData[layoutPosition].isWin == 4) {
                    ToastUtils.showShortToast(it.context,"此对局无法查看对战详情")
                    return@setOnClickListener
                }
                listener?.itemCLick(binding.root, layoutPosition, mData[layoutPosition])
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemResultPkBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        val it = mData[position]
        binding.pkName.text = it.pkName
        binding.win.text = it.win
        binding.createStr.text = it.createStr
    }

    override fun getItemCount(): Int {
        return mData.size
    }

}
