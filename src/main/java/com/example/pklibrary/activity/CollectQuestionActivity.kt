/*
 * Shows the user's favorites as a list of entries from CollectViewModel.loadLawList and opens a
 * detail list for the tapped entry. Loading starts in initViewAndData behind a loading dialog. The
 * observers in initModel close that dialog when either the list or an error message arrives.
 */
package com.example.pklibrary.activity

import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.pklibrary.adapter.CollectAdapter
import com.example.pklibrary.base.BaseActivity
import com.example.pklibrary.bean.BaseErrorBean
import com.example.pklibrary.databinding.ActivityRecyclerViewBinding
import com.example.pklibrary.utils.QuadrilateralEqualityItemDecoration
import com.example.pklibrary.viewmodel.CollectViewModel

class CollectQuestionActivity : BaseActivity<ActivityRecyclerViewBinding, CollectViewModel>() {

    /**
     * Created once and kept for the life of the screen, so each reload replaces its contents
     * through setData.
     */
    private var adapter: CollectAdapter = CollectAdapter()

    override fun initClick() {
        // 刷新监听器和列表点击监听器
        binding!!.srl.setOnRefreshListener {
            initData() // 刷新数据
        }
        // The adapter passes back the tapped entry's lawId and qtType. They go into the bundle
        // under the same key strings that CollectQuestionListActivity reads as ID_LAW and QT_TYPE.
        adapter.listener = { lawId, qtType ->
            val bundle = Bundle()
            bundle.putString("title", "详情")
            bundle.putString("lawId", lawId)
            bundle.putString("qtType", qtType)
            readyGo(CollectQuestionListActivity::class.java, bundle)
        }
    }

    override fun initModel() {
        model.errorMsg.observe(this) { bean: BaseErrorBean ->
            hideDialogLoading()
            showToast(bean.msg)
        }
        // it.toList() copies the observed list, so the adapter never holds the same list instance
        // as the view model.
        model.lawList.observe(this) {
            hideDialogLoading()
            if (it.isEmpty()) {
                // An empty result clears the list and means there are no favorites at all.
                adapter.setData(it.toList())
                showToast("暂无收藏")
            } else {
                adapter.setData(it.toList())
            }
        }
    }

    private fun initData() {
        model.loadLawList()
    }

    override fun initViewAndData() {

        // Both swipe gestures are turned off, so the list is loaded only here and when a RESULT_OK
        // result arrives.
        binding!!.srl.setEnableRefresh(false)
        binding!!.srl.setEnableLoadMore(false)
        binding?.recycler?.layoutManager = LinearLayoutManager(context)
        binding?.recycler?.addItemDecoration(QuadrilateralEqualityItemDecoration(20))
        binding?.recycler?.adapter = adapter
        showDialogLoading()
        initData()
    }


    /**
     * A RESULT_OK result reloads the list without showing the loading dialog again.
     */
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            initData()
        }

    }

    override fun getViewBinding(): ActivityRecyclerViewBinding = ActivityRecyclerViewBinding.inflate(layoutInflater)
    override fun getViewModel(): Class<CollectViewModel> = CollectViewModel::class.java

}
