/*
 * Holds an in-memory list of arbitrary items for a RecyclerView. Each row holder wraps a view
 * binding that subclasses create per view type. Subclasses receive an initVH hook when each holder
 * is built. The item count always follows mData.
 */
package com.example.pklibrary.base

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * Adapter基类.
 */
abstract class BaseAdapter<VB : ViewBinding> :
    RecyclerView.Adapter<BaseAdapter<VB>.BaseViewHolder>() {

    var mData: ArrayList<Any> = ArrayList()

    /**
     * Replaces the contents in place, so the same list instance stays referenced, then redraws
     * every row.
     */
    open fun setData(value: List<Any>) {
        mData.clear()
        mData.addAll(value)
        notifyDataSetChanged()
    }

    open fun addData(value: List<Any>) {
        val count = mData.size
        mData.addAll(value)
        // The start index is the size before appending, so 5 existing items plus 3 new ones report
        // an insertion at 5 with count 3.
        notifyItemRangeInserted(count, value.size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(createViewBinding(parent, viewType))
    }

    @Suppress("UNCHECKED_CAST")
    abstract fun createViewBinding(parent: ViewGroup, viewType: Int): VB

    protected open fun initVH(binding: VB, holder: BaseViewHolder) {

    }

    override fun getItemCount(): Int {
        return mData.size
    }

    inner class BaseViewHolder(val binding: VB) : RecyclerView.ViewHolder(binding.root) {
        init {
            // Runs once per created holder, not per bind, so per-row listeners set here must look
            // up the holder's current position.
            initVH(binding, this)
        }
    }
}
