/*
 * Lists a fixed set of year strings and passes the tapped entry's stored string to the listener
 * given at construction.
 */
package com.example.pklibrary.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.pklibrary.databinding.ItemTvCenterBinding

class DlCAdapter(val listener: (String) -> Unit) : RecyclerView.Adapter<DlCAdapter.ViewHolder>() {

    /**
     * Index 0 holds the sentinel "-1", and the remaining entries are years in ascending order.
     */
    private val yearList = arrayListOf("-1","2023","2024","2025","2026","2027","2028","2029","2030","2031","2032")

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemTvCenterBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.apply {
            // The first entry ("-1") is shown with a fixed label instead of its value
            if (position == 0)
                itcTv.text = "仅仅了解·"
             else itcTv.text = yearList[position]
        }
    }

    /**
     * The count is fixed at the list's eleven entries.
     */
    override fun getItemCount(): Int = yearList.size

    inner class ViewHolder(val binding: ItemTvCenterBinding) : RecyclerView.ViewHolder(binding.root){
        init {
            binding.itcTv.setOnClickListener {
                // Sends the stored string rather than the shown text, so tapping the first row
                // delivers "-1".
                listener.invoke(yearList[layoutPosition])
            }
        }
    }
}
