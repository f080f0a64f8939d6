/*
 * Shows a paged list of system messages fetched through the view model and opens a message's
 * details in a web view. Requests go out from initViewAndData and from the refresh/load-more
 * listener. Results come back through the LiveData observers registered in initModel, which fill
 * the adapter and settle the loading UI through hideDialogLoading. A row tap and the details
 * observer share currentItemIndex, which tells toJsActivity whether to mark an adapter row read or
 * the message whose id arrived in the launching intent.
 */
package com.example.pklibrary.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.pklibrary.base.BaseActivity
import com.example.pklibrary.base.BaseAdapter
import com.example.pklibrary.bean.SystemDetailsBean
import com.example.pklibrary.bean.SystemMessageBean
import com.example.pklibrary.databinding.ActivityCjwtBinding
import com.example.pklibrary.databinding.ItemCjwtBinding
import com.example.pklibrary.utils.DensityUtil
import com.example.pklibrary.utils.ItemDecorationTop
import com.example.pklibrary.viewmodel.ActivityJhViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * @description 系统消息

 */
class SystemMessageActivity : BaseActivity<ActivityCjwtBinding, ActivityJhViewModel>() {

    /**
     * Last page requested, counted from 1. It is 0 only until initViewAndData raises it for the
     * first request; refresh resets it to 1 and each load-more adds one.
     */
    private var pageNum: Int = 0
    private val pageSize: Int = 20
    private val adapter: CjWtAdapter by lazy { CjWtAdapter() }
    /**
     * Id read from the launching intent under the key written by getBundleOpenMsg. When present,
     * its details are fetched right after the first page is requested.
     */
    private var msgId: String? = null

    override fun initIntent(intent: Intent) {
        super.initIntent(intent)
        msgId = intent.getStringExtra("msgId")
    }

    override fun getViewBinding(): ActivityCjwtBinding =
        ActivityCjwtBinding.inflate(layoutInflater)

    override fun getViewModel(): Class<ActivityJhViewModel> =
        ActivityJhViewModel::class.java

    override fun initViewAndData() {
        showDialogLoading()
        getBinding()!!.acRv.apply {
            layoutManager = LinearLayoutManager(this@SystemMessageActivity.context)
            addItemDecoration(ItemDecorationTop(DensityUtil.dp2px(this@SystemMessageActivity.context, 12f)))
            adapter = this@SystemMessageActivity.adapter
        }

        pageNum++
        getModel().getSystemMessageList(pageNum, pageSize)

        if (msgId != null) {
            // No row was tapped, so this details response marks the opened message read by id.
            currentItemIndex = -1
            getModel().getSystemDetails(msgId!!)
        }

    }

    /**
     * Besides closing the loading dialog, ends whichever refresh or load-more animation is
     * running, so every response path that calls this also settles the refresh layout. It also
     * resets the title each time.
     */
    override fun hideDialogLoading() {
        setTitle("我的消息")
        super.hideDialogLoading()
        if (getBinding()?.acSrl?.isRefreshing == true)
            getBinding()?.acSrl?.finishRefresh()
        if (getBinding()?.acSrl?.isLoading == true)
            getBinding()?.acSrl?.finishLoadMore()
    }


    override fun initModel() {
        getModel().systemMessage.observe(this) {
            // An empty reply shows the empty pager only when nothing is listed yet. With rows
            // already shown it is treated as a failed fetch and turns off further load-more.
            if (it.isNullOrEmpty()) {
                if (adapter.itemCount == 0) {
                    showEmptyPager("暂无系统消息")
                } else {
                    showToast("获取新的系统消息失败")
                    getBinding()?.acSrl?.setEnableLoadMore(false)
                }
            } else {
                // A refresh replaces the list because pageNum was reset to 1; any other response,
                // including the first load, is appended.
                if (getBinding()?.acSrl?.isRefreshing == true) {
                    adapter.setData(it)
                } else {
                    adapter.addData(it)
                }
                // Load-more stays on only after a full page: 20 rows keep it on, while 7 rows mean
                // the last page was reached and turn it off.
                getBinding()?.acSrl?.setEnableLoadMore(!(it.size < pageSize))
            }
            hideDialogLoading()
        }
        getModel().systemDetails.observe(this){
            hideDialogLoading()
            if(it == null){
                showToast("查看详情失败，请稍候再试")
            }else{
                toJsActivity(it)
            }
        }
        getModel().readAll.observe(this){
            hideDialogLoading()
            showToast(it?:"")
            adapter.setAllDataRead()
        }
    }

    /**
     * Row whose details were last requested. A value of -1 means the details belong to msgId
     * rather than to a row, and toJsActivity reads it to decide what to mark read.
     */
    private var currentItemIndex = 0

    private fun toJsActivity(systemDetailsBeans: SystemDetailsBean) {
        if (systemDetailsBeans.details.isEmpty()){
            showToast("暂无详情")
        }else{
                readyGo(
                    JsWebViewActivity::class.java, JsWebViewActivity.getBundle(
                        systemDetailsBeans.details, true, "消息详情"
                    )
                )
            // Marking read happens only after the details were actually opened, so an empty detail
            // text leaves the message unread.
            if (currentItemIndex < 0) msgId?.let { getModel().userReadMsg(it) } else adapter.setDataRead(currentItemIndex)
        }
    }

    override fun initClick() {
        setToolBarRightTv("全部已读", "#217ff3"){
            showDialogLoading()
            getModel().userReadAllMsg()
        }
        getBinding()!!.acSrl.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageNum = 1
                getModel().getSystemMessageList(pageNum, pageSize)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                pageNum++
                getModel().getSystemMessageList(pageNum, pageSize)
            }
        })
    }

    inner class CjWtAdapter : BaseAdapter<ItemCjwtBinding>() {

        /**
         * The read flag is a string where "0" means unread. Only an unread row is flipped and
         * reported, so tapping the same row again sends no second userReadMsg call. Positions past
         * the end are ignored.
         */
        fun setDataRead(position: Int) {
            if (position < mData.size) {
                val item: SystemMessageBean = mData[position] as SystemMessageBean
                if (item.isRead == "0") {
                    item.isRead = "1"
                    notifyItemChanged(position, false)
                    getModel().userReadMsg(item.id)
                }
            }
        }

        /**
         * Runs after the reply to userReadAllMsg and changes only the local copies, so the whole
         * list is redrawn without refetching.
         */
        fun setAllDataRead(){
            mData.forEach {
                (it as SystemMessageBean).isRead = "1"
            }
            notifyDataSetChanged()
        }

        override fun initVH(
            binding: ItemCjwtBinding,
            holder: BaseViewHolder
        ) {
            binding.tvDetail.setOnClickListener {
                showDialogLoading()
                // layoutPosition is read at click time because the listener is set once per
                // holder, and the holder is reused for other rows.
                currentItemIndex = holder.layoutPosition
                val itemData = mData[currentItemIndex] as SystemMessageBean
                getModel().getSystemDetails(itemData.id)
            }
        }

        override fun createViewBinding(
            parent: ViewGroup,
            viewType: Int
        ): ItemCjwtBinding = ItemCjwtBinding.inflate(layoutInflater, parent, false)


        override fun onBindViewHolder(
            holder: BaseViewHolder,
            position: Int
        ) {
            val item = mData[position] as SystemMessageBean
            holder.binding.also { binding ->
                binding.itemTitle.text = item.title
                binding.itemInfo.text = item.briefIntroduce
                binding.itemContent.text = item.content
                binding.itemTime.text = item.releaseTime
                // Uses the same "0"/"1" strings as setDataRead: itemRead shows for unread rows,
                // and the detail button is hidden when ifDetails is "0".
                if (item.isRead == "0") {
                    binding.itemRead.visibility = View.VISIBLE
                } else {
                    binding.itemRead.visibility = View.GONE
                }
                if (item.ifDetails == "0") {
                    binding.tvDetail.visibility = View.GONE
                } else {
                    binding.tvDetail.visibility = View.VISIBLE
                }
            }
        }
    }

    companion object {
        /**
         * Builds the extras that initIntent reads, so a caller can open this screen straight onto
         * one message.
         */
        fun getBundleOpenMsg(msgId: String): Bundle {
            return Bundle().apply {
                putString("msgId", msgId)
            }
        }
    }

}
