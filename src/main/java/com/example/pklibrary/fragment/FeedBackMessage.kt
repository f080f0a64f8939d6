/*
 * Shows a paged list of messages of type "2", loaded through the view model, and opens a message's
 * details in a web view when it is tapped. PageListPlugin connects the adapter and the refresh
 * layout to a page-loading callback. Tapping a row marks it read, requests its details and shows a
 * loading dialog. The systemDetails observer then hides the dialog and either shows a toast or
 * navigates.
 */
package com.example.pklibrary.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.pklibrary.R
import com.example.pklibrary.activity.JsWebViewActivity
import com.example.pklibrary.base.BaseFragment
import com.example.pklibrary.base.PageListPlugin
import com.example.pklibrary.bean.MessageListBean
import com.example.pklibrary.bean.SystemDetailsBean
import com.example.pklibrary.bean.SystemMessageBean
import com.example.pklibrary.databinding.FragmentRandomTestBinding
import com.example.pklibrary.viewmodel.ActivityJhViewModel

class FeedBackMessage : BaseFragment<FragmentRandomTestBinding, ActivityJhViewModel>() {

    companion object {
        fun getInstance(): FeedBackMessage = FeedBackMessage()
    }

    private lateinit var plugin: PageListPlugin<SystemMessageBean, MessageListBean>
    private lateinit var adapter: FeedBackAdapter

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentRandomTestBinding {
        return FragmentRandomTestBinding.inflate(layoutInflater, container, false)
    }

    override fun initViewAndData() {
        adapter = FeedBackAdapter(null)
        binding.recyclerView.adapter = adapter
        // The plugin calls this with the page and page size it wants, and the request always asks
        // for list type "2".
        plugin = PageListPlugin(adapter, binding.smartRefresh, PageListPlugin.PagePluginCallback { page, size ->
            model.getRandomTestList("2", page, size)
        })
        // This must run after plugin is assigned, because plugin is lateinit and initData uses it.
        initData()
    }

    fun initData() {
        binding.smartRefresh.autoRefresh()
        plugin.initData()
    }

    override fun initClick() {
    }

    override fun getViewModel(): Class<ActivityJhViewModel> {
        return ActivityJhViewModel::class.java
    }

    override fun initModel() {
        // A null bean means the detail request failed. The loading dialog shown on tap is hidden
        // first in either case.
        model.systemDetails.observe(this) { bean ->
            hideDialogLoading()
            if (bean == null) {
                showToast("查看详情失败，请稍候再试")
            } else {
                toJsActivity(bean)
            }
        }
    }

    private fun toJsActivity(systemDetailsBeans: SystemDetailsBean) {
        // An empty details string shows a toast instead of opening the web view.
        if (systemDetailsBeans.details.isEmpty()) {
            showToast("暂无详情")
        } else {
            readyGo(JsWebViewActivity::class.java, JsWebViewActivity.getBundle(systemDetailsBeans.details,
                true, "消息详情"))
        }
    }

    /**
     * Only the rows already loaded change, and the view model is not called. The adapter is
     * lateinit, so this needs initViewAndData to have run.
     */
    fun setAllRead(){
        val data = adapter.data
        for (bean in data){
            bean.isRead = "1"
        }
        adapter.notifyDataSetChanged()
    }

    inner class FeedBackAdapter(var list: List<SystemMessageBean>?)
        : BaseQuickAdapter<SystemMessageBean, BaseViewHolder>(R.layout.item_random_test, list) {

        override fun convert(viewHolder: BaseViewHolder, bean: SystemMessageBean) {
            viewHolder.setText(R.id.item_title, bean.title)
            viewHolder.setText(R.id.item_info, bean.briefIntroduce)
            viewHolder.setText(R.id.item_content, bean.content)
            viewHolder.setText(R.id.item_time, bean.releaseTime)
            // The item_read view is gone while isRead is "0" and visible for any other value, such
            // as "1".
            viewHolder.setGone(R.id.item_read, bean.isRead == "0")
            // The listener is set again on each bind so it captures the bean for this row.
            viewHolder.itemView.setOnClickListener {
                // Mark as read on first open, then load the message details
                if (bean.isRead == "0"){
                    bean.isRead = "1"
                    // Redraws only this row so its read badge updates before the read is reported.
                    notifyItemChanged(viewHolder.adapterPosition,false)
                    model.userReadMsg(bean.id)
                }
                showDialogLoading()
                model.getSystemDetails(bean.id)
            }
        }
    }

}
