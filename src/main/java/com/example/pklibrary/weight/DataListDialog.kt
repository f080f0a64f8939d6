/*
 * Shows a bottom dialog listing VideoAndHandout.DataBean items in a RecyclerView. The Builder
 * fixes the layout, animation, bottom gravity, full screen width and half screen height, then
 * creates the dialog with the id, list and listener. The item whose file_url equals the id is
 * highlighted. Tapping any item reports it to the listener and dismisses the dialog.
 */
package com.example.pklibrary.weight

import android.graphics.Color
import android.view.Gravity
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.pklibrary.R
import com.example.pklibrary.bean.VideoAndHandout
import com.example.pklibrary.utils.dialog.Dialog

/**
 * id is compared with each item's file_url, not with an item id.
 */
class DataListDialog(private val id:String,private val dataList:List<VideoAndHandout.DataBean>,private val listener:CompleteListener? = null): Dialog(),View.OnClickListener {

    private lateinit var recycler:RecyclerView

    private lateinit var adapter:VideoListAdapter

    class Builder(fragmentManager: FragmentManager,private val id: String,private val dataList:List<VideoAndHandout.DataBean>,private val listener: CompleteListener? = null):
        Dialog.Builder(fragmentManager) {

        init {
            setLayoutRes(R.layout.dialog_recycleview)
                .setDialogAnimationRes(R.style.dialogAnim)
                .setGravity(Gravity.BOTTOM)
                .setScreenWidthAspect(1f)
                .setScreenHeightAspect(0.5f)
        }

        override fun create(): Dialog {
            // The new dialog receives the constructor arguments and is passed through the base
            // builder's apply.
            return apply(DataListDialog(id, dataList, listener))
        }
    }

    override fun bindView(view: View) {
        super.bindView(view)
        recycler = view.findViewById(R.id.recycler)
        // The adapter is built only once the view is bound, from the list given to the
        // constructor.
        adapter = VideoListAdapter(dataList)
        recycler.adapter = adapter
    }


    inner class VideoListAdapter(list: List<VideoAndHandout.DataBean>):BaseQuickAdapter<VideoAndHandout.DataBean, BaseViewHolder>(R.layout.item_video,list){
        override fun convert(holder: BaseViewHolder, bean: VideoAndHandout.DataBean) {
            holder.setText(R.id.tv_name,bean.name_key)
            // A match gets the highlighted background and blue text, and every other row gets the
            // grey style. Because both branches set both properties, a recycled row never keeps
            // the wrong style.
            if(id == bean.file_url){
                holder.setBackgroundRes(R.id.ll_content,R.drawable.bg_f2f8ff_radio_6)
                holder.setTextColor(R.id.tv_name, Color.parseColor("#217ff3"))
            }else{
                holder.setBackgroundRes(R.id.ll_content,R.drawable.bg_f5f5f5_radio_6)
                holder.setTextColor(R.id.tv_name, Color.parseColor("#666666"))
            }
            holder.itemView.setOnClickListener {
                // The listener is notified before the dialog is dismissed. With no listener, a tap
                // only closes the dialog.
                listener?.complete(bean)
                dismissAllowingStateLoss()
            }
        }
    }

    interface CompleteListener{
        fun complete(bean: VideoAndHandout.DataBean)
    }

    override fun onClick(v: View) {
    }
}
