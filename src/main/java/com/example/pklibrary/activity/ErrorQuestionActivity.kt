/*
 * Lists error-question groups from the view model's lawList, one row per group with its name and
 * question count, and opens a detail list for the tapped group. The list loads once on start and
 * again whenever a launched screen returns RESULT_OK. The lawList observer hides the loader and
 * refreshes the whole list. The adapter keeps no list of its own between calls: every count, bind
 * and click reads the current lawList value.
 */
package com.example.pklibrary.activity

import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.pklibrary.base.BaseActivity
import com.example.pklibrary.bean.ErrorCountBean
import com.example.pklibrary.databinding.ActivityRecyclerViewBinding
import com.example.pklibrary.databinding.ItemExtendSecondBinding
import com.example.pklibrary.utils.QuadrilateralEqualityItemDecoration
import com.example.pklibrary.viewmodel.ErrorQuestionViewModel

class ErrorQuestionActivity : BaseActivity<ActivityRecyclerViewBinding, ErrorQuestionViewModel>() {
    override fun getViewModel(): Class<ErrorQuestionViewModel> {
        return ErrorQuestionViewModel::class.java
    }

    private val adapter = Adapter()

    override fun getViewBinding(): ActivityRecyclerViewBinding {
        return ActivityRecyclerViewBinding.inflate(layoutInflater)
    }

    override fun initModel() {
        // Errors only hide the loader and show the message as a toast; the list keeps its previous
        // contents.
        model.errorMsg.observe(this, Observer {
            hideDialogLoading()
            showToast(it.msg)
        })
        model.lawList.observe(this, Observer {
            hideDialogLoading()
            if (it.isEmpty()) {
                if (adapter.itemCount == 0) showToast("暂无内容") else showToast("没有了")
            }
            // The adapter reads lawList directly, so a full refresh is enough to show the new
            // data.
            adapter.notifyDataSetChanged()
        })
    }

    private fun initData() {
        model.loadLawList()

    }

    override fun onActivityResult(result: ActivityResult) {
        // Any other result code, such as a cancelled screen, leaves the list as it is.
        if (result.resultCode == RESULT_OK) {
            initData()
        }
    }


    override fun initViewAndData() {
        // Pull-to-refresh and load-more are both turned off, so reloading happens only on start
        // and on a returning RESULT_OK.
        binding.srl.setEnableRefresh(false)
        binding.srl.setEnableLoadMore(false)
        binding.recycler.layoutManager = LinearLayoutManager(context)
        binding.recycler.addItemDecoration(QuadrilateralEqualityItemDecoration(20))
        binding.recycler.adapter = adapter

        // The dialog is hidden again by either observer in initModel.
        showDialogLoading()

        initData()
    }


    override fun initClick() {

    }

    inner class Adapter : RecyclerView.Adapter<Adapter.ViewHolder>() {
        private var data = mutableListOf<ErrorCountBean>()

        // Rebuilt from the view model's current list on every call
        private fun getData(): List<ErrorCountBean> {
            data.clear()
            // A null value before the first load gives an empty list, so getItemCount returns 0.
            data.addAll(model.lawList.value ?: mutableListOf())
            return data
        }

        inner class ViewHolder(val binding: ItemExtendSecondBinding) : RecyclerView.ViewHolder(binding.root) {
            init {
                binding.root.setOnClickListener {
                    // layoutPosition is the row's position in the current layout, used to pick the
                    // group from the same list the rows were bound from.
                    val item = getData()[layoutPosition]
                    val bundle = Bundle()
                    bundle.putString("title", "详情")
                    // The pkType is the only key handed to the list screen, along with a fixed
                    // title.
                    bundle.putString("pkType", item.pkType)
                    readyGo(ErrorQuestionListActivity::class.java, bundle)
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = ItemExtendSecondBinding.inflate(layoutInflater, parent, false)
            return ViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = getData()[position]
            holder.binding.run {
                itemName.text = item.pkName
                // For a count of 12 this reads 共12题.
                itemCount.text = "共${item.count}题"
            }
        }

        override fun getItemCount(): Int {
            return getData().size
        }
    }
}
