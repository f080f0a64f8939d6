/*
 * Shows a preview of the TemplateAddBean passed in through the launching intent as a two-level
 * list. The activity asks the view model to load preview data for that bean, and the view model's
 * templateList LiveData then drives the screen. A null or empty result, or an error event, shows
 * the empty pager instead. A non-empty list goes to the outer adapter, whose rows are groups;
 * tapping a group title shows or hides its inner list of weight and count rows. The expanded state
 * is stored on each PreviewTemplateBean rather than on the row view, so it comes back when rows
 * are rebound.
 */
package com.example.pklibrary.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.pklibrary.R
import com.example.pklibrary.base.BaseActivity
import com.example.pklibrary.bean.BaseErrorBean
import com.example.pklibrary.bean.PreviewTemplateBean
import com.example.pklibrary.bean.TemplateAddBean
import com.example.pklibrary.databinding.ActivityPreviewTemplateBinding
import com.example.pklibrary.databinding.ItemChildPreviewTemplateBinding
import com.example.pklibrary.databinding.ItemPreviewTemplateBinding
import com.example.pklibrary.utils.DensityUtil
import com.example.pklibrary.utils.ItemDecorationTop
import com.example.pklibrary.viewmodel.PreviewTemplateActivityViewModel

class PreviewTemplateActivity :
    BaseActivity<ActivityPreviewTemplateBinding, PreviewTemplateActivityViewModel>() {

    companion object {
        private const val JSON_BEAN = "jsonBean"
        /**
         * Builds the launch extras; the bean is stored as Serializable under JSON_BEAN, the same
         * key initIntent reads back.
         */
        fun getBundle(
            bean: TemplateAddBean
        ): Bundle {
            val bundle = Bundle()
            bundle.putSerializable(JSON_BEAN, bean)
            return bundle
        }
    }

    private var jsonBean: TemplateAddBean? = null
    private val adapter by lazy { PtaAdapter() }

    override fun getViewBinding(): ActivityPreviewTemplateBinding {
        return ActivityPreviewTemplateBinding.inflate(layoutInflater)
    }

    override fun initIntent(intent: Intent) {
        super.initIntent(intent)
        // The cast is to a nullable type, so a missing extra leaves jsonBean null, which
        // initViewAndData turns into the empty pager.
        jsonBean = intent.getSerializableExtra(JSON_BEAN) as TemplateAddBean?
    }

    override fun initViewAndData() {
        setTitle("模板预览")
        // Without a bean there is nothing to request, so the list is never set up and no loading
        // dialog is shown.
        if (jsonBean == null) {
            showEmptyPager("暂时无法预览")
        }else{
            binding.aptRv.layoutManager = LinearLayoutManager(context)
            binding.aptRv.addItemDecoration(
                ItemDecorationTop(
                    DensityUtil.dp2px(
                        context, 12F
                    )
                )
            )
            binding.aptRv.adapter = adapter
            // The dialog stays up until templateList emits; the observer in initModel hides it on
            // both the empty and the filled outcome.
            showDialogLoadingWithImg(R.mipmap.custom_loading)
            model.getData(jsonBean!!)
        }
    }

    override fun initModel() {
        model.templateList.observe(this){
            hideDialogLoading()
            if (it.isNullOrEmpty()) {
                showEmptyPager("预览生成失败，请稍候再试")
            }else{
                // The first group starts expanded
                it[0].isShowChild = true
                // The flag has to be set before setData, because onBindViewHolder reads
                // isShowChild to pick the child list's visibility.
                adapter.setData(it)
            }
        }
    }

    override fun initClick() {
    }

    override fun getViewModel(): Class<PreviewTemplateActivityViewModel> {
        return PreviewTemplateActivityViewModel::class.java
    }

    override fun errorEvent(bean: BaseErrorBean) {
        super.errorEvent(bean)
        // The retry listener repeats the same request with the same bean, which assumes the first
        // request was made from initViewAndData.
        showEmptyPager(
            msg = bean.msg ?: "网络错误请稍候点击重试",
            listener = {
                showDialogLoading()
                model.getData(jsonBean!!)
            }
        )
    }

    /**
     * Outer adapter holding its own copy of the groups; setData replaces the whole list and
     * redraws every row.
     */
    class PtaAdapter : RecyclerView.Adapter<PtaAdapter.ViewHolder>() {

        private val data = ArrayList<PreviewTemplateBean>()
        fun setData(list: List<PreviewTemplateBean>) {
            data.clear()
            data.addAll(list)
            notifyDataSetChanged()
        }

        inner class ViewHolder(val binding: ItemPreviewTemplateBinding) :
            RecyclerView.ViewHolder(binding.root) {
                /**
                 * Each outer holder owns one child adapter, so a recycled holder keeps its adapter
                 * and only receives new children when it is rebound.
                 */
                val adapter = ChildPtaAdapter()
                init {
                    binding.iptRv.layoutManager = LinearLayoutManager(itemView.context)
                    binding.iptRv.addItemDecoration(ItemDecorationTop(DensityUtil.dp2px(itemView.context, 12F)))
                    binding.iptRv.adapter = adapter
                    // Toggles the child list of the clicked group
                    binding.iptLawName.setOnClickListener {
                        // layoutPosition selects the group behind the tapped row. The flag on the
                        // bean and the view's visibility are flipped together so a later rebind
                        // shows the same state. For example, group 0 starts true, and one tap sets
                        // it to false and hides its list.
                        if ( data[layoutPosition].isShowChild) {
                            data[layoutPosition].isShowChild = false
                            binding.iptRv.visibility = View.GONE
                        }else{
                            data[layoutPosition].isShowChild = true
                            binding.iptRv.visibility = View.VISIBLE
                        }
                    }
                }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                ItemPreviewTemplateBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.binding.iptLawName.text = data[position].getLawName()
            // The child list is replaced on every bind because the holder may last have shown a
            // different group.
            holder.adapter.setData(data[position].list)
            if ( data[position].isShowChild) {
                holder.binding.iptRv.visibility = View.VISIBLE
            }else{
                holder.binding.iptRv.visibility = View.GONE
            }

        }

        override fun getItemCount(): Int = data.size
    }

    /**
     * Inner adapter with one row per ChildBean, showing its weight and knowCount.
     */
    class ChildPtaAdapter : RecyclerView.Adapter<ChildPtaAdapter.ViewHolder>() {

        private val data = ArrayList<PreviewTemplateBean.ChildBean>()
        fun setData(list: List<PreviewTemplateBean.ChildBean>) {
            data.clear()
            data.addAll(list)
            notifyDataSetChanged()
        }

        class ViewHolder(val binding: ItemChildPreviewTemplateBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                ItemChildPreviewTemplateBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // Labels read "importance:" and "quantity:"; the values are inserted through string
            // templates.
            holder.binding.icptWeight.text = "重要度：${data[position].weight}"
            holder.binding.icptCount.text = "数量：${data[position].knowCount}"
        }

        override fun getItemCount(): Int = data.size
    }
}
