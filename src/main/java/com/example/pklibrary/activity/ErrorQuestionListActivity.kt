/*
 * Shows a paged list of error questions for one pkType, fetched through ErrorQuestionListViewModel
 * and shown by the inner Adapter. initViewAndData sends the first request. Each load-more calls
 * initData, which bumps pageNum before asking the model. The errorList observer replaces or
 * appends items depending on the refresh flag. errorMsg rolls pageNum back so the failed page is
 * requested again. An OK result from a launched screen reloads from page one and passes RESULT_OK
 * up to the caller.
 */
package com.example.pklibrary.activity

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.pklibrary.base.BaseActivity
import com.example.pklibrary.bean.ErrorQuestionInfoBean
import com.example.pklibrary.databinding.ActivityRecyclerViewBinding
import com.example.pklibrary.databinding.ItemExtendSecondBinding
import com.example.pklibrary.utils.QuadrilateralEqualityItemDecoration
import com.example.pklibrary.viewmodel.ErrorQuestionListViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class ErrorQuestionListActivity :
    BaseActivity<ActivityRecyclerViewBinding, ErrorQuestionListViewModel>() {

    private var pkType: String? = null
    /**
     * Holds the last page requested. It starts at 0, so the first initData asks for page 1.
     */
    private var pageNum = 0
    /**
     * When true, the next successful page replaces the list instead of being appended. The
     * errorList observer clears it after applying that page.
     */
    private var refresh = false

    private val adapter = Adapter()

    /**
     * Resets to page 0 so initData asks for page 1. Load-more is turned back on because an earlier
     * short page may have turned it off.
     */
    private fun autoRefresh() {
        refresh = true
        pageNum = 0
        initData()
        binding!!.srl.setEnableLoadMore(true)
    }

    private val rlListener = object : OnRefreshLoadMoreListener{
        override fun onRefresh(refreshLayout: RefreshLayout) {
            autoRefresh()
        }

        override fun onLoadMore(refreshLayout: RefreshLayout) {
            initData()
        }
    }

    fun finishLoading() {
        hideDialogLoading()
        binding?.srl?.finishLoadMore()
    }

    override fun initModel() {
        model.errorMsg.observe(this) {
            finishLoading()
            // Undoes the increment from initData so the same page is retried. For example, if page
            // 3 fails, pageNum goes back to 2, and the next load-more asks for 3 again.
            pageNum--
            showToast(it.msg)
        }
        model.errorList.observe(this) {
            finishLoading()
            binding?.recycler?.adapter?.notifyDataSetChanged()
            // When nothing has loaded and the reply is empty, only the toast is shown and the
            // refresh flag is left unchanged.
            if (it.isEmpty() && adapter.itemCount == 0) {
                showToast("暂无收藏")
                return@observe
            } else {
                // On a refresh, even an empty reply clears the old items, as long as the adapter
                // was not already empty.
                if (refresh) adapter.setData(it)
                else adapter.addData(it)
                refresh = false
                // A short page means there is nothing more to load
                if (it.size < pageSize) binding?.srl?.setEnableLoadMore(false)
            }
        }
    }

    override fun initIntent(intent: Intent) {
        pkType = intent.getStringExtra(PK_TYPE)

    }

    private fun initData() {
        pageNum++
        model.getContentList(pkType, pageNum, pageSize)
    }


    override fun initViewAndData() {
        binding!!.srl.setOnRefreshLoadMoreListener(rlListener)
        binding!!.srl.setEnableRefresh(false)
        binding!!.recycler.layoutManager = LinearLayoutManager(context)
        binding!!.recycler.addItemDecoration(QuadrilateralEqualityItemDecoration(pageSize))
        binding!!.recycler.adapter = adapter
        // Either observer hides this dialog through finishLoading.
        showDialogLoading()
        initData()
    }

    override fun initClick() {}


    /**
     * Only RESULT_OK triggers a reload from page 1, and that result is then forwarded to this
     * activity's own caller.
     */
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            autoRefresh()
            setResult(RESULT_OK)
        }
    }

    override fun getViewBinding() = ActivityRecyclerViewBinding.inflate(layoutInflater)

    override fun getViewModel() = ErrorQuestionListViewModel::class.java

    inner class Adapter : RecyclerView.Adapter<Adapter.ViewHolder>() {

        private val data = mutableListOf<ErrorQuestionInfoBean>()

        fun setData(d: List<ErrorQuestionInfoBean>) {
            data.clear()
            data.addAll(d)
            notifyDataSetChanged()
        }

        fun addData(d: List<ErrorQuestionInfoBean>) {
            data.addAll(d)
            // New items start at the old size. For example, with 10 existing and 10 added, the
            // range inserted is index 10, count 10.
            notifyItemRangeInserted(data.size - d.size, d.size)
        }

        inner class ViewHolder(val binding: ItemExtendSecondBinding) :
            RecyclerView.ViewHolder(binding.root) {
            init {
                binding.root.setOnClickListener {
                    val bundle = Bundle()
                    // layoutPosition is read when the click happens, so it matches the row's
                    // current place in data.
                    bundle.putString("questionId", data[layoutPosition].questionsId)
                    bundle.putString("errorId", data[layoutPosition].id)
                    bundle.putString("pkType", data[layoutPosition].pkType)
                    bundle.putBoolean("showDelete", true)
                    readyGo(QuestionActivity::class.java, bundle)
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(
                ItemExtendSecondBinding.inflate(layoutInflater, parent, false)
            )


        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val bean = data[position]
            holder.binding.itemName.text = bean.content
        }

        override fun getItemCount() = data.size
    }

    companion object {
        const val PK_TYPE = "pkType"

        /**
         * Also the threshold for a short page: a reply with fewer items than this turns off
         * load-more.
         */
        private const val pageSize = 10
    }
}
