/*
 * Shows a law's subjective knowledge points as expandable groups in a RecyclerView, with a
 * pie-chart header above them and a fixed header that mirrors the group at the top of the list.
 * initViewAndData reads lawId, attaches the adapter and header view, and asks the view model to
 * load. The observers in initModel then route list data into the adapter, pie data into the header
 * chart, and errors into a retryable empty page. Once the list arrives it scrolls to the group at
 * model.firstIndex, and that group opens on first bind. Each group row holds a nested chapter list
 * whose taps either open the study screen or go to the permission check, depending on access.
 */
package com.example.pklibrary.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.pklibrary.PkApplication
import com.example.pklibrary.R
import com.example.pklibrary.activity.SubjectiveStudyActivity
import com.example.pklibrary.base.BaseFragment
import com.example.pklibrary.bean.KnowledgeSubjectiveAdapterBean
import com.example.pklibrary.bean.KnowledgeSubjectiveBean
import com.example.pklibrary.databinding.FragmentKnowledgeSubjectiveBinding
import com.example.pklibrary.databinding.ItemPointHeaderBinding
import com.example.pklibrary.utils.SharePreferencesUtil
import com.example.pklibrary.utils.VipUtils
import com.example.pklibrary.viewmodel.KnowledgeSubjectiveViewModel
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import kotlin.math.roundToInt

class KnowledgeSubjectiveFragment : BaseFragment<FragmentKnowledgeSubjectiveBinding, KnowledgeSubjectiveViewModel>() {

    /**
     * Comes from the "lawId" argument, defaulting to empty. It is used for loading, for the
     * permission lookup and for the permission check.
     */
    private lateinit var lawId: String

    private lateinit var adapter: SubjectiveAdapter
    /**
     * Inflated once per fragment instance with the application context, so it outlives any single
     * view. That is why addHeaderView detaches it before adding it again.
     */
    private val itemHeaderBinding: ItemPointHeaderBinding = ItemPointHeaderBinding.inflate(
        LayoutInflater.from(
            PkApplication.instance
        )
    )

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentKnowledgeSubjectiveBinding {
        return FragmentKnowledgeSubjectiveBinding.inflate(layoutInflater)
    }

    override fun initViewAndData() {
        // getInstance stores the id with putSerializable; a String is Serializable, so getString
        // reads it back.
        lawId = requireArguments().getString("lawId", "")
        // 设置数据
        adapter = SubjectiveAdapter(null)
        // The adapter must be created and attached before addHeaderView runs, because
        // addHeaderView calls into it.
        binding.recycler.adapter = adapter
        addHeaderView()
        initData()
    }

    /**
     * 初始化数据
     */
    private fun initData() {
        showDialogLoading()
        model.getDataList(lawId)
    }

    override fun getViewModel(): Class<KnowledgeSubjectiveViewModel> {
        return KnowledgeSubjectiveViewModel::class.java
    }

    override fun initModel() {
        model.knowledgeList.observe(this) {
            hideDialogLoading()
            if (!it.isNullOrEmpty()) {
                // Position 0 is the header, so data item i sits at adapter position i + 1.
                adapter.setNewData(it)
                // The first post waits until the new rows are laid out before jumping to the
                // target group. The second post waits for that jump to be laid out before nudging
                // by the model's pixel offset.
                binding.recycler.post {
                    if (model.firstIndex != -1) {
                        binding.recycler.scrollToPosition(model.firstIndex + 1)
                        binding.recycler.post {
                            binding.recycler.scrollBy(0, model.getScrollByOffset())
                        }
                    }
                }
            } else {
                showEmptyPager("暂无数据")
            }
        }

        // Draws into the header's binding, not the fragment's; initPieChart's parameter named
        // binding shadows the field.
        model.pieCharData.observe(this) {
            initPieChart(it, itemHeaderBinding)
        }

        model.errorMsg.observe(this) {
            hideDialogLoading()
            // The retry action restores the normal page and reloads with the same lawId.
            showEmptyPager(it.msg) {
                restoreStatusPage()
                initData()
            }
        }
    }

    // header 的颜色
    private val mColors = intArrayOf(
        Color.parseColor("#FFA675"),
        Color.parseColor("#FFDF8D")
    )

    private fun initPieChart(
        pointsBean: KnowledgeSubjectiveBean,
        binding: ItemPointHeaderBinding
    ) {
        binding.iphPieChart.isRotationEnabled = false

        val entries = ArrayList<PieEntry>()

        // These three rows are hidden on every call; only the should-master and understand rows
        // can stay visible.
        binding.iphNewParent.visibility = View.GONE
        binding.iphMustParent.visibility = View.GONE
        binding.iphLostParent.visibility = View.GONE

        // This is the count of points across both lists, used as the denominator for the two
        // percentage labels.
        var total = 0

        val shouldList = pointsBean.shouldMasterList
        if (shouldList.isNotEmpty()) {
            total += shouldList.size
            entries.add(PieEntry(shouldList.size.toFloat(), "要掌握"))
        } else {
            binding.iphShouldParent.visibility = View.GONE
        }

        val understandList = pointsBean.understandList
        if (understandList.isNotEmpty()) {
            total += understandList.size
            entries.add(PieEntry(understandList.size.toFloat(), "了解"))
        } else {
            binding.iphUnderstandParent.visibility = View.GONE
        }

        // Example: with 3 should-master and 1 understand, total is 4, giving 75% and 25%. When
        // both lists are empty, total is 0, so the division is skipped and the labels keep their
        // old text.
        if (total > 0) {
            binding.iphShoud.text = "${(shouldList.size * 100 / total.toDouble()).roundToInt()}%"
            binding.iphUnderstand.text =
                "${(understandList.size * 100 / total.toDouble()).roundToInt()}%"
        }

        if (entries.isEmpty()) {
            binding.iphPieChart.setNoDataText("暂无数据")
        } else {
            binding.iphPieChart.legend.isEnabled = false
            binding.iphPieChart.isUsePercentValues = false
            binding.iphPieChart.description.isEnabled = false
            // Slice labels and values are drawn at size 0, so the slices carry no text. The
            // percentages appear only in the text views above.
            binding.iphPieChart.setEntryLabelTextSize(0f)
            binding.iphPieChart.setExtraOffsets(5f, 10f, 5f, 5f)
            binding.iphPieChart.dragDecelerationFrictionCoef = 0.9f
            binding.iphPieChart.isDrawHoleEnabled = true
            binding.iphPieChart.holeColor = Color.WHITE
            binding.iphPieChart.setTransparentCircleColor(Color.WHITE)
            binding.iphPieChart.setTransparentCircleAlpha(110)
            val dataSet = PieDataSet(entries, "")
            // Colors go to entries in the order they were added: should-master gets the first,
            // understand the second. A lone entry takes the first color.
            dataSet.colors = mColors.toMutableList()
            dataSet.valueTextColor = Color.BLACK
            dataSet.valueTextSize = 0f
            val data = PieData(dataSet)
            binding.iphPieChart.data = data
        }
        binding.iphPieChart.invalidate()
    }

    inner class SubjectiveAdapter(list: MutableList<KnowledgeSubjectiveAdapterBean>?) :
        BaseQuickAdapter<KnowledgeSubjectiveAdapterBean, BaseViewHolder>(
            R.layout.item_knowledge_subjective,
            list
        ) {

        /**
         * Compared by reference, so after setNewData a new bean at the target position is expanded
         * again. Rebinding the same bean does not force it open after the user has collapsed it.
         */
        private var firstExpandedBean: KnowledgeSubjectiveAdapterBean? = null

        override fun convert(holder: BaseViewHolder, bean: KnowledgeSubjectiveAdapterBean) {
            val index = holder.adapterPosition
            // Same +1 header offset as the scroll target. The group the list jumps to is marked
            // expanded once on its bean, so it opens on first bind and can still be toggled.
            if (model.firstIndex != -1 && index == model.firstIndex + 1 && firstExpandedBean !== bean) {
                firstExpandedBean = bean
                bean.showChild = true
            }
            // Both the arrow and the child list visibility are set on every bind, because recycled
            // holders keep whatever state their previous bean left.
            holder.setText(
                R.id.ikpo_jt,
                if (bean.showChild) {
                    "▲"
                } else {
                    "▼"
                }
            )
            holder.setGone(R.id.ikpo_rv, bean.showChild)
            setIcon(bean.name, holder.getView(R.id.ikpo_icon))
            holder.setText(R.id.ikpo_tv, bean.name)
            holder.setText(R.id.ikpo_progress, bean.listMsg)
            holder.setText(
                R.id.ikpo_progress_tail, "(已学习/知识点个数)"
            )
            // The progress block's visibility follows whether the group name is not "了解"; the
            // sticky header applies the same rule.
            holder.setGone(R.id.ikpo_progress_parent, bean.name != "了解")

            holder.setGone(R.id.ikpo_rv, bean.showChild)
            // A fresh child adapter and layout manager are created on every bind of the group row.
            val adapter = SubjectiveChildAdapter(bean.data)
            val rv = holder.getView<RecyclerView>(R.id.ikpo_rv)
            rv.layoutManager = LinearLayoutManager(mContext)
            rv.adapter = adapter
            holder.itemView.setOnClickListener {
                bean.showChild = !bean.showChild
                holder.setGone(R.id.ikpo_rv, bean.showChild)
                holder.setText(
                    R.id.ikpo_jt,
                    if (bean.showChild) {
                        "▲"
                    } else {
                        "▼"
                    }
                )
                // This rebinds the row so convert redraws it from bean.showChild. The
                // firstExpandedBean guard keeps that rebind from reopening the target group.
                notifyItemChanged(holder.adapterPosition, false)
            }
        }

    }

    inner class SubjectiveChildAdapter(list: MutableList<KnowledgeSubjectiveBean.KnowledgeSubjectiveItem>?) :
        BaseQuickAdapter<KnowledgeSubjectiveBean.KnowledgeSubjectiveItem, BaseViewHolder>(
            R.layout.item_knowledge_subjective_child,
            list
        ) {
        override fun convert(holder: BaseViewHolder, bean: KnowledgeSubjectiveBean.KnowledgeSubjectiveItem) {
            holder.setText(R.id.ikpt_title, bean.chapterName)
            // Tips text is always written, even if only as an empty string, so a recycled row
            // never shows the previous chapter's years. It is non-empty only when years exists and
            // state is "2".
            if (bean.years.isNullOrEmpty()) {
                holder.setText(R.id.ikpt_tips, "")
            } else {
                holder.setText(
                    R.id.ikpt_tips,
                    if (bean.state == "2") {
                        "出现在${bean.years}"
                    } else {
                        ""
                    }
                )
            }

            if (bean.levelId == "10" && bean.levelId == "50" || bean.state != "2") {
                holder.setGone(R.id.ikpt_tips, false)
            } else {
                holder.setGone(R.id.ikpt_tips, true)
            }

            holder.setGone(R.id.ikpt_state, bean.levelId != "50")
            // State codes: "0" is not started, "1" is in progress and "2" is done. Any other value
            // clears the label.
            when (bean.state) {
                "0" -> {
                    holder.setText(R.id.ikpt_state, "未学习")
                    holder.setTextColor(R.id.ikpt_state, Color.parseColor("#217ff3"))
                }
                "1" -> {
                    holder.setText(R.id.ikpt_state, "正在学习")
                    holder.setTextColor(R.id.ikpt_state, Color.parseColor("#F04343"))
                }
                "2" -> {
                    holder.setGone(R.id.ikpt_type, false)
                    holder.setText(R.id.ikpt_state, "已完成")
                    holder.setTextColor(R.id.ikpt_state, Color.parseColor("#333333"))
                }
                else -> {
                    holder.setGone(R.id.ikpt_type, false)
                    holder.setText(R.id.ikpt_state, "")
                }
            }

            // An empty weight produces empty text rather than a bare "重要度：" prefix.
            holder.setText(
                R.id.ikpt_weight,
                if (TextUtils.isEmpty(bean.weight)) "" else "重要度：${bean.weight}"
            )
            holder.setGone(R.id.ikpt_weight, bean.levelId != "10")
            // Read from shared preferences on each bind and captured by the click handler, so a
            // permission change reaches a row only when it is rebound.
            val hasSubjectivePermission = SharePreferencesUtil.hasSubjectivePermission(requireContext(), lawId)
            // true 说明 isFree 不是 1 并且没有权限看
            holder.setGone(R.id.ikpt_type, !hasSubjectivePermission && bean.isFree != "1")
            holder.itemView.setOnClickListener {
                if (bean.isFree == "1" || hasSubjectivePermission) {
                    readyGo(
                        SubjectiveStudyActivity::class.java,
                        SubjectiveStudyActivity.getBundle(bean.chapterId, bean.chapterName)
                    )
                } else {
                    VipUtils.checkPermissionSubjective(requireContext(), lawId)
                }
            }
        }


    }

    /**
     * 添加header view
     */
    fun addHeaderView() {
        // A view can have only one parent. The header is removed from any old parent before it is
        // added again, since it outlives the fragment's views.
        adapter.removeAllHeaderView()
        (itemHeaderBinding.root.parent as? ViewGroup)?.removeView(itemHeaderBinding.root)
        adapter.addHeaderView(itemHeaderBinding.root)
    }

    override fun initClick() {
        binding.recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // 获取当前第一个显示的item，position第一个是0，position第二个是1,以此类推
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                // This returns -1 when nothing is visible, which falls into the else branch along
                // with position 0, the pie header.
                val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
                if (firstVisibleItem > 0) {
                    // The -1 turns an adapter position into a data index, skipping the header row.
                    val item = adapter.data[firstVisibleItem - 1]
                    setIcon(item.name, binding.ikpoIcon)
                    binding.ikpoProgressParent.visibility =
                        if (item.name == "了解") {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                    binding.ikpoTv.text = item.name
                    binding.ikpoProgress.text = item.listMsg
                    binding.fkpHeader.visibility = View.VISIBLE
                } else {
                    binding.fkpHeader.visibility = View.GONE
                }
            }
        })
    }

    private fun setIcon(name: String?, iv: ImageView?) {
        // Unknown or null names return early and leave the previous image in place, including on
        // recycled rows and the fixed header.
        val icon: Int? = when (name) {
            "要掌握" -> R.mipmap.icon_should
            "必须掌握" -> R.mipmap.icon_must
            "增修必学" -> R.mipmap.icon_new
            "了解" -> R.mipmap.icon_understand
            "拾遗" -> R.mipmap.icon_lost
            else -> null
        }
        icon ?: return
        iv?.setImageResource(icon)
    }

    companion object {
        /**
         * This is the factory that places lawId in the arguments bundle, where initViewAndData
         * reads it.
         */
        fun getInstance(lawId: String): KnowledgeSubjectiveFragment {
            val fragment = KnowledgeSubjectiveFragment()
            val args = Bundle()
            args.putSerializable("lawId", lawId)
            fragment.arguments = args
            return fragment
        }
    }
}
