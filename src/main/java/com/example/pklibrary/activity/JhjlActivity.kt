/*
 * Shows the activation records in a single list that cannot be refreshed. initViewAndData attaches
 * the adapter, shows the loading dialog and requests the data. The jhjl observer hides the dialog,
 * then either fills the adapter or shows an empty page. An error replaces the list with an empty
 * page whose retry repeats the request. It shares ActivityJhViewModel with JhActivity and reuses
 * the ActivityCjwtBinding layout.
 */
package com.example.pklibrary.activity

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.pklibrary.base.BaseActivity
import com.example.pklibrary.base.BaseAdapter
import com.example.pklibrary.bean.BaseErrorBean
import com.example.pklibrary.bean.JhjlBean
import com.example.pklibrary.databinding.ActivityCjwtBinding
import com.example.pklibrary.databinding.ItemQxBinding
import com.example.pklibrary.viewmodel.ActivityJhViewModel

class JhjlActivity : BaseActivity<ActivityCjwtBinding, ActivityJhViewModel>() {
    override fun getViewBinding(): ActivityCjwtBinding {
        return ActivityCjwtBinding.inflate(layoutInflater)
    }

    override fun initViewAndData() {
        // Pull-to-refresh and load-more are both off, so the whole list comes from one request and
        // the only reload is the error page's retry.
        binding.acSrl.setEnableRefresh(false)
        binding.acSrl.setEnableLoadMore(false)
        setTitle("激活记录")
        binding.acRv.layoutManager = LinearLayoutManager(context)
        // adapter is declared further down but set when the activity object is constructed, so it
        // already exists when this runs.
        binding.acRv.adapter = adapter
        showDialogLoading()
        model.getJhjlData()
    }

    override fun initModel() {
        model.jhjl.observe(this){
            hideDialogLoading()
            // A null or empty result both show the empty page, and the adapter keeps whatever it
            // held before.
            if (it.isNullOrEmpty()){
                showEmptyPager("暂无记录")
                return@observe
            }
            adapter.setData(it)
        }
    }

    override fun initClick() {

    }

    override fun errorEvent(bean: BaseErrorBean) {
        super.errorEvent(bean)
        // Shows the error's message, or the default text when it is null. The retry action reloads
        // the list with the loading dialog shown.
        showEmptyPager(bean.msg?:"暂无记录") {
            showDialogLoading()
            model.getJhjlData()
        }
    }

    override fun getViewModel(): Class<ActivityJhViewModel> {
        return ActivityJhViewModel::class.java
    }



    private val adapter = QxAdapter()

    /**
     * Inner class so it can use the activity's layoutInflater when inflating rows.
     */
    inner class QxAdapter : BaseAdapter<ItemQxBinding>() {
        override fun createViewBinding(parent: ViewGroup, viewType: Int): ItemQxBinding {
            return ItemQxBinding.inflate(layoutInflater, parent, false)
        }

        override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
            // A null entry returns before binding, so the row keeps whatever text it had. The date
            // is shown with the "日期：" prefix.
            val data: JhjlBean = mData[position] as JhjlBean? ?: return
            holder.binding.apply {
                iqName.text = data.roleName
                iqDate.text = "日期："+data.createDate
            }
        }
    }
}
