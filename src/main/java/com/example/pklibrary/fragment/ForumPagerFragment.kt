/*
 * A paged forum article list whose behaviour is set by a tag passed in its arguments. getData
 * raises pageNum before each ForumFragmentViewModel request, and the observers in initModel react
 * to the results. Failed or empty results lower pageNum again, a refresh replaces the list, and a
 * load-more appends to it. Load-more stays enabled only while a full page comes back. The inner
 * FfpAdapter remembers which row opened the details page (lastPosition) and which row is being
 * deleted (deleteIndex), so later results update only that row. A floating add button slides two
 * sub-buttons out and back using lazily built animators, with isBtnOut tracking which way they
 * are.
 */
package com.example.pklibrary.fragment

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.pklibrary.PkApplication
import com.example.pklibrary.R
import com.example.pklibrary.activity.AddArticleActivity
import com.example.pklibrary.activity.ArticleDetailsActivity
import com.example.pklibrary.activity.LoginActivity
import com.example.pklibrary.adapter.ImageAdapter
import com.example.pklibrary.base.BaseFragment
import com.example.pklibrary.bean.ForumArticleBean
import com.example.pklibrary.databinding.FragmentForumPagerBinding
import com.example.pklibrary.databinding.ItemForumBinding
import com.example.pklibrary.statistics.HdStatisticsUtils
import com.example.pklibrary.utils.DateUtils
import com.example.pklibrary.utils.DensityUtil
import com.example.pklibrary.utils.DialogUtil
import com.example.pklibrary.utils.GlideUtils
import com.example.pklibrary.utils.ItemDecorationRight
import com.example.pklibrary.utils.SharePreferencesUtil
import com.example.pklibrary.utils.VipUtils
import com.example.pklibrary.viewmodel.ForumFragmentViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * 论坛页 每一个页面
 */
class ForumPagerFragment :
    BaseFragment<FragmentForumPagerBinding, ForumFragmentViewModel>() {


    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentForumPagerBinding {
        // attachToRoot is false because a fragment's view is added to its container by the
        // fragment framework, not by inflate.
        return FragmentForumPagerBinding.inflate(inflater, container, false)
    }

    companion object {
        /**
         * Key under which getInstall stores the tag and initIntent reads it back.
         */
        const val TAG_FRAGMENT = "fragmentTag" //标签
        /**
         * Requested page size; a page returning fewer items than this turns load-more off.
         */
        private const val pageSize = 10
        /**
         * Shared by all instances: it maps each fragmentTag to the value getData sends. Every
         * non-search tag needs an entry before getData runs, because getData applies !! to the
         * lookup.
         */
        var titleMap = hashMapOf<String, String>()
        /**
         * A tag with this value makes the instance search by keyword instead of loading by
         * titleMap value.
         */
        const val TYPE_SEARCH = "typeSearch"

        /**
         * Builds a fragment whose tag arrives through its arguments, for example
         * getInstall(TYPE_SEARCH) for the search list.
         */
        fun getInstall(tag: String): ForumPagerFragment {
            val fragment = ForumPagerFragment()
            val bundle = Bundle()
            bundle.putString(TAG_FRAGMENT, tag)
            fragment.arguments = bundle
            return fragment
        }
    }

    var fragmentTag: String? = null
    /**
     * The last page requested; 0 means none yet, so the next request asks for page 1.
     */
    private var pageNum = 0
    /**
     * Set by pull-to-refresh so the next non-empty result replaces the list instead of appending;
     * it is cleared after replacing.
     */
    private var isRefresh = false
    /**
     * True while the sub-buttons are out; btnOut and btnIn do nothing when the state already
     * matches.
     */
    private var isBtnOut = false
    private var canLoadMore = false
    private var searchKeyword: String? = null

    //Go悬浮动画
    private var wzMoveOut: ObjectAnimator? = null
    private var wzMoveIn: ObjectAnimator? = null
    private var xqMoveOut: ObjectAnimator? = null
    private var xqMoveIn: ObjectAnimator? = null

    /**
     *  初始化参数
     */
    override fun initIntent(arguments: Bundle) {
        super.initIntent(arguments)
        fragmentTag = arguments.getString(TAG_FRAGMENT)
    }

    /**
     * Read through binding, so it is null while no view exists; the calls using !! assume a view
     * is present.
     */
    private val srl: SmartRefreshLayout? get() = binding?.ffpSrl
    /**
     * Created once per fragment instance, so its rows outlive a rebuilt view.
     */
    private val adapter = FfpAdapter()

    override fun initViewAndData() {
        // A rebuilt refresh layout takes the load-more state remembered from the last result.
        srl!!.setEnableLoadMore(canLoadMore)
        // A rebuilt view needs animators bound to its own buttons.
        wzMoveOut = null
        wzMoveIn = null
        xqMoveOut = null
        xqMoveIn = null
        binding!!.ffpRv.layoutManager =LinearLayoutManager(requireContext())
        binding!!.ffpRv.adapter = adapter
        // Loads only when the adapter is empty, so a rebuilt view keeps its earlier rows and page
        // number.
        if (adapter.itemCount == 0) {
            getData()
        }
        // The add buttons show only when this tag's titleMap value is "2", "3" or "4"; a tag
        // missing from titleMap looks up null and the buttons stay hidden.
        val visible = if (titleMap[fragmentTag] == "2" || titleMap[fragmentTag] == "3" ||
            titleMap[fragmentTag] == "4"
        ) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding?.ffpAddArticle?.visibility = visible
        binding?.ffpAddArticleWz?.visibility = visible
        binding?.ffpAddArticleXq?.visibility = visible
    }

    private fun getData() {
        showDialogLoading()
        if (fragmentTag == TYPE_SEARCH && !searchKeyword.isNullOrEmpty()) {
            // Pre-increment: after a refresh pageNum is 0, so page 1 is requested, and the next
            // load-more asks for page 2.
            model.getSearchData(searchKeyword!!, ++pageNum, pageSize)
        } else if (fragmentTag == TYPE_SEARCH && searchKeyword.isNullOrEmpty()) {
            // With no keyword yet nothing is requested and pageNum stays as it is.
            hideDialogLoading()
            binding?.ffpSrl?.showEmptyPager("暂无内容")
        } else {
            model.getData(titleMap[fragmentTag]!!, ++pageNum, pageSize)
        }
    }

    override fun getViewModel(): Class<ForumFragmentViewModel> {
        return ForumFragmentViewModel::class.java
    }

    override fun initModel() {
        // Only errors tagged "getDataList" roll pageNum back and may replace the list with an
        // empty page that has a retry; any other tag just shows a toast.
        model.errorMsg.observe(this) {
            hideDialogLoading()
            if (it.tag == "getDataList") {
                pageNum -= 1
                if (adapter.itemCount == 0) {
                    showEmptyPager(it.msg ?: "数据错误，请稍候点击重试") { getData() }
                } else {
                    showToast(it.msg)
                }
            } else {
                showToast(it.msg)
            }
        }
        model.dataList.observe(this) {
            hideDialogLoading()
            // A null or empty page rolls pageNum back so the next load-more asks for the same page
            // again. For example, an empty page 3 returns pageNum to 2.
            if (it.isNullOrEmpty()) {
                pageNum -= 1
                if (adapter.itemCount == 0) {
                    val titleTip = if (fragmentTag != TYPE_SEARCH) {
                        "暂无内容，请稍候点击重试"
                    } else {
                        "未搜索到相关文章、心情"
                    }
                    showEmptyPager(titleTip) { getData() }
                } else {
                    // With rows already shown, the list is kept and only a toast reports the
                    // failure.
                    showToast(if (isRefresh) "刷新失败" else "加载失败")
                }
                return@observe
            }
            if (isRefresh) {
                isRefresh = false
                adapter.setData(it)
            } else {
                adapter.addData(it)
            }
            // For example, 10 items keeps load-more on, while 7 items turns it off until the next
            // refresh.
            canLoadMore = it.size >= pageSize
            srl?.setEnableLoadMore(canLoadMore)
        }
        // The row was already changed in the like click handler, so only a toast remains to show.
        model.like.observe(this) {
            hideDialogLoading()
            showToast("操作成功")
        }

        model.deleteArticleResult.observe(this) {
            hideDialogLoading()
            showToast("删除成功")
            adapter.deleteSuccess()
        }
    }

    /**
     * Every result path calls this, so both the refresh and load-more indicators stop whichever
     * gesture started them.
     */
    override fun hideDialogLoading() {
        srl?.finishRefresh()
        srl?.finishLoadMore()
        restoreStatusPage()
        super.hideDialogLoading()
    }

    /**
     *  初始化所有点击监听
     */
    override fun initClick() {
        // A refresh resets pageNum to 0 and marks isRefresh; a load-more keeps pageNum and
        // appends.
        srl!!.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                isRefresh = false
                getData()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                isRefresh = true
                pageNum = 0
                getData()
            }

        })

        // Toggles the two sub-buttons out or back in.
        binding!!.ffpAddArticle.setOnClickListener {
            if (isBtnOut) {
                btnIn()
            } else {
                btnOut()
            }
        }
        // Collapses the sub-buttons, then opens AddArticleActivity with typeList[0]; the other
        // sub-button below uses typeList[1].
        binding!!.ffpAddArticleWz.setOnClickListener {
            btnIn()
            readyGo(
                AddArticleActivity::class.java,
                AddArticleActivity.getBundle(AddArticleActivity.typeList[0])
            )
        }
        binding!!.ffpAddArticleXq.setOnClickListener {
            btnIn()
            readyGo(
                AddArticleActivity::class.java,
                AddArticleActivity.getBundle(AddArticleActivity.typeList[1])
            )
        }
    }

    /**
     * Runs locked on the fragment and on the add button. The isBtnOut check makes repeat calls
     * no-ops, and any exception is printed and swallowed.
     */
    @Synchronized
    private fun btnOut() {
        try {
            synchronized(binding!!.ffpAddArticle) {
                if (isBtnOut) {
                    return@synchronized
                }
                isBtnOut = true

                if (binding?.ffpAddArticleWz != null) {
                    getWzMoveOut()?.start()
                }

                if (binding?.ffpAddArticleXq != null) {
                    getXqMoveOut()?.start()
                }
            }
        } catch (e: Exception) {
            println("################################################")
            e.printStackTrace()
            println("################################################")
        }

    }

    /**
     * Mirrors btnOut: it returns when the buttons are already in, otherwise it flips isBtnOut and
     * starts both move-in animators.
     */
    @Synchronized
    private fun btnIn() {
        try {
            if (!isBtnOut) {
                return
            }
            isBtnOut = false

            if (binding?.ffpAddArticleWz != null) {
                getWzMoveIn()?.start()
            }

            if (binding?.ffpAddArticleXq != null) {
                getXqMoveIn()?.start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Collapses the sub-buttons whenever the fragment pauses, including when it opens another
     * activity.
     */
    override fun onPause() {
        super.onPause()
        btnIn()
    }

    /**
     * The animator is built on first use and then reused, so the button width is read only once.
     * For example, a 48px-wide button moves to -96px, and a width of 0 before layout would give no
     * movement.
     */
    private fun getWzMoveOut(): ObjectAnimator? {
        if (wzMoveOut == null) {
            binding?.ffpAddArticleWz?.let {
                wzMoveOut =
                    ObjectAnimator.ofFloat(it, "translationX", 0f, -(it.width * 2).toFloat())
                wzMoveOut?.duration = 200
            }
        }
        return wzMoveOut
    }

    private fun getXqMoveOut(): ObjectAnimator? {
        if (xqMoveOut == null) {
            binding?.ffpAddArticleXq?.let {
                xqMoveOut =
                    ObjectAnimator.ofFloat(it, "translationY", 0f, -(it.width * 2).toFloat())
                xqMoveOut?.duration = 200
            }
        }
        return xqMoveOut
    }

    private fun getWzMoveIn(): ObjectAnimator? {
        if (wzMoveIn == null) {
            binding?.ffpAddArticleWz?.let {
                wzMoveIn =
                    ObjectAnimator.ofFloat(it, "translationX", -(it.width * 2).toFloat(), 0f)
                wzMoveIn?.duration = 200
            }
        }
        return wzMoveIn
    }

    private fun getXqMoveIn(): ObjectAnimator? {
        if (xqMoveIn == null) {
            binding?.ffpAddArticleXq?.let {
                xqMoveIn =
                    ObjectAnimator.ofFloat(it, "translationY", -(it.width * 2).toFloat(), 0f)
                xqMoveIn?.duration = 200
            }
        }
        return xqMoveIn
    }

    fun search(content: String) {
        // The keyword is kept so later load-more requests keep searching the same text. A new
        // search starts again from page 1 on an emptied list.
        searchKeyword = content
        pageNum = 0
        // An emptied adapter means an empty or failed result shows the full empty page, not a
        // toast.
        adapter.setData(listOf())
        getData()
    }

    override fun onActivityResult(result: ActivityResult) {
        super.onActivityResult(result)
        // Result CHANGE_LIKE carries the like state from the details page for the row recorded in
        // lastPosition.
        if (result.resultCode == ArticleDetailsActivity.CHANGE_LIKE) {
            val data = result.data
            val state = data?.getStringExtra("state")
            // A null or empty state is ignored by notifyItemLikeState.
            adapter.notifyItemLikeState(state)
        }
    }

    /**
     *  适配器
     */
    inner class FfpAdapter : RecyclerView.Adapter<FfpAdapter.ViewHolder>() {
        /**
         * Adapter positions index straight into this list.
         */
        val data = arrayListOf<ForumArticleBean>()
        /**
         * Set when a delete is confirmed and consumed by deleteSuccess; -1 means no delete is
         * pending.
         */
        var deleteIndex = -1
        /**
         * The row that most recently opened the details page; -1 means none.
         */
        private var lastPosition = -1

        /**
         * Acts only when a row is recorded and state differs from its isLike, so a repeated or
         * unchanged result cannot count twice. For example, likeNum 5 with isLike "0" and state
         * "1" becomes 6, and a null likeNum becomes 1 on like or 0 on unlike.
         */
        fun notifyItemLikeState(state: String?) {
            if (lastPosition > -1 && !state.isNullOrEmpty() && state != data[lastPosition].isLike) {
                val bean = data[lastPosition]
                if (state == "0") {
                    bean.isLike = "0"
                    bean.likeNum = (bean.likeNum ?: 1) - 1
                } else {
                    bean.isLike = "1"
                    bean.likeNum = (bean.likeNum ?: 0) + 1
                }
                notifyItemChanged(lastPosition, false)
                lastPosition = -1
            }
        }

        /**
         * Removes only the recorded row and then resets the index, so a second result removes
         * nothing.
         */
        fun deleteSuccess() {
            if (deleteIndex >= 0) {
                data.removeAt(deleteIndex)
                notifyItemRemoved(deleteIndex)
                deleteIndex = -1
            }
        }


        /**
         * Replaces every row, so it uses a full data-set change notification.
         */
        fun setData(list: List<ForumArticleBean>) {
            data.clear()
            data.addAll(list)
            notifyDataSetChanged()
        }

        fun addData(list: List<ForumArticleBean>) {
            // For example, 10 existing rows plus 10 new ones notify an insert at start 10 with
            // count 10.
            val startIndex = data.size
            data.addAll(list)
            notifyItemRangeInserted(startIndex, list.size)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                ItemForumBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }


        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val binding = holder.binding
            val bean = data[position]
            binding.itemIfName.text = bean.ncName
            GlideUtils.loadRoundImgWithUrl(holder.itemView.context, bean.loadImage, binding.itemIfHead)
            // Type "1" shows the title, and any other type shows shortContent.
            binding.itemIfTitle.text = if (bean.type == "1") bean.title else bean.shortContent
            binding.itemIfDate.text = DateUtils.getFormalityDate(bean.publishDate)
            val likeCount = (bean.likeNum ?: 0).toString()
            // A count of zero shows the placeholder label instead of the number; the comment count
            // is compared as a string.
            val likeCountTip = if (likeCount == "0") "喜欢" else likeCount
            val commentCount = bean.commentNum
            val commentCountTip = if (commentCount == "0") "评论" else commentCount
            binding.itemIfLike.text = likeCountTip
            binding.itemIfComments.text = commentCountTip
            holder.imageAdapter.data = bean.getImageList()
            // The delete button appears only when the article has a userId equal to the stored
            // user id.
            binding.itemIfDelete.visibility = if (bean.userId.isNotEmpty() &&
                SharePreferencesUtil.getUserId(binding.root.context) == bean.userId
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }
            binding.itemIfLikeIv.setImageResource(
                if (bean.isLike == "1") {
                    R.mipmap.dianzan_yes_big
                } else {
                    R.mipmap.dianzan_no_big
                }
            )
        }

        override fun getItemCount(): Int {
            return data.size
        }

        /**
         * The nested image list and all click listeners are set up once per holder. The listeners
         * read layoutPosition when clicked, so they follow whatever row the holder is currently
         * bound to.
         */
        inner class ViewHolder(val binding: ItemForumBinding) : RecyclerView.ViewHolder(binding.root) {
            val imageAdapter = ImageAdapter()

            init {
                binding.itemIfUserImgParent.layoutManager =
                    LinearLayoutManager(binding.root.context).apply { orientation = LinearLayoutManager.HORIZONTAL }
                binding.itemIfUserImgParent.addItemDecoration(
                    ItemDecorationRight(DensityUtil.dp2px(binding.root.context, 12F))
                )
                binding.itemIfUserImgParent.adapter = imageAdapter
                binding.root.setOnClickListener {
                    // 第10条之后的帖子需要会员权限才能查看
                    if (layoutPosition > 9 && !VipUtils.hasPermissionAny(activity!!, true, "SOURCE_OTHER")) {
                        return@setOnClickListener
                    }
                    // Recorded before leaving so onActivityResult can update this row's like
                    // state.
                    lastPosition = layoutPosition

                    HdStatisticsUtils.upDataStatistics(
                        "share",
                        "share_details",
                        data[layoutPosition].id,
                    )
                    readyGo(
                        ArticleDetailsActivity::class.java,
                        ArticleDetailsActivity.getBundle(data[layoutPosition].id)
                    )
                }
                binding.itemIfLikeParent.setOnClickListener {
                    if (!PkApplication.isLogin()) {
                        showToast("请先登录后再进行操作")
                        readyGo(LoginActivity::class.java, null)
                        return@setOnClickListener
                    }
                    val bean = data[layoutPosition]
                    // The row is toggled before the request uses the same arithmetic as
                    // notifyItemLikeState. For example, liked with likeNum 3 becomes unliked with
                    // 2.
                    val wasLiked = bean.isLike == "1"
                    if (wasLiked) {
                        bean.isLike = "0"
                        bean.likeNum = (bean.likeNum ?: 1) - 1
                    } else {
                        bean.isLike = "1"
                        bean.likeNum = (bean.likeNum ?: 0) + 1
                    }
                    notifyItemChanged(layoutPosition, false)
                    model.articleLikeState(bean.id)
                }
                binding.itemIfDelete.setOnClickListener {
                    if (!PkApplication.isLogin()) {
                        showToast("请先登录后再进行操作")
                        readyGo(LoginActivity::class.java, null)
                        return@setOnClickListener
                    }
                    DialogUtil.show2ButtonDialog(
                        itemView.context,
                        "确定删除此帖子吗?",
                        null,
                        null,
                        object : DialogUtil.DialogClickListener {
                            override fun confirm() {
                                showDialogLoading()
                                // The row index is saved before the request so deleteSuccess knows
                                // which row to remove once the view model reports the result.
                                deleteIndex = layoutPosition
                                model.deleteArticle(data[deleteIndex].id)
                            }

                            override fun cancel() {

                            }

                        })
                }
            }
        }
    }
}
