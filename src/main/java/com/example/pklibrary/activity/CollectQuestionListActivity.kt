/*
 * Pages through the collected questions for one lawId and qtType, both taken from the launching
 * intent. Each row shows a question's content, and tapping a row opens QuestionActivity. initData
 * advances pageNum and asks ErrorQuestionListViewModel for that page. The collectList observer
 * then either replaces the rows, when autoRefresh set refresh, or appends them. It turns load-more
 * off once a page comes back shorter than pageSize. pageNum and refresh are the state these
 * methods share: pageNum names the last page requested, and the error observer steps it back so
 * the failed page is asked for again.
 */
package com.example.pklibrary.activity

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.pklibrary.base.BaseActivity
import com.example.pklibrary.bean.BaseErrorBean
import com.example.pklibrary.bean.CollectQuestionInfoBean
import com.example.pklibrary.databinding.ActivityRecyclerViewBinding
import com.example.pklibrary.databinding.ItemExtendSecondBinding
import com.example.pklibrary.utils.QuadrilateralEqualityItemDecoration
import com.example.pklibrary.viewmodel.ErrorQuestionListViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class CollectQuestionListActivity :
    BaseActivity<ActivityRecyclerViewBinding, ErrorQuestionListViewModel>() {
    companion object {
        /**
         * These are the intent extra keys read in initIntent. CollectQuestionActivity writes the
         * same literal strings.
         */
        const val QT_TYPE: String = "qtType"
        const val ID_LAW: String = "lawId"
        /**
         * Rows asked for per request; any returned page smaller than this ends paging.
         */
        private const val pageSize = 10
    }


    /**
     * Set by autoRefresh so the next result replaces the rows instead of appending to them. The
     * observer clears it after the replace.
     */
    private var refresh = false
    /**
     * The page last requested. It is 0 before the first request, so the first initData call asks
     * for page 1.
     */
    private var pageNum = 0
    private val adapter: Adapter = Adapter()
    private var qtType: String? = null
    private var lawId: String? = null
    private val rlListener = object : OnRefreshLoadMoreListener {
        override fun onRefresh(refreshLayout: RefreshLayout) {
            autoRefresh()
        }

        override fun onLoadMore(refreshLayout: RefreshLayout) {
            initData()
        }
    }

    /**
     * Resets paging so that initData requests page 1. It then turns load-more back on, because a
     * short page may have switched it off during the previous run.
     */
    private fun autoRefresh() {
        refresh = true
        pageNum = 0
        initData()
        binding!!.srl.setEnableLoadMore(true)
    }

    override fun initClick() {}

    fun finishLoading() {
        hideDialogLoading()
        binding?.srl?.finishLoadMore()
    }

    override fun initModel() {
        model.errorMsg.observe(this) { bean: BaseErrorBean ->
            finishLoading()
            // The failed page was not loaded, so the next request asks for it again.
            if (pageNum > 0) pageNum--
            showToast(bean.msg)
        }

        model.collectList.observe(this) {
            finishLoading()

            // When nothing is shown yet and nothing came back, only a toast appears and the
            // adapter is left unchanged.
            if (it.qtList.isEmpty() && adapter.itemCount == 0) {
                showToast("暂无收藏")
                return@observe
            }
            if (refresh) {
                adapter.setData(it.qtList)
                refresh = false
            } else {
                adapter.addData(it.qtList)
            }
            // 不足一页说明已无更多数据
            if (it.qtList.size < pageSize) {
                binding?.srl?.setEnableLoadMore(false)
            }

        }
    }


    /**
     * Both values are dereferenced with !! in initData, so this screen needs both extras in its
     * intent.
     */
    override fun initIntent(intent: Intent) {
        qtType = intent.getStringExtra(QT_TYPE)
        lawId = intent.getStringExtra(ID_LAW)
    }

    /**
     * pageNum is incremented before the request, so it always names the page in flight. For
     * example, the third call with no errors in between requests page 3.
     */
    private fun initData() {
        pageNum++
        model.getContentList(lawId!!, qtType!!, pageNum, pageSize)
    }

    override fun initViewAndData() {
        binding!!.srl.setOnRefreshLoadMoreListener(rlListener)
        binding!!.srl.setEnableRefresh(false)
        binding!!.recycler.layoutManager = LinearLayoutManager(context)
        binding!!.recycler.addItemDecoration(QuadrilateralEqualityItemDecoration(10))
        binding!!.recycler.adapter = adapter
        showDialogLoading()
        initData()
    }

    /**
     * A RESULT_OK result reloads from page 1. It also sets RESULT_OK on this screen, so a caller
     * that checks for it, as CollectQuestionActivity does, can reload as well.
     */
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            autoRefresh()
            setResult(RESULT_OK)
        }
    }

    override fun getViewBinding(): ActivityRecyclerViewBinding = ActivityRecyclerViewBinding.inflate(layoutInflater)
    override fun getViewModel(): Class<ErrorQuestionListViewModel> = ErrorQuestionListViewModel::class.java

    inner class Adapter : RecyclerView.Adapter<Adapter.ViewHolder>() {
        private val data: MutableList<CollectQuestionInfoBean.Qt> = mutableListOf()

        fun setData(d: List<CollectQuestionInfoBean.Qt>) {
            data.clear()
            data.addAll(d)
            notifyDataSetChanged()
        }

        fun addData(d: List<CollectQuestionInfoBean.Qt>) {
            data.addAll(d)
            // Only the appended range is notified. With 10 rows already present and 10 added,
            // positions 10 to 19 are reported as inserted.
            notifyItemRangeInserted(data.size - d.size, d.size)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = ItemExtendSecondBinding.inflate(layoutInflater, parent, false)
            return ViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val qt = data[position]
            holder.binding.itemName.text = qt.content
        }

        override fun getItemCount(): Int {
            return data.size
        }

        inner class ViewHolder(val binding: ItemExtendSecondBinding) :
            RecyclerView.ViewHolder(binding.root) {
            init {
                binding.root.setOnClickListener {
                    val bundle = Bundle()
                    // layoutPosition is read at click time, so the id belongs to the row this
                    // holder currently shows.
                    bundle.putString("questionId", data[layoutPosition].questionId)
                    // The qtType value is passed on under the key pkType.
                    bundle.putString("pkType", qtType)
                    bundle.putString("lawId", lawId)
                    this@CollectQuestionListActivity.readyGo(
                        QuestionActivity::class.java,
                        bundle
                    )
                }
            }
        }
    }
}
