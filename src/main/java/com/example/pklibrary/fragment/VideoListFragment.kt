/*
 * Shows a row of video category tabs above a paged, pull-to-refresh list of videos for the
 * selected tab, and opens a player screen when an item is tapped. The menu request starts in
 * initViewAndData; its observer builds one TextView tab per entry, selects the first and calls
 * getData, which advances pageNum and requests that page. The list observer replaces or appends
 * adapter data depending on isRefresh, and turns load-more on only when a full page arrives. Tab
 * clicks, the refresh listener and both observers share pageNum, isRefresh and currentBean, so
 * each entry path resets them before calling getData.
 */
package com.example.pklibrary.fragment

import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.pklibrary.R
import com.example.pklibrary.activity.MediaVideoActivity
import com.example.pklibrary.activity.SingleVideoActivity
import com.example.pklibrary.base.BaseAdapter
import com.example.pklibrary.base.BaseFragment
import com.example.pklibrary.bean.BaseErrorBean
import com.example.pklibrary.bean.VideoListBean
import com.example.pklibrary.bean.VideoMenuBean
import com.example.pklibrary.databinding.FragmentVideoListBinding
import com.example.pklibrary.databinding.ItemVideoListBinding
import com.example.pklibrary.utils.DateUtils
import com.example.pklibrary.utils.DensityUtil
import com.example.pklibrary.utils.GlideUtils
import com.example.pklibrary.utils.SharePreferencesUtil
import com.example.pklibrary.utils.VipUtils
import com.example.pklibrary.viewmodel.ForumFragmentViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class VideoListFragment :
    BaseFragment<FragmentVideoListBinding, ForumFragmentViewModel>() {
    /**
     * Number of pages already requested; getData increments it before each request, so a reset to
     * 0 makes the next request ask for page 1.
     */
    private var pageNum = 0
    private val pageSize = 20

    private var currentBean: VideoMenuBean? = null
    private val adapter = VideoAdapter()
    /**
     * When true the next list result replaces the adapter contents; when false it is appended.
     */
    private var isRefresh = false

    private val srl: SmartRefreshLayout?
        get() = binding?.ffpSrl


    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentVideoListBinding {
        return FragmentVideoListBinding.inflate(inflater, container, false)
    }

    override fun initViewAndData() {
        // Load-more stays off until a list result with at least pageSize items arrives.
        srl!!.setEnableLoadMore(false)
        binding!!.ffpRv.layoutManager =
            LinearLayoutManager(requireContext())
        binding!!.ffpRv.adapter = adapter

        // The result arrives through the videoMenu observer in initModel, which then triggers the
        // first list load.
        model.loadVideoMenu()


    }

    private fun getData() {
        // Nothing is requested until a tab has been chosen.
        if (currentBean == null) return

        showDialogLoading()

        // For type "1" every page, including load-more pages, replaces the adapter data instead of
        // being appended.
        if (currentBean!!.type == "1") {
            isRefresh = true
        }
        // After a reset pageNum goes from 0 to 1; a following load-more then asks for page 2.
        pageNum++
        model.getVideoList(currentBean!!, pageNum, pageSize)
    }

    override fun initModel() {
        // Converted once per observer setup: tabs get a 10dp left margin (40dp / 4), 12dp
        // horizontal and 6dp vertical padding.
        val feedback_dp40 = DensityUtil.dp2px(requireContext(), 40F)
        val feedback_dp12 = DensityUtil.dp2px(requireContext(), 12F)

        model.videoMenu.observe(this) {
            // With no menu entries an empty page is shown whose retry reloads the menu.
            if (it == null || it.isEmpty()) {
                showEmptyPager("暂无数据") {
                    model.loadVideoMenu()
                }
                return@observe
            }
            // Old tabs are removed so a reloaded menu does not add duplicates.
            binding?.fvlTopLl?.removeAllViews()

            for (videoMenuBean in it) {
                val textView = TextView(requireContext())
                val params = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )

                params.setMargins(feedback_dp40 / 4, 0, 0, 0)
                textView.layoutParams = params
                textView.gravity = Gravity.CENTER
                textView.setPadding(
                    feedback_dp12, feedback_dp12 / 2,
                    feedback_dp12, feedback_dp12 / 2
                )
                textView.setBackgroundResource(R.drawable.bg_eef5fe_radio_25)
                textView.text = videoMenuBean.value
                // The hash-based id lets the click handler below tell the clicked tab apart from
                // its siblings.
                textView.id = textView.hashCode()

                // Select this tab, reload its list and reset the other tabs' style
                textView.setOnClickListener {
                    currentBean = videoMenuBean
                    pageNum = 0
                    isRefresh = true
                    getData()
                    textView.setBackgroundResource(R.drawable.bg_f5f5f5_radio_25)
                    textView.setTextColor(Color.parseColor("#217ff3"))
                    // Every child is cast to TextView, which holds because only TextViews are
                    // added to this row here.
                    binding?.fvlTopLl?.children?.forEach { subView ->
                        if (subView.id != textView.id) {
                            subView.setBackgroundResource(R.drawable.bg_eef5fe_radio_25)
                            (subView as TextView).setTextColor(Color.parseColor("#333333"))
                        }
                    }
                }
                binding?.fvlTopLl?.addView(textView)
            }

            binding?.fvlTopLl?.run {
                try {
                    // The first tab gets the selected style to match the default selection of
                    // it[0] below.
                    val firstChild = this.children.iterator().next() as TextView
                    firstChild.setBackgroundResource(R.drawable.bg_f5f5f5_radio_25)
                    firstChild.setTextColor(Color.parseColor("#217ff3"))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            currentBean = it[0]
            pageNum = 0
            isRefresh = true
            getData()
        }

        model.videoList.observe(this) {
            hideDialogLoading()
            if (it == null || it.isEmpty()) {
                // Undoes getData's increment so the next load asks for the same page again; for
                // example pageNum 3 with an empty result drops back to 2.
                pageNum--
                if (isRefresh) {
                    binding?.ffpSrl?.let { it1 ->
                        showEmptyPager(it1, "暂无数据") {
                            getData()
                        }
                    }
                } else {
                    // Within this branch the list is null or empty, so null shows the first
                    // message and an empty list the second.
                    showToast(if (it == null || it.isNotEmpty()) "加载失败" else "暂无数据")
                }
                return@observe
            }
            if (isRefresh) {
                isRefresh = false
                adapter.setData(it)
            } else {
                adapter.addData(it)
            }
            // A short page means the end was reached; for example 15 items with pageSize 20 turns
            // load-more off.
            srl?.setEnableLoadMore(it.size >= pageSize)
        }

    }

    /**
     * The error tag chooses the retry: a menu failure offers a menu reload, a list failure shows
     * an empty page over the RecyclerView that retries getData.
     */
    override fun errorEvent(bean: BaseErrorBean) {
        super.errorEvent(bean)
        when (bean.tag) {
            "getVideoMenu" -> {
                showEmptyPager(bean.msg ?: "请稍后重试") {
                    model.loadVideoMenu()
                }
            }

            "getVideoList" -> {
                binding?.ffpRv?.let { it1 ->
                    showEmptyPager(it1, bean.msg ?: "暂无数据") {
                        getData()
                    }
                }
            }
        }
    }

    /**
     * Ends both the refresh and load-more animations, whichever one started the request, and
     * clears any status page before the base class hides the dialog.
     */
    override fun hideDialogLoading() {
        srl?.finishRefresh()
        srl?.finishLoadMore()
        restoreStatusPage()
        super.hideDialogLoading()
    }

    override fun initClick() {

        // Refresh resets to page 0 and replaces the data, while load-more keeps pageNum so getData
        // requests the next page and the result is appended.
        srl!!.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                isRefresh = true
                pageNum = 0
                getData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                isRefresh = false
                getData()
            }
        })
    }

    override fun getViewModel(): Class<ForumFragmentViewModel> {
        return ForumFragmentViewModel::class.java
    }

    /**
     * Inner so it can read currentBean, whose type decides both the text shown and the screen
     * opened.
     */
    inner class VideoAdapter : BaseAdapter<ItemVideoListBinding>() {

        override fun createViewBinding(
            parent: ViewGroup,
            viewType: Int
        ): ItemVideoListBinding {
            return ItemVideoListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        }

        override fun onBindViewHolder(
            holder: BaseViewHolder,
            position: Int
        ) {
            val bean = mData[position] as VideoListBean
            val binding = holder.binding
            GlideUtils.loadImg(binding.ivlIv.context, bean.image, binding.ivlIv)
            binding.ivlTitle.text = bean.name
            // Type "1" entries show a lesson count; others show a duration formatted from seconds.
            binding.ivlData.text =
                if (currentBean?.type == "1") "共" + bean.videoCount + "讲"
                else DateUtils.formatSecondsToHHmmss(bean.videoTime)
        }

        override fun initVH(
            binding: ItemVideoListBinding,
            holder: BaseViewHolder
        ) {
            // Set once per holder, so the item is looked up by layoutPosition at click time rather
            // than by a captured position.
            binding.root.setOnClickListener {
                val bean = mData[holder.layoutPosition] as VideoListBean
                // Without stored permissions only the first three items are freely playable
                if (SharePreferencesUtil.getUserPermissions(it.context).isNullOrEmpty() &&
                    holder.layoutPosition > 2 &&
                    !VipUtils.hasPermissionAny(activity!!, true, "SOURCE_OTHER")
                ) {
                    return@setOnClickListener
                }
                // Type "1" opens the multi-video screen by id; other types play a single URL
                // directly.
                if (currentBean?.type == "1") {
                    readyGo(
                        MediaVideoActivity::class.java, MediaVideoActivity.getBundle(
                            bean.id.toString(),
                            bean.orientation
                        )
                    )
                } else {
                    readyGo(
                        SingleVideoActivity::class.java, SingleVideoActivity.getBundle(
                            bean.videoUrl,
                            bean.name,
                            bean.orientation
                        )
                    )
                }
            }
        }

    }
}
