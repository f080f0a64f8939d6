/*
 * Shows a two-level expandable list of knowledge chapters for one lawId, reloaded from
 * EnhanceMemoryViewModel every time the fragment resumes. The observer on knowledgeListLiveData
 * fills KnowledgeAdapter and then restores a scroll position and pixel offset kept by the model,
 * using two posted steps. A scroll listener keeps a sticky header (rlChapterTop) showing the first
 * visible chapter, and tapping that header toggles the chapter's child list the same way tapping
 * the row does. Chapters whose flag equals the model's knowledgeLevelFlag are expanded on bind,
 * and child rows whose zhishiId equals knowledgeZhishiId show a status tag. Tapping a child opens
 * EnhanceMemoryDetailActivity unless VipUtils.checkPermission returns true.
 */
package com.example.pklibrary.fragment

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.pklibrary.R
import com.example.pklibrary.activity.EnhanceMemoryDetailActivity
import com.example.pklibrary.base.BaseFragment
import com.example.pklibrary.bean.KnowledgeEnhanceAdapterBean
import com.example.pklibrary.bean.KnowledgeEnhanceBean
import com.example.pklibrary.databinding.FragmentEnhanceMemoryBinding
import com.example.pklibrary.utils.VipUtils
import com.example.pklibrary.viewmodel.EnhanceMemoryViewModel
import com.trello.rxlifecycle2.LifecycleProvider

class EnhanceKnowledgeFragment :
    BaseFragment<FragmentEnhanceMemoryBinding, EnhanceMemoryViewModel>() {
    private lateinit var knowledgeAdapter: KnowledgeAdapter
    /**
     * Chapter currently mirrored in the sticky header. The scroll listener sets it and clears it
     * when no row is visible, and the header click toggles it; while it is null the header click
     * does nothing.
     */
    private var scrollKnowledgeBean: KnowledgeEnhanceAdapterBean? = null
    /**
     * Filled by initIntent from the "lawId" argument and read by initData, the VIP check and
     * gotoDetail.
     */
    private lateinit var lawId: String
    override fun getViewModel(): Class<EnhanceMemoryViewModel>? = EnhanceMemoryViewModel::class.java

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentEnhanceMemoryBinding {
        return FragmentEnhanceMemoryBinding.inflate(layoutInflater, container, false)
    }

    companion object {
        /**
         * Stores lawId under the "lawId" key, which initIntent reads back.
         */
        fun getInstance(lawId: String): EnhanceKnowledgeFragment {
            val fragment = EnhanceKnowledgeFragment()
            val bundle = Bundle()
            bundle.putString("lawId", lawId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initIntent(arguments: Bundle) {
        super.initIntent(arguments)
        // Falls back to an empty string when the argument is absent.
        lawId = arguments.getString("lawId", "")
    }

    override fun initViewAndData() {
        @Suppress("UNCHECKED_CAST")
        model.injectLifecycleProvider(this as LifecycleProvider<Any>)
        binding.img.visibility = View.VISIBLE
        binding.topTvName.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        // Starts empty; rows arrive only through setNewData in the knowledgeListLiveData observer.
        knowledgeAdapter = KnowledgeAdapter(mutableListOf())
        binding.recyclerView.adapter = knowledgeAdapter
    }

    fun initData() {
        // The loading dialog is hidden by whichever observer fires next, the list one or the error
        // one.
        showDialogLoading()
        model.getKnowledgeList(lawId)
    }

    override fun initModel() {
        model.knowledgeListLiveData.observe(this) {
            hideDialogLoading()
            // A null or empty result shows a retry page that reruns initData. It returns before
            // setNewData, so the adapter keeps its earlier rows.
            if (it.isNullOrEmpty()) {
                showEmptyPager("点击重试") { initData() }
                return@observe
            } else {
                // The status page is only restored when the empty page is the one currently shown.
                if (emptyIsShow()) {
                    restoreStatusPage()
                }
            }
            knowledgeAdapter.setNewData(it)
            //设置保存定位
            binding.recyclerView.post {
                binding.recyclerView.scrollToPosition(model.getKnowledgePosition())
                binding.recyclerView.post {
                    binding.recyclerView.scrollBy(0, model.getKnowledgeScrollByOffset())
                }
            }
        }
        model.errorData.observe(this) {
            hideDialogLoading()
            showEmptyPager(it.msg) { initData() }
        }
    }

    override fun initClick() {
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            @SuppressLint("SetTextI18n")
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // An offset of 0 means the list is at its very top, where the first row is already
                // fully visible, so the header is hidden.
                if (binding.recyclerView.computeVerticalScrollOffset() == 0) {
                    binding.rlChapterTop.visibility = View.GONE
                    return
                }
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val topPosition = layoutManager.findFirstVisibleItemPosition()
                // findFirstVisibleItemPosition returns a negative value when no row is visible,
                // and that case hides the header.
                if (topPosition >= 0) {
                    val bean = knowledgeAdapter.getData()[topPosition]
                    scrollKnowledgeBean = bean
                    binding.topTvName.text = bean.name
                    binding.img.setImageResource(knowledgeAdapter.getImage(bean.flag))
                    // Showing the header is posted to the next frame, while both hide paths act at
                    // once.
                    binding.rlChapterTop.post {
                        binding.rlChapterTop.visibility = View.VISIBLE
                    }
                } else {
                    binding.rlChapterTop.visibility = View.GONE
                    scrollKnowledgeBean = null
                }
            }
        })
        binding.rlChapterTop.setOnClickListener {
            val layoutManager = (binding.recyclerView.layoutManager as LinearLayoutManager)
            val topPosition = layoutManager.findFirstVisibleItemPosition()
            val holderTop =
                binding.recyclerView.findViewHolderForAdapterPosition(topPosition)?.itemView
            // Needs a laid-out holder for the top row as well as a mirrored chapter. The views are
            // changed directly, and then notifyItemChanged with a payload rebinds the row through
            // convert.
            if (topPosition >= 0 && holderTop != null && scrollKnowledgeBean != null) {
                scrollKnowledgeBean!!.showChild = !scrollKnowledgeBean!!.showChild
                val recyclerView = holderTop.findViewById<RecyclerView>(R.id.recycler_child)
                val tvFlag = holderTop.findViewById<TextView>(R.id.tv_flag)
                recyclerView.visibility = if (scrollKnowledgeBean!!.showChild) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                tvFlag.text = if (scrollKnowledgeBean!!.showChild) {
                    "▲"
                } else {
                    "▼"
                }
                //保存位置
                knowledgeAdapter.notifyItemChanged(topPosition, false)
            }
        }
    }

    inner class KnowledgeAdapter(var chapterList: MutableList<KnowledgeEnhanceAdapterBean>) :
        BaseQuickAdapter<KnowledgeEnhanceAdapterBean, BaseViewHolder>(
            R.layout.item_enhance_knowledge,
            chapterList
        ) {
        @SuppressLint("SetTextI18n")
        override fun convert(viewHolder: BaseViewHolder, bean: KnowledgeEnhanceAdapterBean) {
            // A flag of -1 means no weak-point level is set. Otherwise a matching chapter gets
            // showChild set to true on every bind.
            if (model.knowledgeLevelFlag != -1 && bean.flag == model.knowledgeLevelFlag) {
                //命中弱点记忆 默认展开
                bean.showChild = true
            }
            viewHolder.setText(R.id.tv_name, bean.name)
            viewHolder.setImageResource(R.id.img, getImage(bean.flag))
            viewHolder.setText(
                R.id.tv_flag,
                if (bean.showChild) {
                    "▲"
                } else {
                    "▼"
                }
            )
            // A fresh child adapter over bean.data is built on every bind.
            val adapter = KnowledgeItemAdapter(bean.data)
            viewHolder.getView<RecyclerView>(R.id.recycler_child).adapter = adapter
            // setGone shows the child list when showChild is true and hides it with GONE when
            // false.
            viewHolder.setGone(R.id.recycler_child, bean.showChild)
            // The position is captured at bind time, and the click handler below notifies that
            // captured index.
            val position = viewHolder.adapterPosition
            viewHolder.itemView.setOnClickListener {
                bean.showChild = !bean.showChild
                viewHolder.setGone(R.id.recycler_child, bean.showChild)
                viewHolder.setText(
                    R.id.tv_flag,
                    if (bean.showChild) {
                        "▲"
                    } else {
                        "▼"
                    }
                )
                //保存位置
                notifyItemChanged(position, false)
            }
        }

        /**
         * Maps flags 0 to 4 to their icons; any other flag gets the same icon as flag 3.
         */
        fun getImage(flag: Int): Int {
            return when (flag) {
                0 -> {
                    R.mipmap.icon_must
                }

                1 -> {
                    R.mipmap.icon_should
                }

                2 -> {
                    R.mipmap.icon_lost
                }

                3 -> {
                    R.mipmap.icon_understand
                }

                4 -> {
                    R.mipmap.icon_new
                }

                else -> {
                    R.mipmap.icon_understand
                }
            }
        }
    }

    inner class KnowledgeItemAdapter(var chapterList: List<KnowledgeEnhanceBean.MustMasterListDTO>) :
        BaseQuickAdapter<KnowledgeEnhanceBean.MustMasterListDTO, BaseViewHolder>(
            R.layout.item_enhance_knowledge_child,
            chapterList
        ) {
        @SuppressLint("SetTextI18n")
        override fun convert(
            viewHolder: BaseViewHolder,
            bean: KnowledgeEnhanceBean.MustMasterListDTO
        ) {
            //命中弱点记忆 显示状态标记
            val knowledgeZhishiId = model.knowledgeZhishiId
            // A null or empty knowledgeZhishiId hides the status tag on every child row; otherwise
            // only the row with the same id shows it.
            if (!knowledgeZhishiId.isNullOrEmpty() && bean.zhishiId == knowledgeZhishiId) {
                viewHolder.setGone(R.id.tv_status, true)
            } else {
                viewHolder.setGone(R.id.tv_status, false)
            }
            viewHolder.setText(R.id.tv_name, bean.zhishiName)
            viewHolder.setText(R.id.tv_flag, "重要度：" + bean.weight)
            val position = viewHolder.adapterPosition
            // The divider is hidden on the last child row only, and setVisible keeps its space by
            // using INVISIBLE.
            viewHolder.setVisible(R.id.line, position != data.size - 1)
            viewHolder.itemView.setOnClickListener {
                // When checkPermission returns true the click stops here and no detail screen
                // opens.
                if (VipUtils.checkPermission(requireContext(), lawId, "SOURCE_OTHER")) {
                    return@setOnClickListener
                }
                gotoDetail(bean.zhishiId, bean.levelId)
            }
        }

    }

    /**
     * Passes the current lawId, the child's ids and type 0 to the detail activity.
     */
    fun gotoDetail(zhishiId: String, levelId: String) {
        val bundle = Bundle()
        bundle.putString("lawId", lawId)
        bundle.putString("zhishiId", zhishiId)
        bundle.putString("levelId", levelId)
        bundle.putInt("type", 0)
        readyGo(EnhanceMemoryDetailActivity::class.java, bundle)
    }

    override fun onResume() {
        super.onResume()
        // Reloading on each resume fetches the list again after returning from the detail screen
        // and reapplies the stored scroll position.
        initData()
    }
}
