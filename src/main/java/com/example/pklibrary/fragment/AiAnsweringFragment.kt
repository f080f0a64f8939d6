/*
 * Runs a paged keyword search over knowledge-base answers and opens a detail screen for a tapped
 * row. A keyword comes from the arguments or the search box, getData asks the view model for the
 * next page, and the dataList observer either replaces the adapter's rows (when isRefresh is set)
 * or appends to them. pageNum is advanced before each request and stepped back when the view model
 * reports an error tagged "getDataList". Load-more stays enabled only while full pages of pageSize
 * rows keep arriving. A search typed into the box first needs a logged-in user and a passing
 * VipUtils permission check.
 */
package com.example.pklibrary.fragment

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.pklibrary.PkApplication
import com.example.pklibrary.activity.AiAnswerDetailsActivity
import com.example.pklibrary.activity.LoginActivity
import com.example.pklibrary.base.BaseFragment
import com.example.pklibrary.bean.AiDetailsBean
import com.example.pklibrary.bean.AiDetailsObjectBean
import com.example.pklibrary.bean.BaseErrorBean
import com.example.pklibrary.databinding.FragmentAiAnsweringBinding
import com.example.pklibrary.databinding.ItemForumBinding
import com.example.pklibrary.utils.DateUtils
import com.example.pklibrary.utils.SharePreferencesUtil
import com.example.pklibrary.utils.VipUtils
import com.example.pklibrary.viewmodel.AiAnsweringFragmentViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class AiAnsweringFragment :
    BaseFragment<FragmentAiAnsweringBinding, AiAnsweringFragmentViewModel>() {
    /**
     * Current search term; while it is null or empty, getData sends no request.
     */
    private var keyword: String? = null
    private var showSearch = true
    /**
     * True when the next result should replace the listed rows instead of being appended; set by
     * pull-to-refresh and by a new search, and cleared once a result arrives.
     */
    private var isRefresh = false
    /**
     * Number of the last page requested; 0 means nothing has been requested yet, so the next
     * request asks for page 1.
     */
    private var pageNum = 0
    private val adapter: AiAdapter by lazy {
        AiAdapter()
    }
    /**
     * Re-reads binding on each access, so it is null once the binding is gone, which is why the
     * observers check it before use.
     */
    private val srl: SmartRefreshLayout?
        get() = binding?.faaSrl
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentAiAnsweringBinding {
        return FragmentAiAnsweringBinding.inflate(inflater, container, false)
    }

    override fun getViewModel(): Class<AiAnsweringFragmentViewModel> =
        AiAnsweringFragmentViewModel::class.java

    /**
     * Reads the keys written by getInstance; a missing showSearch keeps the search bar visible.
     */
    override fun initIntent(arguments: Bundle) {
        super.initIntent(arguments)
        showSearch = arguments.getBoolean("showSearch", true)
        keyword = arguments.getString("keyword")
    }

    override fun initViewAndData() {
        if (showSearch) {
            binding!!.faaParentSearch.visibility = View.VISIBLE
        } else {
            binding!!.faaParentSearch.visibility = View.GONE
        }
        // Load-more stays off until a full page arrives and the dataList observer enables it.
        srl!!.setEnableLoadMore(false)
        showEmptyPager(srl!!, "检索知识库问题")
        binding!!.faaRv.layoutManager = LinearLayoutManager(requireContext())
        binding!!.faaRv.adapter = adapter
        // A keyword passed in loads page 1 straight away; isRefresh is false, but the adapter is
        // still empty, so appending gives the same result as replacing.
        if (!keyword.isNullOrEmpty()) {
            getData()
        }
    }

    override fun initModel() {
        model.errorMsg.observe(this) { bean: BaseErrorBean ->
            hideDialogLoading()
            if (srl != null) {
                showEmptyPager(srl!!, bean.msg)
            }
            // Undoes the ++pageNum in getData so the failed page is requested again; e.g. if page
            // 3 fails, pageNum drops back to 2 and the next load-more asks for 3.
            if ("getDataList" == bean.tag) {
                pageNum--
            }
        }
        model.dataList.observe(this) { bean: AiDetailsObjectBean? ->
            hideDialogLoading()
            if (bean == null) {
                showToast("加载数据失败")
                return@observe
            }
            val list = bean.list
            // An empty page after the first leaves existing rows and the load-more state
            // unchanged. An empty first page (a new search or a refresh) clears the rows of the
            // last one. Either way the empty pager shows when nothing is listed.
            if (list.isEmpty()) {
                if (isRefresh) {
                    isRefresh = false
                    adapter.setData(list)
                }
                if (adapter.itemCount == 0 && srl != null) {
                    showEmptyPager(srl!!, "暂无数据")
                }
                return@observe
            } else {
                // Stores "1" under "SEARCHED" once any search has returned rows.
                SharePreferencesUtil.putPreferences(
                    "SEARCHED",
                    "1",
                    requireContext()
                )
            }
            if (isRefresh) {
                isRefresh = false
                adapter.setData(list)
            } else {
                adapter.addData(list)
            }
            if (srl != null) {
                // A full page means more may follow: 20 rows turns load-more on, while 13 rows
                // marks the last page and turns it off.
                srl!!.setEnableLoadMore(list.size == pageSize)
            }
        }
    }

    override fun initClick() {
        // Pull-to-refresh restarts from page 1, and load-more asks for the page after pageNum.
        srl!!.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                isRefresh = true
                getData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                isRefresh = false
                getData()
            }
        })
        binding!!.faaTvSearch.setOnEditorActionListener { v: TextView?, actionId: Int, _: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                //判断是否是登录或者是否购买过会员
                if (!PkApplication.isLogin()) {
                    showToast("请先登录后再进行操作")
                    readyGo(LoginActivity::class.java)
                    return@setOnEditorActionListener true
                } else {
                    // When the permission check fails, the editor action is left unconsumed and no
                    // search is made.
                    if (!VipUtils.hasPermissionAny(
                            requireActivity(),
                            true,
                            "SOURCE_OTHER"
                        )
                    ) {
                        return@setOnEditorActionListener false
                    }
                }
                val searchKey = v?.text?.toString()
                if (searchKey.isNullOrEmpty()) {
                    showToast("请输入内容")
                } else {
                    // A new term replaces the listed rows and starts again from page 1.
                    keyword = searchKey
                    isRefresh = true
                    getData()
                }
                return@setOnEditorActionListener true
            }
            // Other IME actions are not handled here.
            false
        }
    }

    //获取数据
    fun getData() {
        if (keyword.isNullOrEmpty()) {
            return
        }
        // After pages 1 to 3 have loaded, a refresh resets pageNum to 0 so the request below asks
        // for page 1.
        if (isRefresh) {
            pageNum = 0
        }
        showDialogLoading()
        // The prefix increment stores the requested page in pageNum before the call, so the error
        // observer can step it back.
        model.getData(keyword!!, ++pageNum, pageSize)
    }

    /**
     * Both observers call this on every result, so the refresh and load-more spinners always stop
     * whether the request succeeds or fails.
     */
    override fun hideDialogLoading() {
        srl?.finishRefresh()
        srl?.finishLoadMore()
        super.hideDialogLoading()
    }

    inner class AiAdapter : RecyclerView.Adapter<AiAdapter.ViewHolder>() {
        private val data = ArrayList<AiDetailsBean>()
        /**
         * Replaces all rows and redraws the whole list.
         */
        fun setData(list: List<AiDetailsBean>) {
            data.clear()
            data.addAll(list)
            notifyDataSetChanged()
        }

        /**
         * Notifies only the new range; e.g. 20 existing rows plus 20 new ones inserts positions 20
         * to 39.
         */
        fun addData(list: List<AiDetailsBean>) {
            val start = data.size
            data.addAll(list)
            notifyItemRangeInserted(start, list.size)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = ItemForumBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return ViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val binding = holder.binding
            val source = data[position].source

            //标题
            binding.itemIfTitle.text = source.title
            //匹配度
            val score = data[position].score
            // The score label is set only when a score is present.
            if (!score.isNullOrEmpty()) {
                binding.itemIfScore.text = "匹配度" + data[position].score
            }
            //日期
            binding.itemIfDate.text = DateUtils.getFormalityDate(source.createTime)
        }

        override fun getItemCount(): Int {
            return data.size
        }

        /**
         * Each holder hides four parts of the shared forum row layout and shows the look and score
         * views, once when the holder is created rather than on every bind.
         */
        inner class ViewHolder(val binding: ItemForumBinding) :
            RecyclerView.ViewHolder(binding.root) {
            init {
                binding.itemIfHead.visibility = View.GONE
                binding.itemIfName.visibility = View.GONE
                binding.itemIfLikeParent.visibility = View.GONE
                binding.itemIfCommentsParent.visibility = View.GONE
                binding.itemIfLook.visibility = View.VISIBLE
                binding.itemIfScore.visibility = View.VISIBLE
                // Looks up the row by layoutPosition when the click happens and passes its source
                // id and answner to the detail screen.
                binding.root.setOnClickListener { v: View? ->
                    val bean = data[layoutPosition]

                    //跳转ai回答详情
                    readyGo(
                        AiAnswerDetailsActivity::class.java,
                        AiAnswerDetailsActivity.getBundle(bean.source.id, bean.source.answner)
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Also the row count that decides whether load-more stays enabled.
         */
        private const val pageSize = 20

        /**
         * @param keyword    检索关键词
         * @param showSearch 是否展示顶部搜索框
         */
        fun getInstance(keyword: String?, showSearch: Boolean): AiAnsweringFragment {
            val aiAnsweringFragment = AiAnsweringFragment()
            val bundle = Bundle()
            bundle.putString("keyword", keyword)
            bundle.putBoolean("showSearch", showSearch)
            aiAnsweringFragment.arguments = bundle
            return aiAnsweringFragment
        }
    }
}
