/*
 * Shows one of two lists, the error book or the favorites book, chosen by the "type" argument.
 * Each row is a law group that expands into knowledge-point rows, and tapping a child row opens
 * ObjectQuestionActivity with a request description. initIntent stores pageType first, and
 * initViewAndData attaches the adapter. Every onResume calls getListData, which asks the shared
 * view model to load data. initModel observes listData and feeds it to csAdapter, and questionData
 * opens the question screen directly.
 */
package com.example.pklibrary.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.pklibrary.R
import com.example.pklibrary.activity.ObjectQuestionActivity
import com.example.pklibrary.base.BaseAdapter
import com.example.pklibrary.base.BaseFragment
import com.example.pklibrary.bean.BaseErrorBean
import com.example.pklibrary.bean.CSQuestionBean
import com.example.pklibrary.bean.OQContrallerBean
import com.example.pklibrary.bean.Zhshi
import com.example.pklibrary.databinding.FragmentCsBinding
import com.example.pklibrary.databinding.ItemCsOneBinding
import com.example.pklibrary.databinding.ItemCsTwoBinding
import com.example.pklibrary.utils.DensityUtil
import com.example.pklibrary.utils.ItemDecorationTop
import com.example.pklibrary.utils.JsonUtil
import com.example.pklibrary.viewmodel.CSFragmentViewModel

/**用户练习模块：错题本、收藏本功能页面
 * CTB:错题本页面
 * SCB:收藏本页面
 */
class CSFragment : BaseFragment<FragmentCsBinding, CSFragmentViewModel>() {

    /**
     * Holds "ctb" or "scb" from the arguments. It is read on each resume to pick the loader and on
     * each child tap to pick the endpoint and title.
     */
    private var pageType: String? = null
    /**
     * Created on the first export and reused for later exports.
     */
    private var fragmentDialog: ExportDialogFragment? = null
    /**
     * One adapter per fragment instance, attached to the RecyclerView in initViewAndData and
     * refilled whenever listData emits.
     */
    private val csAdapter by lazy { CSAdapter() }

    companion object {
        const val TYPE = "type"
        const val TYPE_CTB = "ctb"
        const val TYPE_SCB = "scb"
        /**
         * The type travels in the arguments Bundle under TYPE, so initIntent can read it back when
         * the fragment is restored.
         */
        fun getInstance(type: String): CSFragment {
            val fragment = CSFragment()
            val bundle = Bundle()
            bundle.putString(TYPE, type)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * These are getters, so each access builds a new fragment rather than returning a cached
         * one.
         */
        val ctbInstance get() :CSFragment= getInstance(TYPE_CTB)
        val scbInstance get() :CSFragment= getInstance(TYPE_SCB)
    }

    fun export() {
        // itemCount counts law groups, not questions, so export is refused only when no group is
        // loaded.
        if (csAdapter.itemCount == 0) {
            showToast("暂无可导出题")
            return
        }
        if (fragmentDialog == null) fragmentDialog = ExportDialogFragment()
        fragmentDialog?.show(childFragmentManager, "error")
    }

    override fun initIntent(arguments: Bundle) {
        pageType = arguments.getString(TYPE)
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentCsBinding {
        return FragmentCsBinding.inflate(inflater, container, false)
    }

    override fun initViewAndData() {
        // Returning here leaves the list without a layout manager or adapter, so nothing is shown
        // but the toast.
        if (pageType.isNullOrEmpty()) {
            showToast("参数错误")
            return
        }

        binding!!.fcRv.layoutManager = LinearLayoutManager(requireContext())
        // 12 dp is converted to pixels for the current screen density before it is used as the top
        // spacing.
        binding!!.fcRv.addItemDecoration(ItemDecorationTop(DensityUtil.dp2px(requireContext() ,12f)))
        binding!!.fcRv.adapter = csAdapter
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume refreshes the counts after the user returns from the question
        // screen.
        getListData()
    }

    private fun getListData() {
        val pageType: String = pageType!!
        // Only the error book also asks the view model whether export should be shown; a type
        // other than the two constants loads nothing.
        if (pageType == TYPE_CTB) {
            getModel().getCtbData()
            getModel().showOrHideExportData()
        } else if (pageType == TYPE_SCB) {
            getModel().getScbData()
        }
    }

    override fun initClick() {

    }

    override fun initModel() {
        // Both branches set the data, so an empty result clears stale rows before the empty page
        // appears.
        getModel().listData.observe(viewLifecycleOwner){ data ->
            if (data.isEmpty()) {
                csAdapter.setData(data)
                showEmptyPager("暂无内容")
            } else {
                csAdapter.setData(data)
            }
        }

        // This observer uses the fragment itself as owner. A non-empty list is re-encoded to JSON
        // through a Moshi adapter for a raw List and handed to the question activity.
        getModel().questionData.observe(this) {
            if (it.isNullOrEmpty()) {
                showEmptyPager("暂无内容")
            } else {
                val bean = JsonUtil.moshi.adapter(List::class.java)
                val listData = JsonUtil.toJson(bean, it, "")
                readyGo(ObjectQuestionActivity::class.java, ObjectQuestionActivity.getBundle(listData))
            }
        }
    }

    override fun errorEvent(bean: BaseErrorBean) {
        // Failures of export and of the export-visibility check are dropped, so they never replace
        // the list with an error page. Other errors show their message, with a retry that reloads
        // the list.
        if (bean.tag == "exportQuestion" || bean.tag == "SHOW_HIDE_EXPORT") return
        showEmptyPager(bean.msg) {
            getListData()
        }
    }

    override fun getViewModel(): Class<CSFragmentViewModel> {
        return CSFragmentViewModel::class.java
    }

    override fun useParentViewModel(): Boolean {
        // Tells the base class to take the view model from the parent instead of creating one for
        // this fragment.
        return true
    }

    inner class CSAdapter : BaseAdapter<ItemCsOneBinding>() {
        override fun createViewBinding(parent: ViewGroup, viewType: Int): ItemCsOneBinding {
            return ItemCsOneBinding.inflate(LayoutInflater.from(parent.context) ,parent ,false)
        }

        override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
            val bean = mData[position] as CSQuestionBean
            holder.binding.icoLawName.text = bean.lawName
            holder.binding.icoQtNum.text = bean.qtNum.toString()

            // The arrow and the visibility of the child list follow the bean's showChild flag,
            // which the row click toggles.
            if (bean.showChild) {
                holder.binding.icoIv.setImageResource(R.mipmap.icon_top_arrow)
                holder.binding.icoRv.visibility = View.VISIBLE
            } else {
                holder.binding.icoIv.setImageResource(R.mipmap.icon_down_arrow)
                holder.binding.icoRv.visibility = View.GONE
            }

            // The child list is only built on a row's first expand. After that it is rebuilt here
            // when the row's lawId changes, and re-fed when its item count differs from the size
            // of the bean's zhshiList.
            val childAdapter = holder.binding.icoRv.adapter as CSChildAdapter?
            if (childAdapter != null && childAdapter.lawId != bean.lawId) {
                // For example, a recycled holder whose child adapter was built for law A and is
                // now bound to law B gets a new adapter for B, so A's children never show under B.
                val newAdapter = CSChildAdapter(bean.lawId)
                holder.binding.icoRv.adapter = newAdapter
                newAdapter.setData(bean.zhshiList)
            } else if (childAdapter != null && childAdapter.itemCount != bean.zhshiList.size) {
                childAdapter.setData(bean.zhshiList)
            }
        }

        override fun initVH(binding: ItemCsOneBinding, holder: BaseViewHolder) {
            binding.icoLawParent.setOnClickListener {
                // The bean is looked up at click time by layoutPosition, so the click acts on
                // whatever row the holder currently shows.
                val bean = mData[holder.layoutPosition] as CSQuestionBean
                // The child adapter is created on a view holder's first click, bound to that row's
                // lawId, and reused on later clicks until the holder is bound to another lawId.
                if (holder.binding.icoRv.adapter == null) {
                    val childAdapter = CSChildAdapter(bean.lawId)
                    holder.binding.icoRv.layoutManager = LinearLayoutManager(binding.root.context)
                    holder.binding.icoRv.adapter = childAdapter
                    childAdapter.setData(bean.zhshiList)
                }

                // The flag is flipped before the rebind, because onBindViewHolder reads it to set
                // the arrow and visibility.
                bean.changeShowChild()
                // Rebinds only this row so the expanded or collapsed state takes effect at once.
                notifyItemChanged(holder.layoutPosition, false)
            }
        }
    }

    inner class CSChildAdapter(val lawId: String) : BaseAdapter<ItemCsTwoBinding>() {
        override fun createViewBinding(parent: ViewGroup, viewType: Int): ItemCsTwoBinding {
            return ItemCsTwoBinding.inflate(LayoutInflater.from(parent.context) ,parent ,false)
        }

        override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
            // Each child row shows one knowledge point's name and its question count.
            val data = mData[position] as Zhshi
            holder.binding.icoLawName.text = data.zhshiName
            holder.binding.icoQtNum.text = data.qtNum.toString()
        }

        override fun initVH(binding: ItemCsTwoBinding, holder: BaseViewHolder) {
            binding.root.setOnClickListener {
                val data = mData[holder.layoutPosition] as Zhshi
                // The endpoint depends on the page type, and any other type gives an empty URL.
                val url = when ( pageType) {
                    "ctb" -> "api/doufa/aiUserErrorQt/list"
                    "scb" -> "api/doufa/aiUserCollectionsQt/list"
                    else -> ""
                }
                val title = if (pageType == "ctb") "错题本" else if (pageType == "scb") "收藏本" else ""
                // The request body is built by string templating. For example, lawId 7 and zhshiId
                // 3 give {"lawId":"7","zhshiId":"3"}.
                val json = "{\"lawId\":\"$lawId\",\"zhshiId\":\"${data.zhshiId}\"}"
                //显示答案采用标志位区分不同来源，ctb是允许显示的；
                val bean = OQContrallerBean(url, json ,false, pageType == "ctb" ,false ,title ,false, "ctb")
                // Opens the question screen configured by the bean instead of passing a ready
                // question list.
                readyGo(ObjectQuestionActivity::class.java, ObjectQuestionActivity.getCustomBundle(bean))
            }
        }
    }
}
