/*
 * Shows a paged, pull-to-refresh list of system messages, opens a message's details in a web page
 * and marks that message read. initViewAndData sets up the list and requests page one, and also
 * requests the details of a message id passed in the arguments. The observers in initModel then
 * fill the adapter, open details or mark rows read. currentItemIndex is shared between a row click
 * and the details observer: it holds the clicked row, or -1 when the details came from the
 * argument id. pageNum advances with each request and goes back to 1 on refresh.
 */
package com.example.pklibrary.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.example.pklibrary.base.BaseAdapter
import com.example.pklibrary.base.BaseFragment
import com.example.pklibrary.bean.SystemDetailsBean
import com.example.pklibrary.bean.SystemMessageBean
import com.example.pklibrary.databinding.FragmentSystemMessageBinding
import com.example.pklibrary.databinding.ItemCjwtBinding
import com.example.pklibrary.utils.DensityUtil
import com.example.pklibrary.utils.ItemDecorationTop
import com.example.pklibrary.viewmodel.ActivityJhViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class SystemMessageFragment :
    BaseFragment<FragmentSystemMessageBinding, ActivityJhViewModel>() {
    private val pageSize = 20
    /**
     * Starts at 0 so the first increment in initViewAndData requests page 1.
     */
    private var pageNum = 0
    private val adapter by lazy {
        CjWtAdapter()
    }
    /**
     * Row whose details were last requested; -1 means the request came from msgId rather than from
     * a row.
     */
    private var currentItemIndex: Int = 0
    private var msgId: String? = null

    override fun initIntent(arguments: Bundle) {
        super.initIntent(arguments)
        msgId = arguments.getString("msgId")
    }

    companion object {
        /**
         * The "msgId" key must match the one read back in initIntent; a null id skips the
         * automatic details request.
         */
        fun getInstance(msgId: String?): SystemMessageFragment {
            val fragment= SystemMessageFragment()
            val bundle = Bundle()
            bundle.putString("msgId",msgId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
        ): FragmentSystemMessageBinding? {
        return FragmentSystemMessageBinding.inflate(layoutInflater,container,false)
    }

    override fun initViewAndData() {
        showDialogLoading()
        binding!!.acRv.layoutManager = LinearLayoutManager(context)
        binding!!.acRv.addItemDecoration(ItemDecorationTop(DensityUtil.dp2px(requireContext(), 12f)))
        binding!!.acRv.adapter = adapter
        pageNum++
        model.getSystemMessageList(pageNum, pageSize)
        // A known message id has its details fetched at once, and the -1 index tells toJsActivity
        // to mark it read on the server by id instead of through the adapter.
        if (msgId != null) {
            currentItemIndex = -1
            model.getSystemDetails(msgId!!)
        }
    }

    override fun initModel() {
        model.systemMessage.observe(this) {
            // An empty page on an empty list means there are no messages at all. On a non-empty
            // list it means a refresh or load-more found nothing new, so further loading is turned
            // off.
            if (it.isNullOrEmpty()) {
                if (adapter.itemCount == 0) {
                    showEmptyPager("暂无系统消息")
                } else {
                    showToast("获取新的系统消息失败")
                    binding?.acSrl?.setEnableLoadMore(false)
                }
            } else {
                //刷新的情况
                if (binding?.acSrl?.isRefreshing == true) {
                    adapter.setData(it)
                } else {
                    adapter.addData(it)
                }
                // A full page suggests more may follow: 20 items keep load-more on, 7 items turn
                // it off.
                binding?.acSrl?.setEnableLoadMore(it.size >= pageSize)
            }
            // Also ends any running refresh or load-more animation through the override below.
            hideDialogLoading()
        }
        model.systemDetails.observe(this) {
            hideDialogLoading()
            if (it == null) {
                showToast("查看详情失败，请稍候再试")
            } else {
                toJsActivity(it)
            }
        }

        model.readAll.observe(this){
            hideDialogLoading()
            showToast("${it?:""}")
            adapter.setAllDataRead()
        }
    }

    /**
     * The observers call this after each response, so stopping the refresh and load-more
     * indicators here keeps the swipe layout from spinning once data arrives.
     */
    override fun hideDialogLoading() {
        super.hideDialogLoading()
        if(binding?.acSrl?.isRefreshing==true){
            binding?.acSrl?.finishRefresh()
        }
        if(binding?.acSrl?.isLoading==true){
            binding?.acSrl?.finishLoadMore()
        }
    }

    private fun toJsActivity(systemDetailsBeans: SystemDetailsBean) {
        if (systemDetailsBeans.details.isEmpty()) {
            showToast("暂无详情")
            return
        }
        readyGo(
            JsWebViewActivity::class.java,
            JsWebViewActivity.getBundle(systemDetailsBeans.details, true, "消息详情")
        )

        // Row clicks mark the row read through the adapter, which also tells the server. A message
        // supplied in the arguments has no row index, so the server is told directly.
        if (currentItemIndex < 0) {
            msgId?.let { model.userReadMsg(it) }
        } else {
            adapter.setDataRead(currentItemIndex)
        }
    }


    override fun initClick() {
        binding!!.acSrl.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Refresh restarts at page 1; the observer then replaces the list rather than
                // appending, because the layout is still refreshing.
                pageNum = 1
                model.getSystemMessageList(pageNum, pageSize)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                pageNum++
                model.getSystemMessageList(pageNum, pageSize)

            }
        })
    }

      /**
       * Marks all rows read locally only; no server call is made here.
       */
      fun setAllRead() {
        adapter.setAllDataRead()
    }

    override fun getViewModel(): Class<ActivityJhViewModel>
        =ActivityJhViewModel::class.java

    inner class CjWtAdapter : BaseAdapter<ItemCjwtBinding>() {
        fun setDataRead(position: Int) {
            // Out-of-range positions are ignored. The server is notified only when the row was
            // still unread ("0"), so opening the same row again sends no second request.
            if(position<mData.size) {
                val data=mData[position] as SystemMessageBean
                if (data.isRead == "0") {
                    data.isRead = "1"
                    notifyItemChanged(position, false)
                    //给服务器传消息已读的信息
                    model.userReadMsg(data.id)
                }
            }
        }
        fun setAllDataRead(){
            mData.forEach {
                (it as SystemMessageBean).isRead="1"
            }
            notifyDataSetChanged()
        }

        /**
         * The position is read when the click happens, not when the row is bound, and it becomes
         * the index the details observer uses.
         */
        override fun initVH(binding: ItemCjwtBinding, holder: BaseViewHolder) {
            binding.tvDetail.setOnClickListener {
                showDialogLoading()
                currentItemIndex = holder.layoutPosition
                model.getSystemDetails((mData[currentItemIndex] as SystemMessageBean).id)
            }
        }

        override fun createViewBinding(parent: ViewGroup, viewType: Int): ItemCjwtBinding {
            return ItemCjwtBinding.inflate(layoutInflater, parent, false)
        }


        override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
            val item = mData[position] as SystemMessageBean
            val viewBinding = holder.binding
            viewBinding.itemTitle.text = item.title
            viewBinding.itemInfo.text = item.briefIntroduce
            viewBinding.itemContent.text = item.content
            viewBinding.itemTime.text = item.releaseTime
            // Unread rows show the marker; any value other than "0" counts as read.
            if (item.isRead == "0") {
                viewBinding.itemRead.visibility = View.VISIBLE
            } else {
                viewBinding.itemRead.visibility = View.GONE
            }
            // A "0" flag hides the details button, so such rows cannot start a details request.
            if (item.ifDetails == "0") {
                viewBinding.tvDetail.visibility = View.GONE
            } else {
                viewBinding.tvDetail.visibility = View.VISIBLE
            }
        }


    }
}
