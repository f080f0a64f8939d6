/*
 * Shows a paged list of results, 20 per page, that grows with load-more and opens QuestionActivity
 * with an item's groupId on click. initData raises pageNum and asks the view model for that page.
 * The resultList observer then replaces or appends items depending on the refresh flag. When a
 * page comes back null or empty, pageNum is lowered again so the next load-more asks for that page
 * once more.
 */
package com.example.pklibrary.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.pklibrary.adapter.PkResultAdapter
import com.example.pklibrary.base.BaseActivity
import com.example.pklibrary.bean.PkResultListBean
import com.example.pklibrary.databinding.ActivityRecyclerViewBinding
import com.example.pklibrary.interfac.OnItemClickListener
import com.example.pklibrary.utils.QuadrilateralEqualityItemDecoration
import com.example.pklibrary.viewmodel.PkResultViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class PkResultActivity : BaseActivity<ActivityRecyclerViewBinding, PkResultViewModel>() {
    /**
     * Number of the page last requested; the first request sends 1.
     */
    private var pageNum = 0
    /**
     * Tells the observer to replace items rather than append them; it is cleared after every
     * result.
     */
    private var refresh = false
    private val pageSize = 20
    private var adapter = PkResultAdapter()
    private val rlListener: OnRefreshLoadMoreListener = object : OnRefreshLoadMoreListener {
        override fun onRefresh(refreshLayout: RefreshLayout) {
            refresh = true
            // Reset to 0 so initData asks for page 1; load-more is re-enabled because a short page
            // may have disabled it.
            pageNum = 0
            initData()
            binding!!.srl.setEnableLoadMore(true)
        }

        override fun onLoadMore(refreshLayout: RefreshLayout) {
            initData()
        }
    }

    override fun initClick() {
        adapter.setOnItemClickListener(object : OnItemClickListener<PkResultListBean> {
            override fun itemCLick(view: View?, position: Int?, data: PkResultListBean) {
                val bundle = Bundle()
                bundle.putString("groupId", data!!.groupId)
                readyGo(QuestionActivity::class.java, bundle)
            }
        })
    }

    override fun initModel() {
        val liveData = model.resultList
        liveData.observe(this) { list ->
            hideLoading()
            // Null means failure; e.g. page 3 fails, pageNum drops to 2, and the next load-more
            // asks for page 3 again.
            if (list == null) {
                showToast("数据加载失败，请稍后再试")
                pageNum--
            } else if (list.isEmpty()) {
                // An empty page reports no records when the list is empty, otherwise that there is
                // nothing more.
                if (adapter.itemCount == 0) {
                    showToast("暂无记录")
                } else {
                    showToast("没有了")
                }
                pageNum--
            } else {
                if (refresh) {
                    adapter.setData(list)
                } else {
                    adapter.addData(list)
                }
                // A short page marks the end, e.g. 13 items turn load-more off.
                if (list.size < pageSize) {
                    binding?.srl?.setEnableLoadMore(false)
                }
            }
            refresh = false
        }
    }

    private fun hideLoading() {
        // Both are finished because the observer cannot tell which gesture started the request.
        binding?.srl?.finishRefresh()
        binding?.srl?.finishLoadMore()
        hideDialogLoading()
    }

    private fun initData() {
        showDialogLoading()
        pageNum++
        model.getResultList(pageNum, pageSize)
    }

    override fun initViewAndData() {
        binding!!.srl.setOnRefreshLoadMoreListener(rlListener)
        // Pull-to-refresh is turned off here, so requests come from load-more and the initial call
        // below.
        binding!!.srl.setEnableRefresh(false)
        val recycler = binding!!.recycler
        recycler.setLayoutManager(LinearLayoutManager(context))
        recycler.addItemDecoration(QuadrilateralEqualityItemDecoration(20))
        recycler.setAdapter(adapter)
        initData()
    }

    override fun getViewModel(): Class<PkResultViewModel> {
        return PkResultViewModel::class.java
    }

    override fun getViewBinding(): ActivityRecyclerViewBinding {
        return ActivityRecyclerViewBinding.inflate(layoutInflater)
    }

}
