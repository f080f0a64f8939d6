/*
 * Shows the knowledge map for one lawId as two switchable lists: akpRv lists one row per knowledge
 * category, each with a nested point list, and akpRvChapter shows a chapter → section → point
 * tree. Every onResume, and every ON_RESUME of the parent fragment's view lifecycle, fires three
 * loads; the observers set up in initModel then feed the adapters, redraw the pie chart header and
 * restore saved scroll positions. KnowledgePointsAdapter.showLawHeader sets the header offset that
 * the item decoration, the scroll listener and the row index mapping all subtract. The
 * fragment-level fields currentPosition, scrollChapterBean, firstSwitch and isFirstClickSwitch
 * carry the pinned-header and list-switch state between the scroll listeners and the click
 * handlers. lawId must be set by initIntent, and rvAdapter and chapterAdapter by initViewAndData,
 * before the loads and observers use them.
 */
package com.example.pklibrary.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.pklibrary.PkApplication
import com.example.pklibrary.R
import com.example.pklibrary.activity.LawsAndRegulationsActivity
import com.example.pklibrary.activity.PdfActivity
import com.example.pklibrary.activity.StudyActivity
import com.example.pklibrary.base.BaseFragment
import com.example.pklibrary.bean.ChapterBean
import com.example.pklibrary.bean.HomeBean
import com.example.pklibrary.bean.KnowledgePointAdapterBean
import com.example.pklibrary.bean.KnowledgePointsBean
import com.example.pklibrary.databinding.FragmentKnowledgePointsBinding
import com.example.pklibrary.databinding.ItemKnowledgePointsOneBinding
import com.example.pklibrary.databinding.ItemKnowledgePointsTwoBinding
import com.example.pklibrary.databinding.ItemPointHeaderBinding
import com.example.pklibrary.databinding.ItemPointHeaderNewLawBinding
import com.example.pklibrary.statistics.HdStatisticsUtils
import com.example.pklibrary.utils.DensityUtil
import com.example.pklibrary.utils.ItemDecorationBottom
import com.example.pklibrary.utils.SharePreferencesUtil
import com.example.pklibrary.utils.ToastUtils
import com.example.pklibrary.utils.VipUtils
import com.example.pklibrary.viewmodel.KnowledgePointsViewModel
import com.example.pklibrary.viewmodel.LawsAndRegulationsViewModel
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.noober.background.drawable.DrawableCreator
import com.trello.rxlifecycle2.LifecycleProvider
import kotlin.math.roundToInt

/**
 * 知识地图列表
 */
class KnowledgePointsFragment :
    BaseFragment<FragmentKnowledgePointsBinding, KnowledgePointsViewModel>() {
    /**
     * Second view model, fetched in getViewModel from the same ViewModelStoreOwner as the main
     * model. Its listData decides whether the law header row appears and what tapping that header
     * opens. It stays null until the base class calls getViewModel, which is why every use goes
     * through ?.
     */
    private var ziLiaoDeViewModel: LawsAndRegulationsViewModel? = null


    /**
     * Required id for every load and navigation; initIntent throws when it is missing, and the
     * later lawId!! calls rely on that check.
     */
    private var lawId: String? = null
    /**
     * Entry mode: null or empty becomes "1". Only "2", together with questionType "2", switches
     * the screen to the chapter list on the first chapter load.
     */
    private var listType: String? = null
    /**
     * Created in initViewAndData; until then the decoration and scroll listener fall back to an
     * offset of 1.
     */
    private var rvAdapter: KnowledgePointsAdapter? = null
    companion object {

        private const val ID_LAW = "lawId"

        /**
         * Packs both values into the arguments bundle; a null listType is stored as null and
         * replaced with "1" in initIntent.
         */
        fun getInstance(lawId: String, listType: String?): KnowledgePointsFragment {
            val fragment = KnowledgePointsFragment()
            val bundle = Bundle()
            bundle.putString(ID_LAW, lawId)
            bundle.putString("listType", listType)
            fragment.arguments = bundle
            return fragment
        }
    }

    /*通过Intent 可以传递进行赋值*/
    override fun initIntent(arguments: Bundle) {
        lawId = arguments.getString(ID_LAW)
        listType = arguments.getString("listType")
        // TextUtils.isEmpty treats both null and "" as missing.
        if (TextUtils.isEmpty(listType)) {
            listType = "1"
        }
        // The default is applied before this check, so a missing lawId fails during setup and not
        // later at a lawId!! in onResume.
        if (lawId.isNullOrEmpty()) throw Exception("the lawId is empty.")
    }

    /*view绑定 viewbinding 固定写法*/
    override fun getViewBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentKnowledgePointsBinding {
        return FragmentKnowledgePointsBinding.inflate(layoutInflater, container, false)
    }

    /*获取viewModel 通过父类的useParentViewModel判断是用父类还是自己的当做ViewModelStoreOwner*/
    override fun getViewModel(): Class<KnowledgePointsViewModel> {
        // With useParentViewModel the activity's store is used, so LawsAndRegulationsViewModel is
        // shared with anything else in that activity that asks for it; activity!! throws if the
        // fragment is not attached.
        val vmo: ViewModelStoreOwner = if (useParentViewModel()) activity!! else this
        // Side effect of this getter: it is the only place ziLiaoDeViewModel is assigned.
        ziLiaoDeViewModel =
            ViewModelProvider(vmo, viewModelFactory).get(LawsAndRegulationsViewModel::class.java)
        // Only the class is returned; the base class builds the main model from it.
        return KnowledgePointsViewModel::class.java
    }

    public override fun onResume() {
        super.onResume()
        // The loading dialog is hidden only by the knowledgeList observer, either in its empty
        // branch or after the adapter update; the chapter and law-list responses never hide it.
        showDialogLoading()
        // The three requests are independent; each result arrives through its own LiveData
        // observed in initModel.
        model.getDataList(lawId!!)
        model.getDataListChapter(lawId!!)
        ziLiaoDeViewModel?.getListData(lawId!!)
    }

    override fun onDestroyView() {
        super.onDestroyView()

       // Removes the observer registered in initViewAndData so the parent's lifecycle no longer
       // calls back into this fragment once its view is gone.
       parentFragment?.viewLifecycleOwner?.lifecycle?.removeObserver(passwordObserver)
    }

    // 父Fragment恢复时重新加载数据
    private val passwordObserver =
        LifecycleEventObserver { _, event ->
            when (event) {
                // Each resume of the parent's view lifecycle calls this fragment's onResume again,
                // which re-runs all three loads. Exceptions are printed so a failed reload does
                // not propagate out of the parent's lifecycle dispatch.
                Lifecycle.Event.ON_RESUME -> {
                    //回调
                    try {
                        onResume()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                else -> {
                }
            }
        }

    /**
     * One header binding, inflated once when the fragment object is built, using the application
     * context. addHeaderView puts its root at the top of the chapter list, and the knowledgeList
     * observer redraws its pie chart on every data change.
     */
    private var ChapterItemBinding =
        ItemPointHeaderBinding.inflate(
            LayoutInflater.from(
                PkApplication.instance
            )
        )

    /*初始化数据*/
    override fun initViewAndData() {
        // Read once per view setup; "2" unlocks clicks in ChapterAdapter, SectionAdapter and
        // PointAdapter and allows the automatic switch in the chapter observer.
        questionType =
            SharePreferencesUtil.getQuestionMode(PkApplication.instance!!.applicationContext)
        // Unchecked cast: the model receives this fragment as its lifecycle provider.
        model.injectLifecycleProvider(this as LifecycleProvider<Any>)
        binding.akpRv.layoutManager = LinearLayoutManager(requireContext())
        val rect6 = DensityUtil.dp2px(requireContext(), 6f)
        val rect10 = DensityUtil.dp2px(requireContext(), 10f)
        // Adds top spacing only to rows after the headers. With the law header the offset is 2, so
        // positions 0 and 1 get no gap and position 2 onward get rect6; without it only position 0
        // is skipped.
        binding.akpRv.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val position = parent.getChildAdapterPosition(view)
                if (position > (rvAdapter?.getOffset() ?: 1) - 1) {
                    outRect.top = rect6
                }
            }
        })
        // Must exist before the scroll listener and decoration run; both read getOffset through
        // rvAdapter.
        rvAdapter = KnowledgePointsAdapter()
        binding.akpRv.adapter = rvAdapter
        // Paired with the removal in onDestroyView.
        parentFragment?.viewLifecycleOwner?.lifecycle?.addObserver(passwordObserver)
        // Starts empty; rows arrive through chapterListLiveData.
        chapterAdapter = ChapterAdapter(mutableListOf())
        // rvAdapter was just created and showLawHeader starts true, so this call always adds both
        // the pie header and the law header to the chapter list.
        addHeaderView()
    }

    /**
     * Keeps the automatic switch to the chapter list to at most once per fragment instance.
     */
    var firstSwitch = true
     /**
      * Click handlers in the chapter adapters read this, so it must be assigned in initViewAndData
      * first.
      */
     private lateinit var questionType: String

    /**
     * Counts the five category lists, hides the legend row of each empty list, writes a rounded
     * percentage for each row and builds the pie from the non-empty lists. Example: sizes 2, 3, 5,
     * 0, 0 give all = 10 and texts 20%, 30%, 50%, 0%, 0%, and the last two rows are hidden. Each
     * value is rounded on its own, so sizes 1, 1, 1 give 33% three times.
     */
    @SuppressLint("SetTextI18n")
    private fun initPieChart(pointsBean: KnowledgePointsBean, chapterItemBinding: ItemPointHeaderBinding) {
        // 关闭拖拽操作
        chapterItemBinding.iphPieChart.setRotationEnabled(false)
        // Entries are added in a fixed order and only for non-empty lists. Colours from mColors
        // are applied by entry index, so when an earlier list is empty the later categories take
        // earlier colours.
        val list: MutableList<PieEntry> =
            ArrayList()
        var all = 0
        if (pointsBean.newList.isNotEmpty()) {
            all += pointsBean.newList.size
            list.add(PieEntry(pointsBean.newList.size.toFloat(), "\u589e\u4fee\u5fc5\u5b66"))
        } else {
            chapterItemBinding.iphNewParent.visibility = View.GONE
        }
        if (pointsBean.mustMasterList.isNotEmpty()) {
            all += pointsBean.mustMasterList.size
            list.add(PieEntry(pointsBean.mustMasterList.size.toFloat(), "\u5fc5\u987b\u638c\u63e1"))
        } else {
            chapterItemBinding.iphMustParent.visibility = View.GONE
        }
        if (pointsBean.shouldMasterList.isNotEmpty()) {
            all += pointsBean.shouldMasterList.size
            list.add(PieEntry(pointsBean.shouldMasterList.size.toFloat(), "\u8981\u638c\u63e1"))
        } else {
            chapterItemBinding.iphShouldParent.visibility = View.GONE
        }
        if (pointsBean.lostPropertyList.isNotEmpty()) {
            all += pointsBean.lostPropertyList.size
            list.add(PieEntry(pointsBean.lostPropertyList.size.toFloat(), "\u62fe\u9057"))
        } else {
            chapterItemBinding.iphLostParent.visibility = View.GONE
        }
        if (pointsBean.understandList.isNotEmpty()) {
            all += pointsBean.understandList.size
            list.add(PieEntry(pointsBean.understandList.size.toFloat(), "\u4e86\u89e3"))
        } else {
            chapterItemBinding.iphUnderstandParent.visibility = View.GONE
        }

        // Guards the division; when every list is empty the percentage texts keep whatever they
        // showed before.
        if (all > 0) {
            chapterItemBinding.iphNew.text =
                (pointsBean.newList.size * 100 / all.toDouble()).roundToInt().toString() + "%"
            chapterItemBinding.iphMust.text =
                (pointsBean.mustMasterList.size * 100 / all.toDouble()).roundToInt()
                    .toString() + "%"
            chapterItemBinding.iphShoud.text =
                (pointsBean.shouldMasterList.size * 100 / all.toDouble()).roundToInt()
                    .toString() + "%"
            chapterItemBinding.iphLost.text =
                (pointsBean.lostPropertyList.size * 100 / all.toDouble()).roundToInt()
                    .toString() + "%"
            chapterItemBinding.iphUnderstand.text =
                (pointsBean.understandList.size * 100 / all.toDouble()).roundToInt()
                    .toString() + "%"
        }
        val noDataText = "\u6682\u65e0\u6570\u636e"
        // With no entries the chart shows the no-data text and is left without data.
        if (list.isEmpty()) {
            chapterItemBinding.iphPieChart.setNoDataText(noDataText)
        } else {
            chapterItemBinding.iphPieChart.legend.isEnabled = false //隐藏说明
            // Slice values are the raw list sizes; the percentages appear only in the TextViews
            // above.
            chapterItemBinding.iphPieChart.setUsePercentValues(false) //不使用百分比
            chapterItemBinding.iphPieChart.description.isEnabled = false //描述
            // A label size of 0 here and a value text size of 0 below keep all text off the
            // slices.
            chapterItemBinding.iphPieChart.setEntryLabelTextSize(0f)
            chapterItemBinding.iphPieChart.setExtraOffsets(5f, 10f, 5f, 5f) //间距
            chapterItemBinding.iphPieChart.setDragDecelerationFrictionCoef(0.9f) //拖拽减速系数
            chapterItemBinding.iphPieChart.isDrawHoleEnabled = true //设置可以显示洞
            chapterItemBinding.iphPieChart.setHoleColor(Color.WHITE) //设置洞的颜色
            chapterItemBinding.iphPieChart.setTransparentCircleColor(Color.WHITE)
            chapterItemBinding.iphPieChart.setTransparentCircleAlpha(110)
            val dataSet = PieDataSet(
                list,
                ""
            ) // 一个PieDataSet即为一个饼状图，数据是PieEntry的一个集合
            //将颜色数组给dataSet
            dataSet.setColors(*mColors)
            dataSet.setValueTextColor(Color.BLACK) //设置颜色
            dataSet.setValueTextSize(0f)
            val data = PieData(dataSet) //将dataset赋值给pieData
            chapterItemBinding.iphPieChart.data = data
        }
        // Redraws in both branches so the no-data text or the new slices show at once.
        chapterItemBinding.iphPieChart.invalidate()
    }

    /*关联ViewModel 监听数据变化*/
    override fun initModel() {
        // An absent list, or a result where all five lists are empty, shows the empty page and
        // leaves the adapter untouched.
        model.knowledgeList.observe(this) {
            /*观察数据变化 改变ui*/
            if (it == null || (it.newList.isEmpty()
                        && it.lostPropertyList.isEmpty()
                        && it.understandList.isEmpty()
                        && it.mustMasterList.isEmpty()
                        && it.shouldMasterList.isEmpty())
            ) {
                hideDialogLoading()
                showEmptyPager("\u6682\u65e0\u6570\u636e\uff0c\u8bf7\u7a0d\u5019\u91cd\u8bd5")

                return@observe
            }
            // True only when the list had no rows before; the saved position is restored only on
            // later updates, such as a reload after resume.
            val first = (rvAdapter?.itemCount ?: 0) == 0
            rvAdapter?.setData(model.adapterData)
            if (!first) {
                // Index 0 is used as an adapter position to scroll to, and index 1 is turned into
                // a pixel distance by getScrollByOffset.
                val positioning = model.getPositioning()
                if (positioning != null && rvAdapter?.itemCount != 0) {
                    // Two nested posts: scrollToPosition needs a layout pass first, so the pixel
                    // adjustment is measured from the newly placed item.
                    binding.akpRv.post {
                        binding.akpRv.scrollToPosition(positioning[0])
                        binding.akpRv.post {
                            binding.akpRv.scrollBy(0, model.getScrollByOffset(positioning[1]))
                        }

                    }

                }

            }
            // Posted so the dialog closes after the queued layout and scroll work.
            binding.akpRv.post {
                hideDialogLoading()
            }
            // 随着数据的变化去重新绘制饼状图
            initPieChart(model.knowledgeList.value!!, ChapterItemBinding)
        }
        // A null or empty list removes position 1 from the category list through the showLawHeader
        // setter. The chapter list's headers are not rebuilt here; only addHeaderView sets them.
        ziLiaoDeViewModel?.listData?.observe(this) {
            rvAdapter?.showLawHeader = !it.isNullOrEmpty()
        }
        model.chapterListLiveData.observe(this) {
            // Null or empty results are ignored, so chapters already shown stay in place.
            if (it.isNullOrEmpty()) return@observe
            chapterAdapter.setNewData(it)
            // The adapter is reattached on every delivery.
            binding.akpRvChapter.adapter = chapterAdapter

            // Both conditions must hold, plus questionType "2", and firstSwitch then blocks any
            // later forced switch.
            if ("2" == listType && firstSwitch) {
                //点击了新增必学或者具体的层级进入
                //自由模式
                //切换到章节目录
                if ("2" == questionType) {
                    firstSwitch = false
                    binding.akpRvChapter.visibility = View.VISIBLE
                    binding.akpRv.visibility = View.GONE
                }
            }
            // Restores the saved chapter position on every chapter delivery, using the same
            // two-post sequence as the category list.
            binding.akpRvChapter.post {
                binding.akpRvChapter.scrollToPosition(model.getChapterPosition())
                binding.akpRvChapter.post {
                    binding.akpRvChapter.scrollBy(0, model.getChapterScrollByOffset())
                }
            }

        }
    }

    /**
     * Rebuilds the chapter list headers from scratch: first the shared pie header, then an
     * optional law header with its own click handlers.
     */
    fun addHeaderView() {
        chapterAdapter.removeAllHeaderView()
        LayoutInflater.from(context).inflate(R.layout.item_point_header, null)
        (ChapterItemBinding.root.parent as? ViewGroup)?.removeView(ChapterItemBinding.root)
        chapterAdapter.addHeaderView(ChapterItemBinding.root)
        // Uses rvAdapter!!, so this must run after rvAdapter is created.
        if (rvAdapter!!.showLawHeader) {
            val headerTwoViewHolder = ItemPointHeaderNewLawBinding.inflate(LayoutInflater.from(context))
            headerTwoViewHolder.root.setOnClickListener {
                try {
                    // A list of size 1, or an unknown list (treated as size 1), takes the
                    // single-document path; larger lists open the list screen.
                    if ((ziLiaoDeViewModel?.listData?.value?.size ?: 1) == 1) {
                        val userPermissions =
                            SharePreferencesUtil.getUserPermissions(requireContext(), lawId ?: "")
                        // Without permissions for this lawId the click never navigates: it either
                        // shows a toast, when no VIP product ids are stored, or hands off to
                        // VipUtils.checkPermission.
                        if (userPermissions.isEmpty()) {
                            val mProductId =
                                SharePreferencesUtil.getVipProductId(requireContext())
                            val bigMProductId =
                                SharePreferencesUtil.getBigVipProductId(requireContext())
                            if (mProductId.isNullOrEmpty()
                                && bigMProductId.isNullOrEmpty()
                            ) {
                                showToast("\u65e0\u6743\u9650")
                                return@setOnClickListener
                            }
                            VipUtils.checkPermission(
                                requireContext(),
                                lawId ?: "",
                                "SOURCE_STUDY"
                            )
                            return@setOnClickListener
                        }
                        // The first entry's url and name are passed to PdfActivity.
                        val bean = ziLiaoDeViewModel?.listData?.value!![0]
                        readyGo(PdfActivity::class.java, PdfActivity.getBundle(bean.url, bean.name))

                    } else {
                        readyGo(
                            LawsAndRegulationsActivity::class.java,
                            LawsAndRegulationsActivity.getBundle(lawId!!)
                        )
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Records a statistics event, then shows the category list.
            headerTwoViewHolder.tvImport.setOnClickListener {
                HdStatisticsUtils.upDataStatistics("study", "study_level", lawId)
                switchRecycleList(false)
            }
            // Records a statistics event, then shows the chapter list.
            headerTwoViewHolder.tvChapter.setOnClickListener {
                HdStatisticsUtils.upDataStatistics("study", "study_chapter", lawId)
                switchRecycleList(true)
            }

            chapterAdapter.addHeaderView(headerTwoViewHolder.root)
        }

    }

    /**
     * Switching to chapters hides the category list and its pinned header. Switching back hides
     * the chapter list and its pinned bar. Only the first switch to chapters restores the saved
     * chapter position.
     */
    private fun switchRecycleList(isChapter: Boolean) {
        if (isChapter) {
//            切换为章节列表
            binding.akpRvChapter.visibility = View.VISIBLE
            binding.akpRv.visibility = View.GONE
            binding.fkpHeader.visibility = View.GONE
            // Shared by every caller, so the position restore happens once per fragment instance,
            // whichever header button triggers it.
            if (isFirstClickSwitch) {
                isFirstClickSwitch = false
//               记录到上次定位的位置 不直接定位到第一个位置
                binding.akpRvChapter.post {
                    binding.akpRvChapter.scrollToPosition(model.getChapterPosition())
                    binding.akpRvChapter.post {
                        binding.akpRvChapter.scrollBy(0, model.getChapterScrollByOffset())
                    }

                }
            }


        } else {

            binding.akpRv.visibility = View.VISIBLE
            binding.akpRvChapter.visibility = View.GONE
            binding.rlChapterTop.visibility = View.GONE
        }
    }


    /**
     * Both scroll listeners drive pinned bars over their lists, and the two click handlers act on
     * whatever item those bars last showed.
     */
    override fun initClick() {
        binding.akpRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Relies on the LinearLayoutManager set in initViewAndData.
                val lm = recyclerView.layoutManager as LinearLayoutManager
                val findFirstVisibleItemPosition = lm.findFirstVisibleItemPosition()
                // Positions past the header rows map to data indices. Example: offset 2 and first
                // visible position 5 give currentPosition 3.
                if (findFirstVisibleItemPosition > (rvAdapter?.getOffset() ?: 1) - 1) {
                    currentPosition = findFirstVisibleItemPosition - (rvAdapter?.getOffset() ?: 1)
                    val adapterData = model.adapterData
                    // The trailing footer row maps to index size and fails this bound, so the
                    // pinned header keeps its last content.
                    if (currentPosition >= 0 && currentPosition < adapterData.size) {
                        val bean = adapterData[currentPosition]

                        val name = bean.name
                        setIcon(name, binding.ikpoIcon)
                        binding.ikpoTv.text = bean.name
                        // This is the label that initPieChart gives to understandList; that
                        // category shows no progress or arrow.
                        if (bean.name == "\u4e86\u89e3") {
                            binding.ikpoProgressTail.visibility = View.GONE
                            binding.ikpoProgressParent.visibility = View.GONE
                            binding.ikpoJt.visibility = View.GONE
                        } else {
                            binding.ikpoProgress.text = bean.listMsg
                            binding.ikpoProgressTail.text =
                                if (PkApplication.isFreeMode()) "(\u5df2\u5b66\u4e60/\u77e5\u8bc6\u70b9\u4e2a\u6570)"
                                else "(\u5df2\u638c\u63e1/\u77e5\u8bc6\u70b9\u4e2a\u6570)"
                            binding.ikpoJt.visibility = View.VISIBLE
                            binding.ikpoProgressParent.visibility = View.VISIBLE
                            binding.ikpoProgressTail.visibility = View.VISIBLE
                        }
                        binding.fkpHeader.visibility = View.VISIBLE
                    }
                } else {
                    // While a header row is at the top the pinned header is hidden, although
                    // currentPosition keeps its last value.
                    binding.fkpHeader.visibility = View.GONE
                }
            }
        })
        binding.akpRvChapter.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val lm = recyclerView.layoutManager as LinearLayoutManager
                val findFirstVisibleItemPosition = lm.findFirstVisibleItemPosition()
                // Position 0 of the chapter adapter holds the header layout, so data index =
                // position − 1.
                if (findFirstVisibleItemPosition > 0) {
                    val bean = chapterAdapter.data[findFirstVisibleItemPosition - 1]
                    // Remembered for the pinned bar's click handler below.
                    scrollChapterBean = bean
                    binding.topTvName.text = bean.name
                    binding.rlChapterTop.visibility = View.VISIBLE
                } else {
                    binding.rlChapterTop.visibility = View.GONE
                    scrollChapterBean = null
                }
            }
        })
        // Collapses the category shown in the pinned header, then resets currentPosition to -1, so
        // further taps do nothing until a scroll sets it again.
        binding.fkpHeader.setOnClickListener {
            if (currentPosition >= 0) {
                rvAdapter?.changeItemRvState(currentPosition, false)
                binding.fkpHeader.visibility = View.GONE
                currentPosition = -1
            }
        }
        // Toggles the chapter remembered by the scroll listener and updates the visible item's
        // child list and arrow directly; collapsing a chapter also collapses all its sections.
        binding.rlChapterTop.setOnClickListener {
            val lm = binding.akpRvChapter.layoutManager as LinearLayoutManager
            val pos = lm.findFirstVisibleItemPosition()
            val itemHolder = binding.akpRvChapter.findViewHolderForAdapterPosition(pos)
            val itemView = itemHolder?.itemView
            if (pos > 0 && itemView != null) {
                val bean = scrollChapterBean
                bean ?: return@setOnClickListener
                bean.isExpand = !bean.isExpand
                val recyclerChild = itemView.findViewById<RecyclerView>(R.id.recycler_child)
                val tvFlag = itemView.findViewById<TextView>(R.id.tv_flag)
                recyclerChild.visibility = if (bean.isExpand) View.VISIBLE else View.GONE
                tvFlag.text = if (bean.isExpand) "\u25b2" else "\u25bc"
                val sections = bean.sections
                if (!bean.isExpand) {
                    sections.forEach {
                        it.isExpand = false
                    }
                    recyclerChild.adapter?.notifyDataSetChanged()
                }

                chapterAdapter.notifyItemChanged(pos, false)
            }
        }
    }

    /**
     * Maps the five category labels to icons; any other name leaves the current image unchanged.
     */
    private fun setIcon(name: String, ikpoIcon: ImageView?) {
        val integer = when (name) {
            "\u589e\u4fee\u5fc5\u5b66" -> R.mipmap.icon_new
            "\u5fc5\u987b\u638c\u63e1" -> R.mipmap.icon_must
            "\u8981\u638c\u63e1" -> R.mipmap.icon_should
            "\u62fe\u9057" -> R.mipmap.icon_lost
            "\u4e86\u89e3" -> R.mipmap.icon_understand
            else -> null
        }
        integer?.let {
            ikpoIcon?.setImageResource(it)
        }

    }

    /**
     * Read and cleared only by switchRecycleList.
     */
    private var isFirstClickSwitch = true

    // 记录当前置顶的pos 方便取消置顶
    private var currentPosition = -1

    // 记录当前置顶的章节
    private var scrollChapterBean: ChapterBean? = null

    /**
     * Row layout: position 0 is the pie header, position 1 is the law header when showLawHeader is
     * true, then one row per category, then one trailing invisible row. Example: 5 categories with
     * the law header give 8 items (0 header, 1 law, 2–6 categories, 7 footer). With no data the
     * count is 0 and even the headers are gone.
     */
    inner class KnowledgePointsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Distinct from the default type 0 that super.getItemViewType returns for category rows.
         */
        val HEADER_TYPE_ONE = 123
        val HEADER_TYPE_TWO = 124

        val rect1: Int = DensityUtil.dp2px(requireContext(), 1f)


        private val rect6: Int = DensityUtil.dp2px(requireContext(), 6f)
        private val rect10: Int = DensityUtil.dp2px(requireContext(), 10f)

        /**
         * Only a real change notifies, inserting or removing position 1; getOffset follows this
         * flag, so the decoration and index mapping shift with it.
         */
        var showLawHeader = true
            @Synchronized
            set(b) {
                if (field != b) {
                    field = b
                    if (b) {
                        notifyItemInserted(1)
                    } else
                        notifyItemRemoved(1)

                }
            }

        /**
         * Copy filled by setData and used by row clicks and changeItemRvState; binding and
         * getItemCount read model.adapterData, so the two agree only after setData has been given
         * that list.
         */
        private val adapterData = ArrayList<KnowledgePointAdapterBean>()

        /**
         * Stores a pending target; when the category row is rebound, initPoint expands it and
         * scrolls to the child index.
         */
        fun scrollChildToPosition(position: Int, index: Int) {
            levelPoint = position
            zhishiPoint = index
            notifyItemChanged(position + getOffset(), false)
        }

        /**
         * position is a data index; the header offset is added for the notify call.
         */
        fun changeItemRvState(position: Int, state: Boolean) {
            adapterData[position].showChild = state
            notifyItemChanged(position + getOffset(), false)
        }


        fun getOffset() = if (showLawHeader) 2 else 1

        /**
         * Without the law header, position 1 falls to the default type and becomes the first
         * category row.
         */
        override fun getItemViewType(position: Int): Int {
            return when (position) {
                0 -> {
                    HEADER_TYPE_ONE
                }
                1 -> {
                    if (showLawHeader)
                        HEADER_TYPE_TWO
                    else super.getItemViewType(position)
                }

                else -> {
                    super.getItemViewType(position)
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return when (viewType) {
                HEADER_TYPE_ONE -> {
                    val binding = ItemPointHeaderBinding.inflate(inflater, parent, false)

                    HeadOneViewHolder(binding)
                }

                HEADER_TYPE_TWO -> {
                    val headerTwoViewHolder = ItemPointHeaderNewLawBinding.inflate(inflater, parent, false)
                    HeaderTwoViewHolder(headerTwoViewHolder)
                }

                else -> {
                    ViewHolder(ItemKnowledgePointsOneBinding.inflate(inflater, parent, false))

                }

            }
        }

        /**
         * The pie header draws into its own holder binding, which is separate from
         * ChapterItemBinding. The last position is bound as a category view but kept INVISIBLE,
         * and all other rows map position − offset to a data index.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val itemViewType = getItemViewType(position)
            if (itemViewType == HEADER_TYPE_ONE) {
                val binding = (holder as HeadOneViewHolder).binding

                model.knowledgeList.value?.let {
                    initPieChart(it, binding)
                }

            } else {
                if (itemViewType == HEADER_TYPE_TWO) {
                    holder.itemView.visibility = if (showLawHeader) View.VISIBLE else View.GONE
                } else {
                    if (position == itemCount - 1) {
                        val holder1 = holder as ViewHolder
                        holder1.binding.root.visibility = View.INVISIBLE
                    } else {
                        val holder1 = holder as ViewHolder


                        holder1.binding.root.visibility = View.VISIBLE
                        initPoint(holder1, position - getOffset())

                    }
                }
            }
        }

        /**
         * Pending scroll target from scrollChildToPosition; -1 means none.
         */
        var levelPoint = -1
        var zhishiPoint = -1
        private fun initPoint(holder: ViewHolder, point: Int) {
            if (levelPoint == point) {
                holder.binding.ikpoRv.visibility = View.VISIBLE
            }
            initItemView(holder, point)
            if (levelPoint == point) {
                holder.binding.ikpoRv.post {
                    // Assumes equal child row heights. Example: a 600 px child list with 10 items
                    // and zhishiPoint 4 scrolls the outer list by 240 px.
                    val scrollBy =
                        (holder.binding.ikpoRv.height / holder.adapter.itemCount) * (zhishiPoint)
                    binding.akpRv.scrollBy(0, scrollBy)
                    // Cleared inside the post so later rebinds of the same row do not scroll
                    // again.
                    zhishiPoint = -1
                    levelPoint = -1

                }
            }
        }

        private fun initItemView(holder: ViewHolder, point: Int) {
            val bean = model.adapterData[point]
            // Arrow text and child list visibility both follow showChild.
            if (bean.showChild) {
                holder.binding.ikpoJt.text = "\u25b2"
                holder.binding.ikpoRv.visibility = View.VISIBLE
            } else {
                holder.binding.ikpoJt.text = "\u25bc"
                holder.binding.ikpoRv.visibility = View.GONE
            }
            setItemMargins(holder)


            setIcon(bean.name, holder.binding.ikpoIcon)
            holder.binding.ikpoProgress.visibility = View.VISIBLE
            holder.binding.ikpoProgress.text = bean.listMsg
            holder.binding.ikpoTv.text = bean.name
            if (bean.name == "\u4e86\u89e3") {
                holder.binding.ikpoProgressParent.visibility = View.GONE

            } else {
                holder.binding.ikpoProgressParent.visibility = View.VISIBLE
                holder.binding.ikpoProgress.visibility = View.VISIBLE
                holder.binding.ikpoProgressTail.visibility = View.VISIBLE

                holder.binding.ikpoProgressTail.text = if (PkApplication.isFreeMode()) "(\u5df2\u5b66\u4e60/\u77e5\u8bc6\u70b9\u4e2a\u6570)"
                else "(\u5df2\u638c\u63e1/\u77e5\u8bc6\u70b9\u4e2a\u6570)"
            }
            // Setting data makes the child adapter call notifyDataSetChanged.
            holder.adapter.data = bean.data
        }

        override fun getItemCount(): Int {
            val size = model.adapterData.size
            return if (size > 0)
                // The extra 1 is the trailing footer row.
                size + getOffset() + 1
            else 0
        }

        private fun setItemMargins(holder: ViewHolder,) {
        }


        /**
         * Replaces the copy and rebinds all rows, including the headers.
         */
        fun setData(it: List<KnowledgePointAdapterBean>) {
            adapterData.clear()
            adapterData.addAll(it)
            notifyDataSetChanged()
        }



        inner class ViewHolder(val binding: ItemKnowledgePointsOneBinding) :
            RecyclerView.ViewHolder(binding.root) {
            /**
             * One child adapter per holder, created once and given new data on each bind.
             */
            var adapter: ChildKnowledgePointsAdapter

            init {
                adapter = ChildKnowledgePointsAdapter()
                binding.ikpoRv.layoutManager = LinearLayoutManager(binding.root.context)
                binding.ikpoRv.addItemDecoration(ItemDecorationBottom(rect1))
                // Nested scrolling is off, so the child list does not scroll separately inside the
                // outer list.
                binding.ikpoRv.isNestedScrollingEnabled = false
                binding.ikpoRv.adapter = adapter
                binding.ikpoTvParent.setOnClickListener {
                    // The footer row ignores taps; other taps flip showChild for index
                    // layoutPosition − offset and rebind that row.
                    if (layoutPosition == itemCount - 1) return@setOnClickListener
                    val bean = adapterData[layoutPosition - getOffset()]
                    bean.showChild = !bean.showChild
                    notifyItemChanged(layoutPosition, false)
                }

            }
        }

        inner class HeadOneViewHolder(val binding: ItemPointHeaderBinding) : RecyclerView.ViewHolder(binding.root)

        /**
         * Styles the two switch buttons and wires the same clicks as the law header built in
         * addHeaderView.
         */
        inner class HeaderTwoViewHolder(val binding: ItemPointHeaderNewLawBinding) : RecyclerView.ViewHolder(binding.root) {
            init {

                // context!! throws if the fragment is detached when the holder is created.
                val radio = DensityUtil.dp2px(context!!, 8f)
                binding.tvImport.background =
                    DrawableCreator.Builder().setSolidColor(Color.parseColor("#217ff3")).setCornersRadius(radio.toFloat())
                        .build()
                binding.tvImport.setTextColor(Color.parseColor("#ffffff"))
                binding.tvChapter.background =
                    DrawableCreator.Builder().setSolidColor(Color.parseColor("#eef5fe")).setCornersRadius(radio.toFloat())
                        .build()
                binding.tvChapter.setTextColor(Color.parseColor("#217ff3"))

                binding.tvImport.setOnClickListener {
                    HdStatisticsUtils.upDataStatistics("study", "study_level", lawId)
                    switchRecycleList(false)
                }
                binding.tvChapter.setOnClickListener {
                    HdStatisticsUtils.upDataStatistics("study", "study_chapter", lawId)
                    switchRecycleList(true)
                }
                binding.iphnlParent.setOnClickListener {
                    try {
                        if ((ziLiaoDeViewModel?.listData?.value?.size ?: 1) == 1) {
                            val userPermissions =
                                SharePreferencesUtil.getUserPermissions(it.context, lawId ?: "")
                            if (userPermissions.isEmpty()) {
                                val mProductId =
                                    SharePreferencesUtil.getVipProductId(requireContext())
                                val bigMProductId =
                                    SharePreferencesUtil.getBigVipProductId(requireContext())
                                if (mProductId.isNullOrEmpty()
                                    && bigMProductId.isNullOrEmpty()
                                ) {
                                    showToast("\u65e0\u6743\u9650")
                                    return@setOnClickListener
                                }
                                VipUtils.checkPermission(
                                    requireContext(),
                                    lawId ?: "",
                                    "SOURCE_STUDY"
                                )
                                return@setOnClickListener
                            }
                            val bean = ziLiaoDeViewModel?.listData?.value!![0]
                            readyGo(PdfActivity::class.java, PdfActivity.getBundle(bean.url, bean.name))

                        } else {
                            readyGo(
                                LawsAndRegulationsActivity::class.java,
                                LawsAndRegulationsActivity.getBundle(lawId!!)
                            )
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }


    }


    /**
     * Lists the points of one category; several fields combine in a fixed order, and later steps
     * override earlier ones.
     */
    inner class ChildKnowledgePointsAdapter : RecyclerView.Adapter<ChildKnowledgePointsAdapter.ViewHolder>() {
        var data: List<KnowledgePointsBean.MustMaster> = listOf()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(ItemKnowledgePointsTwoBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        /**
         * Tip text: empty years give ""; otherwise free mode shows it only when learnState is "2",
         * and the other mode only when unlockState is "2".
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val mustMaster = data[position]
            holder.binding.ikptTitle.text = mustMaster.zhishiName
            holder.binding.ikptFree.visibility =
                if (mustMaster.isFree == "1") View.VISIBLE else View.GONE
            if (mustMaster.years.isNullOrEmpty()) holder.binding.ikptTips.text = ""
            else
                if (PkApplication.isFreeMode()) {
                    if (mustMaster.learnState == "2") holder.binding.ikptTips.text = "\u51fa\u73b0\u5728" + mustMaster.years
                    else
                        holder.binding.ikptTips.text = ""
                } else {
                    if (mustMaster.unlockState == "2") holder.binding.ikptTips.text = "\u51fa\u73b0\u5728" + mustMaster.years
                    else
                        holder.binding.ikptTips.text = ""
                }
            // levelId "10" and "50" always hide the tip; other levels show it when either state is
            // "2".
            if (mustMaster.levelId == "10" || mustMaster.levelId == "50") {
                holder.binding.ikptTips.visibility = View.GONE
            } else {
                if (mustMaster.unlockState == "2" || mustMaster.learnState == "2") {
                    holder.binding.ikptTips.visibility = View.VISIBLE
                } else {
                    holder.binding.ikptTips.visibility = View.GONE
                }
            }


            holder.binding.ikptState.visibility =
                if (mustMaster.levelId == "50") View.GONE else View.VISIBLE
            // For levelId "10" the badge is always shown, overriding the isFree choice above: type
            // "1" gets one text and background, any other type gets the other.
            if (mustMaster.levelId == "10") {
                if (mustMaster.type == "1") {
                    holder.binding.ikptFree.visibility = View.VISIBLE
                    holder.binding.ikptFree.text = "\u4fee\u8ba2"
                    holder.binding.ikptFree.setBackgroundResource(R.drawable.bg_ffac00_radio_5)
                } else {

                    holder.binding.ikptFree.visibility = View.VISIBLE
                    holder.binding.ikptFree.text = "\u65b0\u589e"
                    holder.binding.ikptFree.setBackgroundResource(R.drawable.bg_f04343_radio_5)
                }

            }
            // Read on every bind; an empty result means no access for this lawId.
            val userPermissions =
                SharePreferencesUtil.getUserPermissions(requireContext(), lawId ?: "")
            // The lock icon (ikptType) and the state text depend on getTipsState. For "0" in free
            // mode the lock is hidden when the user has permissions or the item is free; in the
            // other mode it is always shown.
            when (mustMaster.getTipsState()) {/*0：未学习，1：正在学习，2：已学习，-1置顶展示不上锁*/
                "0" -> {
                    //待完成的跟开通没开通有关系，自由模式和考试模式不一样
                    //自由模式的未学习和已掌握需要判断是否开通会员下载题目
                    //状态显示文案区分自由和考试模式
                    holder.binding.ikptType.visibility =
                        if (if (PkApplication.isFreeMode()) userPermissions.isNotEmpty() || mustMaster.isFree == "1" else false) View.GONE else View.VISIBLE

                    holder.binding.ikptState.text = if (PkApplication.isFreeMode()) "\u672a\u5b66\u4e60" else "\u672a\u5b8c\u6210"
                    holder.binding.ikptState.setTextColor(Color.parseColor("#217ff3"))
                }
                "1" -> {
                    //未开通且非免费时显示锁
                    holder.binding.ikptType.visibility =
                        if (userPermissions.isEmpty() && mustMaster.isFree != "1") View.VISIBLE else View.GONE
                    holder.binding.ikptState.text =
                        if (PkApplication.isFreeMode()) {
                            holder.binding.ikptState.setTextColor(Color.parseColor("#F04343"))
                            "\u6b63\u5728\u5b66\u4e60"
                        } else {
                            holder.binding.ikptState.setTextColor(Color.parseColor("#217ff3"))
                            "\u6b63\u5728\u5b66\u4e60"
                        }

                }
                "2" -> {
                    holder.binding.ikptType.visibility = View.GONE
                    holder.binding.ikptState.text =
                        if (PkApplication.isFreeMode()) "\u5df2\u5b66\u4e60" else "\u5df2\u5b8c\u6210"
                    holder.binding.ikptState.setTextColor(Color.parseColor("#333333"))

                }
                "-1" -> {
                    holder.binding.ikptType.visibility = View.GONE
                    holder.binding.ikptState.text = ""
                }
            }
            // In the non-free mode learnNow overrides the state text set above.
            if (mustMaster.learnNow && !PkApplication.isFreeMode()) {
                holder.binding.ikptState.text = "\u6b63\u5728\u638c\u63e1"
                holder.binding.ikptState.setTextColor(Color.parseColor("#F04343"))
            }

            // A non-empty state string overrides every earlier state text.
            if (mustMaster.state.isNotEmpty()) {
                holder.binding.ikptState.text = mustMaster.state
            }
            // A null weight leaves the previous text in place.
            mustMaster.weight?.let {
                holder.binding.ikptWeight.text = "\u91cd\u8981\u5ea6\uff1a" + mustMaster.weight
            }
            holder.binding.ikptWeight.visibility =
                if (mustMaster.levelId == "10") View.GONE else View.VISIBLE

        }

        override fun getItemCount(): Int = data.size

        inner class ViewHolder(val binding: ItemKnowledgePointsTwoBinding) : RecyclerView.ViewHolder(binding.root) {
            init {
                // Items that are not free and have no permission open the VIP flow and stop. In
                // the non-free mode, tips state "0" only shows a toast; everything else opens
                // StudyActivity with the item's ids.
                binding.root.setOnClickListener {
                    val mustMaster = data[layoutPosition]
                    val userPermissions =
                        SharePreferencesUtil.getUserPermissions(requireContext(), lawId ?: "")
                    if (mustMaster.isFree != "1" && userPermissions.isEmpty()) {
                        val tipsContentBean = SharePreferencesUtil.getTipsContentBean(requireContext())
                        VipUtils.getDialogContent(tipsContentBean, "SOURCE_STUDY")
                        VipUtils.checkPermission(requireContext(), lawId ?: "", "SOURCE_STUDY")
                        return@setOnClickListener
                    }
                    if (mustMaster.getTipsState() == "0" && !PkApplication.isFreeMode()) {
                        showToast("\u672a\u89e3\u9501")
                    } else {
                        readyGo(
                            StudyActivity::class.java, StudyActivity.getBundle(
                                HomeBean.CurrentLearn(
                                    lawId = mustMaster.lawId,
                                    zhishiId = mustMaster.zhishiId,
                                    levelId = mustMaster.levelId,
                                    zhishiName = mustMaster.zhishiName,
                                )
                            )
                        )
                    }
                }

            }
        }
    }
    /**
     * Assigned in initViewAndData; the chapter observer and addHeaderView both need it.
     */
    private lateinit var chapterAdapter: ChapterAdapter

    /**
     * Each bind marks the chapter whose id equals model.chapterId as expanded, then builds a new
     * SectionAdapter for the chapter's sections.
     */
    inner class ChapterAdapter(chapterList: List<ChapterBean>) :
        BaseQuickAdapter<ChapterBean, BaseViewHolder>(
            R.layout.item_knowledge_points_chapter, chapterList
        ) {
        var chapterList: List<ChapterBean> = chapterList
        override fun convert(viewHolder: BaseViewHolder, bean: ChapterBean) {
            if (!model.chapterId.isNullOrEmpty() && bean.id == model.chapterId) {
                bean.isExpand = true
            }
            viewHolder.setText(R.id.tv_name, bean.name)
            viewHolder.setText(R.id.tv_flag, if (bean.isExpand) "\u25b2" else "\u25bc")
            val sections = bean.sections
            val adapter = SectionAdapter(sections)
            viewHolder.getView<RecyclerView>(R.id.recycler_child).adapter = adapter
            // setGone here shows the view when the flag is true and hides it when false.
            viewHolder.setGone(R.id.recycler_child, bean.isExpand)
            // Captured at bind time and used by the click to rebind this row.
            val pos = viewHolder.adapterPosition
            val itemView = viewHolder.itemView
            itemView.setOnClickListener {
                //是否是自由模式，不是直接退出
                if (questionType != "2") {
                    ToastUtils.showShortToast(
                        requireContext(),
                        "\u53ea\u6709\u81ea\u7531\u6a21\u5f0f\u624d\u53ef\u4ee5\u4f7f\u7528\u8be5\u529f\u80fd"
                    )
                    return@setOnClickListener
                }
                // Collapsing a chapter also collapses all its sections, so they start closed when
                // it is reopened.
                bean.isExpand = !bean.isExpand


                viewHolder.setGone(R.id.recycler_child, bean.isExpand)
                viewHolder.setText(R.id.tv_flag, if (bean.isExpand) "\u25b2" else "\u25bc")
                if (!bean.isExpand) {
                    sections.forEach { dto ->
                        dto.isExpand = false;
                    }
                    adapter.notifyDataSetChanged()
                }
                notifyItemChanged(pos, false)
            }
        }
    }

    /**
     * Five pie colours, used in the order the entries are added.
     */
    private val mColors = intArrayOf(
        Color.parseColor("#91ffe0"),
        Color.parseColor("#217ff3"),
        Color.parseColor("#92EC8C"),
        Color.parseColor("#FFA675"),
        Color.parseColor("#FFDF8D")
    )

    /**
     * Shows a chapter's sections; the section whose id equals model.sectionId is forced expanded
     * on each bind, and each bind builds a new PointAdapter.
     */
    inner class SectionAdapter(chapterList: List<ChapterBean.SectionsDTO>) : BaseQuickAdapter<ChapterBean.SectionsDTO, BaseViewHolder>(
        R.layout.item_knowledge_points_chapter_child, chapterList
    ) {

        var chapterList: List<ChapterBean.SectionsDTO> = chapterList
        override fun convert(viewHolder: BaseViewHolder, bean: ChapterBean.SectionsDTO) {
            if (!model.sectionId.isNullOrEmpty() && bean.id == model.sectionId) {
                bean.isExpand = true
            }
            viewHolder.setText(R.id.tv_name, bean.name)
            viewHolder.setImageResource(
                R.id.img_flag,
                if (bean.isExpand) R.drawable.arrow_up else R.drawable.arrow_down
            )
            val adapter = PointAdapter(bean.points)
            val recyclerView = viewHolder.getView<RecyclerView>(R.id.recycler_child_item)
            recyclerView.adapter = adapter
            viewHolder.setGone(R.id.recycler_child_item, bean.isExpand)
            val pos = viewHolder.adapterPosition
            // There are no headers here, so the adapter position equals the data index; the last
            // section never shows its divider, and the others show it only while expanded.
            if (pos == data.size - 1) {
                viewHolder.setGone(R.id.line, false)
            } else {
                viewHolder.setGone(R.id.line, !bean.isExpand)
            }
            val itemView = viewHolder.itemView
            itemView.setOnClickListener {
                if (questionType != "2") {
                    ToastUtils.showShortToast(
                        requireContext(),
                        "\u53ea\u6709\u81ea\u7531\u6a21\u5f0f\u624d\u53ef\u4ee5\u4f7f\u7528\u8be5\u529f\u80fd"
                    )
                    return@setOnClickListener
                }
                // Like chapters, sections toggle only in free-question mode (questionType "2").
                bean.isExpand = !bean.isExpand
                viewHolder.setGone(R.id.recycler_child_item, bean.isExpand)
                viewHolder.setGone(R.id.line, !bean.isExpand)
                viewHolder.setImageResource(
                    R.id.img_flag,
                    if (bean.isExpand) R.drawable.arrow_up else R.drawable.arrow_down
                )
                notifyItemChanged(pos, false)

            }
        }

    }

    /**
     * Shows the points of a section; the point whose id equals model.zhishiId shows tv_status, and
     * its flag text joins the level name and weight.
     */
    inner class PointAdapter(chapterList: List<ChapterBean.SectionsDTO.PointsDTO>) :
        BaseQuickAdapter<ChapterBean.SectionsDTO.PointsDTO, BaseViewHolder>(
            R.layout.item_knowledge_points_chapter_child_item, chapterList
        ) {
        var chapterList: List<ChapterBean.SectionsDTO.PointsDTO> = chapterList
        override fun convert(viewHolder: BaseViewHolder, bean: ChapterBean.SectionsDTO.PointsDTO) {
            if (!model.zhishiId.isNullOrEmpty() && bean.id == model.zhishiId) {
                viewHolder.setGone(R.id.tv_status, true)
            } else
                viewHolder.setGone(R.id.tv_status, false)
            viewHolder.setText(R.id.tv_name, bean.name)
            viewHolder.setText(R.id.tv_flag, "\u7b49\u7ea7\uff1a" + bean.levelName + "  \u91cd\u8981\u5ea6\uff1a" + bean.weight)
            val itemView = viewHolder.itemView
            itemView.setOnClickListener {
                if (questionType != "2") {
                    ToastUtils.showShortToast(
                        requireContext(),
                        "\u53ea\u6709\u81ea\u7531\u6a21\u5f0f\u624d\u53ef\u4ee5\u4f7f\u7528\u8be5\u529f\u80fd"
                    )
                    return@setOnClickListener
                }
                // The dialog content is prepared on every allowed click, before the permission
                // check.
                val tipsContentBean = SharePreferencesUtil.getTipsContentBean(requireContext())

                VipUtils.getDialogContent(tipsContentBean, "SOURCE_STUDY")
                val userPermissions =
                    SharePreferencesUtil.getUserPermissions(requireContext(), lawId ?: "")
                // Without permissions for this lawId only the VIP flow runs; with them,
                // StudyActivity opens with tipsState "2".
                if (userPermissions.isEmpty()) {
                    VipUtils.checkPermission(requireContext(), lawId ?: "", "SOURCE_STUDY")
                    return@setOnClickListener
                }
                readyGo(
                    StudyActivity::class.java,
                    StudyActivity.getBundle(
                        HomeBean.CurrentLearn(
                            lawId = lawId!!,
                            zhishiId = bean.id,
                            zhishiName = bean.name,
                            levelId = bean.levelId,
                            tipsState = "2"
                        )
                    )
                )
            }
        }

    }
}
