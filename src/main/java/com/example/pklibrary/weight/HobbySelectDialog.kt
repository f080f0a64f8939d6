/*
 * Shows a modal grid of hobby choices where a tap makes one entry selected, and on confirm hands
 * the first selected hobby to a callback. The Builder fixes the layout and screen proportions,
 * then builds the dialog with the caller's list and listener. bindView gives the grid adapter that
 * same list. Selection lives in each bean's isSelected flag: the adapter writes it on tap and
 * onClick reads it, so the adapter and dialog share state through those bean objects.
 */
package com.example.pklibrary.weight

import android.graphics.Color
import android.view.View
import android.widget.TextView

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.pklibrary.R
import com.example.pklibrary.bean.HobbyBean
import com.example.pklibrary.utils.dialog.Dialog

class HobbySelectDialog(
    private var hobbyList: MutableList<HobbyBean>,
    private var listener: CompleteListener? = null
): Dialog(), View.OnClickListener {

    private lateinit var recycler:RecyclerView
    private lateinit var adapterGrid:HobbyGridAdapter
    private lateinit var confirm:TextView
    private lateinit var cancel:TextView

    override fun bindView(v: View) {
        super.bindView(v)

        recycler =v.findViewById(R.id.recycler)
        confirm = v.findViewById<TextView>(R.id.dialog_confirm)
        cancel = v.findViewById<TextView>(R.id.dialog_cancel)

        confirm.setOnClickListener(this)
        cancel.setOnClickListener(this)

        // Three columns; the adapter gets hobbyList, so its tap handler changes the same beans
        // that onClick later filters.
        recycler.layoutManager = GridLayoutManager(requireContext(),3)
        adapterGrid = HobbyGridAdapter(hobbyList)
        recycler.adapter = adapterGrid




    }

    override fun onClick(v: View) {
        // The dialog closes before the callback runs. With nothing selected the listener is never
        // called; with several selected, only the first in list order is passed.
        if(v.id==R.id.dialog_confirm){
            dismissAllowingStateLoss()
            val selectedItems  = hobbyList.filter { it.isSelected  }
            if(selectedItems.isNotEmpty()){
                listener?.let {
                    it.complete(selectedItems[0])
                }
            }


        }else if(v.id==R.id.dialog_cancel){
            dismissAllowingStateLoss()
        }

    }

    class Builder(
        fragmentManager: FragmentManager,
        private val list: MutableList<HobbyBean>,
        private val listener: CompleteListener? = null,
    ) : Dialog.Builder(fragmentManager) {

        /**
         * Sets the layout and screen fractions of 90% width and 70% height once per Builder.
         */
        init {
            setLayoutRes(R.layout.hobby_dialog)
                .setScreenWidthAspect(0.9f)
                .setScreenHeightAspect(0.7f)
        }

        override fun  create(): com.example.pklibrary.utils.dialog.Dialog {
            return apply(
                HobbySelectDialog(
                    listener = listener,
                    hobbyList = list,
                )
            )
        }



    }

    class HobbyGridAdapter(list:MutableList<HobbyBean>):BaseQuickAdapter<HobbyBean, BaseViewHolder>(R.layout.screen_year_dialog_grid_item, list
    ) {
        override fun convert(holder: BaseViewHolder, bean: HobbyBean) {
            val adapter = this

            holder.setText(R.id.tv_name, bean.hoName)
            if (bean.isSelected) {
                holder.setBackgroundRes(R.id.tv_name, R.drawable.bg_f2f8ff_radio_6)
                holder.setTextColor(R.id.tv_name, Color.parseColor("#217ff3"))
            } else {
                holder.setBackgroundRes(R.id.tv_name, R.drawable.bg_f5f5f5_radio_6)
                holder.setTextColor(R.id.tv_name, Color.parseColor("#666666"))
            }

            // Selection is single-choice by id: every item whose id equals the tapped bean's id
            // becomes selected and all others are cleared, so beans sharing an id are selected
            // together. The whole list is redrawn because any row may change.
            holder.itemView.setOnClickListener{
                adapter.data.forEach { item ->
                    item.isSelected = (item.id == bean.id)
                }
                // 刷新列表
                adapter.notifyDataSetChanged()

            }

        }

    }

    /**
     * Called only on confirm, and only when a bean is selected.
     */
    interface CompleteListener {
        fun complete(bean: HobbyBean)
    }
}
