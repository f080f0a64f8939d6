/*
 * Shows the user's feedback records as a paged list with pull-to-refresh and load-more.
 * initViewAndData sets up the list and requests page 1. The listener in initClick requests later
 * pages, or page 1 again on refresh. The observer in initModel replaces or appends rows, turns
 * load-more on or off and ends the loading state. Each row shows sender, source, content, date, a
 * status label and a horizontal strip of images.
 */
package com.example.pklibrary.activity

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.pklibrary.adapter.ImageAdapter
import com.example.pklibrary.base.BaseActivity
import com.example.pklibrary.bean.WtfkBean
import com.example.pklibrary.databinding.ActivityCjwtBinding
import com.example.pklibrary.databinding.ItemWtfkBinding
import com.example.pklibrary.utils.DateUtils
import com.example.pklibrary.utils.DensityUtil
import com.example.pklibrary.utils.ItemDecorationRight
import com.example.pklibrary.utils.ItemDecorationTop
import com.example.pklibrary.viewmodel.MineFragmentViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class WtfkActivity: BaseActivity<ActivityCjwtBinding, MineFragmentViewModel>() {

    /**
     * Last requested page; it starts at 0 so the first increment in initViewAndData asks for page
     * 1, and refresh resets it to 1.
     */
    private var pageNum = 0
    private val pageSize = 20
    /**
     * Filter sent unchanged with every request from this screen.
     */
    private val state: String = ""

    private val adapter by lazy { CjWtAdapter() }

    override fun getViewBinding(): ActivityCjwtBinding = ActivityCjwtBinding.inflate(layoutInflater)

    override fun initViewAndData() {
        setTitle("问题反馈")

        showDialogLoading()

        binding!!.acRv.layoutManager = LinearLayoutManager(context)
        binding!!.acRv.addItemDecoration(ItemDecorationTop(DensityUtil.dp2px(context,12f)))
        binding!!.acRv.adapter = adapter

        pageNum ++
        model.getWtfkDataList(pageNum, pageSize, state)
    }

    /**
     * Also ends any running refresh or load-more animation, since the observer calls this after
     * every result, empty or not.
     */
    override fun hideDialogLoading() {
        super.hideDialogLoading()
        if (binding?.acSrl?.isRefreshing == true) {
            binding?.acSrl?.finishRefresh()
        }
        if (binding?.acSrl?.isLoading == true) {
            binding?.acSrl?.finishLoadMore()
        }
    }

    override fun initModel() {
        model.wtfk.observe(this) {
            // An empty result means no records at all when the list is still empty, or no further
            // page when rows are already shown. In the second case load-more is switched off so
            // the footer stops asking.
            if (it.isNullOrEmpty()) {
                if (adapter.itemCount == 0) {
                    showEmptyPager("暂无系统消息")
                } else {
                    showToast("获取新的系统消息失败")
                    binding?.acSrl?.setEnableLoadMore(false)
                }
            } else {
                // Only a pull-to-refresh replaces the list; the first load is not a refresh, so
                // its rows are appended to the empty adapter.
                if (binding?.acSrl?.isRefreshing == true) {
                    adapter.setData(it)
                } else {
                    adapter.addData(it)
                }
                // A full page suggests more may follow: 20 rows keep load-more on, while 13 rows
                // turn it off.
                binding?.acSrl?.setEnableLoadMore(it.size >= pageSize)
            }
            hideDialogLoading()
        }
    }

    override fun initClick() {
        binding!!.acSrl.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                pageNum++
                model.getWtfkDataList(pageNum, pageSize, state) }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageNum = 1
                model.getWtfkDataList(pageNum, pageSize, state) }

        })
    }

    override fun getViewModel(): Class<MineFragmentViewModel> = MineFragmentViewModel::class.java

    inner class CjWtAdapter: RecyclerView.Adapter<CjWtAdapter.ViewHolder>(){

        private val mData = mutableListOf<WtfkBean>()
        /**
         * Both updates redraw the whole list instead of notifying changed ranges.
         */
        @SuppressLint("NotifyDataSetChanged")
        fun setData(data: List<WtfkBean>) {
            mData.clear()
            mData.addAll(data)
            notifyDataSetChanged()
        }

        @SuppressLint("NotifyDataSetChanged")
        fun addData(data: List<WtfkBean>) {
            mData.addAll(data)
            notifyDataSetChanged()
        }

        fun createViewBinding(parent: ViewGroup) =
            ItemWtfkBinding.inflate(layoutInflater, parent,false)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(createViewBinding(parent))
        }

        override fun getItemCount(): Int {
            return mData.size
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val bean = mData[position]
            holder.binding.run {
                iwName.text = bean.userPhone
                iwTypeSource.text = "来源：${bean.codeName ?: "未知"}"
                iwTitle.text = bean.content
                iwDate.text = DateUtils.getFormalityDate(bean.submitDate)

                // The row's image adapter is reused across binds, so only its data is swapped
                // here.
                holder.imageAdapter.data = bean.getImageList()


                // Status codes 0, 1 and 2 map to their labels, and any other value hides the
                // label. This must be done explicitly because a recycled row may still show an
                // earlier label.
                when(bean.state) {
                    "0" -> {
                        iwState.run {
                            text = "处理中"
                            visibility = View.VISIBLE
                        }
                    }
                    "1" -> {
                        iwState.run {
                            text = "已查看"
                            visibility = View.VISIBLE
                        }
                    }
                    "2" -> {
                        iwState.run {
                            text = "已处理"
                            visibility = View.VISIBLE
                        }
                    }
                    else -> {
                        iwState.visibility = View.GONE
                    }
                }

            }
        }

        /**
         * Each holder owns a horizontal nested list with its own ImageAdapter, set up once here
         * rather than on each bind, with dp12 spacing to the right of every image.
         */
        inner class ViewHolder(val binding: ItemWtfkBinding) : RecyclerView.ViewHolder(binding.root) {
            val imageAdapter = ImageAdapter()

            private val dp12 = DensityUtil.dp2px(context,12f)

            init {
                binding.iwUserImgParent.layoutManager = LinearLayoutManager(binding.root.context).apply {
                    orientation = LinearLayoutManager.HORIZONTAL
                }
                binding.iwUserImgParent.addItemDecoration(ItemDecorationRight(dp12))
                binding.iwUserImgParent.adapter = imageAdapter
            }
        }
    }

}
