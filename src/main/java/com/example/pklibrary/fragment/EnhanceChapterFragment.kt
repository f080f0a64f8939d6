/*
 * Shows a law's chapters as a three-level expandable list: chapters, their sections, and each
 * section's knowledge points. Each resume reloads the list through the view model, and the
 * LiveData observers either show a retry page or fill the adapter and restore the scroll position.
 * Expansion state lives in each bean's isExpand field, so a rebind redraws a row as it was left. A
 * floating header (rlChapterTop) follows the chapter of the first visible row and toggles that
 * row. Rows matching the model's chapterId, sectionId or zhishiId are forced open or marked.
 */
package com.example.pklibrary.fragment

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
import com.example.pklibrary.bean.ChapterBean
import com.example.pklibrary.databinding.FragmentEnhanceMemoryBinding
import com.example.pklibrary.utils.VipUtils
import com.example.pklibrary.viewmodel.EnhanceMemoryViewModel

//重点章切节
class EnhanceChapterFragment : BaseFragment<FragmentEnhanceMemoryBinding, EnhanceMemoryViewModel>() {

    /**
     * Set only from the "lawId" argument in initIntent. It is sent with every chapter request,
     * permission check and detail launch.
     */
    private lateinit var lawId: String
    private lateinit var chapterAdapter: ChapterAdapter

    /**
     * Chapter shown in the floating header. It is set after a scroll and cleared when no row is
     * visible, and the header click does nothing while it is null.
     */
    private var scrollChapterBean: ChapterBean? = null

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentEnhanceMemoryBinding {
        return FragmentEnhanceMemoryBinding.inflate(layoutInflater, container, false)
    }

    override fun initIntent(arguments: Bundle) {
        super.initIntent(arguments)
        // A missing argument gives an empty id rather than leaving the lateinit unset.
        lawId = arguments.getString("lawId", "")
    }

    override fun initViewAndData() {
        model.injectLifecycleProvider(this)

        // Starts empty; rows appear only when chapterListLiveData delivers data through
        // setNewData.
        chapterAdapter = ChapterAdapter(arrayListOf())
        binding.recyclerView.adapter = chapterAdapter

    }

    override fun onResume() {
        super.onResume()
        // The list is requested again on every resume, not only on first creation, so returning
        // from the detail screen refreshes it.
        initData()
    }

    fun initData() {
        showDialogLoading()
        model.getChapterList(lawId)
    }

    override fun initModel() {
        model.apply {
            // hideDialogLoading comes first so the loading dialog closes on both the empty path
            // and the data path.
            chapterListLiveData.observe(this@EnhanceChapterFragment) {
                hideDialogLoading()
                // Null and an empty list are treated alike: both show the retry page, and the
                // adapter keeps its old data.
                if (it.isNullOrEmpty()) {
                    showEmptyPager("点击重试") {
                        initData()
                    }
                    return@observe
                }
                // Restores the normal page only if an earlier empty or error page is still
                // showing.
                if (emptyIsShow()) {
                    restoreStatusPage()
                }
                chapterAdapter.setNewData(it)
                // The scroll waits for a post so it runs after setNewData is laid out. The
                // position comes from the model.
                binding.recyclerView.post {
                    binding.recyclerView.scrollToPosition(model.getChapterPosition())
                    // This second post applies the model's pixel offset only after
                    // scrollToPosition has put the row on screen. Run earlier, the offset would
                    // act on the old layout.
                    binding.recyclerView.post {
                        binding.recyclerView.scrollBy(0, model.getChapterScrollByOffset())
                    }
                }
            }
            errorData.observe(this@EnhanceChapterFragment) {
                hideDialogLoading()
                showEmptyPager(it.msg) {
                    initData()
                }
            }
        }
    }

    override fun initClick() {
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // At offset 0 the list is at its top, so the header is hidden and the lookup below
                // is skipped.
                if (binding.recyclerView.computeVerticalScrollOffset() == 0) {
                    binding.rlChapterTop.visibility = View.GONE
                    return
                }
                val layoutManager: LinearLayoutManager =
                    recyclerView.layoutManager as LinearLayoutManager
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                // findFirstVisibleItemPosition returns a negative value when no row is visible,
                // which leads to the else branch.
                if (firstVisibleItemPosition >= 0) {
                    // The bean is read inside the post, after the scroll pass; the position is
                    // read again there so it matches the current data.
                    binding.rlChapterTop.post {
                        val bean = chapterAdapter.data.getOrNull(
                            layoutManager.findFirstVisibleItemPosition()
                        ) ?: return@post
                        scrollChapterBean = bean
                        binding.topTvName.text = bean.name
                        binding.rlChapterTop.visibility = View.VISIBLE
                    }
                } else {
                    // With nothing visible the header is hidden and its bean cleared, so a header
                    // click cannot act on a stale chapter.
                    binding.rlChapterTop.visibility = View.GONE
                    scrollChapterBean = null
                }
            }
        })
        // Toggles the chapter that is first on screen. The header has no view of its own to
        // change, so it edits the first visible row's views directly.
        binding.rlChapterTop.setOnClickListener {
            val layoutManager: LinearLayoutManager =
                binding.recyclerView.layoutManager as LinearLayoutManager
            val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
            val findViewHolderForAdapterPosition =
                binding.recyclerView.findViewHolderForAdapterPosition(
                    firstVisibleItemPosition
                )
            val itemView = findViewHolderForAdapterPosition?.itemView
            // Only acts when that row has a bound view holder. If the holder is off screen or not
            // yet laid out, the click is ignored.
            if (firstVisibleItemPosition >= 0 && itemView != null) {
                if (scrollChapterBean == null)
                    return@setOnClickListener
                scrollChapterBean?.apply {
                    isExpand = !isExpand
                    val recyclerChapter =
                        itemView.findViewById<RecyclerView>(R.id.recycler_child)
                    val tvFlagView = itemView.findViewById<TextView>(R.id.tv_flag)
                    recyclerChapter.visibility = if (isExpand) View.VISIBLE else View.GONE
                    tvFlagView.text = if (isExpand) "▲" else "▼"
                    val sections = this.sections
                    // Collapsing a chapter also resets every section's isExpand. Without this,
                    // reopening the chapter would show its sections still open.
                    if (!isExpand) {
                        sections.forEach {
                            it.isExpand = false
                        }
                        (recyclerChapter.adapter)?.notifyDataSetChanged()
                        // Jumps back to the collapsed chapter so its row stays in view after the
                        // list gets shorter.
                        binding.recyclerView.scrollToPosition(firstVisibleItemPosition)
                    }
                    // Passing false as a payload makes the adapter rebind this row through convert
                    // with the new isExpand.
                    chapterAdapter.notifyItemChanged(firstVisibleItemPosition, false)
                }
            }
        }
    }

    /**
     * Called by PointAdapter with a point's id and levelId. The screen's lawId is added so the
     * detail screen gets all three ids.
     */
    fun gotoDetail(zhishiId: String, levelId: String) {
        val bundle = Bundle()
        bundle.putString("lawId", lawId)
        bundle.putString("zhishiId", zhishiId)
        bundle.putString("levelId", levelId)
        bundle.putInt("type", 1)
        readyGo(EnhanceMemoryDetailActivity::class.java, bundle)
    }

    companion object {
        /**
         * The lawId placed in the arguments here is read back by initIntent.
         */
        fun getInstance(lawId: String): EnhanceChapterFragment {
            val fragment = EnhanceChapterFragment()
            val bundle = Bundle()
            bundle.putString("lawId", lawId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getViewModel() = EnhanceMemoryViewModel::class.java

    inner class ChapterAdapter(var chapterList: MutableList<ChapterBean>) :
        BaseQuickAdapter<ChapterBean, BaseViewHolder>(
            R.layout.item_knowledge_points_chapter,
            chapterList
        ) {
        /**
         * Runs on each bind. Every nested SectionAdapter is created fresh from bean.sections, so
         * section state must live on the beans, not in the adapter.
         */
        override fun convert(vh: BaseViewHolder, bean: ChapterBean) {
            //跳转回该节
            if (!model.chapterId.isNullOrEmpty()) {
                // A non-empty model.chapterId sets the matching chapter's isExpand to true on each
                // bind, including rebinds after the user collapses it.
                if (bean?.id == model.chapterId) {
                    bean?.isExpand = true
                }
            }
            vh.setText(R.id.tv_name, bean?.name)
            vh.setText(R.id.tv_flag, if (bean?.isExpand == true) "▲" else "▼")
            val sections = bean.sections
            val recyclerAdapter = SectionAdapter(sections)
            val recyclerView = vh.getView<RecyclerView>(R.id.recycler_child)
            recyclerView.adapter = recyclerAdapter
            // Child list visibility follows isExpand, the same rule the header click uses.
            vh.setGone(R.id.recycler_child, bean?.isExpand == true)
            // The position is read at bind time, and the click listener uses this value for
            // notifyItemChanged.
            val layoutPosition = vh.adapterPosition
            vh.itemView.setOnClickListener {
                bean.isExpand = !bean.isExpand
                vh.setGone(R.id.recycler_child, bean?.isExpand == true)
                vh.setText(R.id.tv_flag, if (bean?.isExpand == true) "▲" else "▼")
                // Same reset as in the header click: closing a chapter collapses all its sections.
                if (!bean.isExpand) {
                    sections.forEach {
                        it.isExpand = false
                    }
                    recyclerAdapter.notifyDataSetChanged()
                }
                // Rebinding the row runs convert again, which rebuilds the SectionAdapter from the
                // updated beans.
                notifyItemChanged(layoutPosition, false)
            }
        }
    }

    inner class SectionAdapter(var chapterList: MutableList<ChapterBean.SectionsDTO>) :
        BaseQuickAdapter<ChapterBean.SectionsDTO, BaseViewHolder>(
            R.layout.item_knowledge_points_chapter_child,
            chapterList
        ) {
        override fun convert(vh: BaseViewHolder, bean: ChapterBean.SectionsDTO) {
            //跳转回该节
            if (!model.sectionId.isNullOrEmpty()) {
                // A non-empty model.sectionId forces the matching section open on each bind, the
                // same way chapterId does one level up.
                if (bean?.id == model.sectionId) {
                    bean?.isExpand = true
                }
            }
            val points = bean.points
            vh.setText(R.id.tv_name, bean?.name)
            vh.setImageResource(
                R.id.img_flag, if (bean?.isExpand == true) {
                    R.drawable.arrow_up
                } else {
                    R.drawable.arrow_down
                }
            )
            val recyclerAdapter = PointAdapter(points)
            val recyclerView = vh.getView<RecyclerView>(R.id.recycler_child_item)
            recyclerView.adapter = recyclerAdapter
            vh.setGone(R.id.recycler_child_item, bean?.isExpand == true)
            val layoutPosition = vh.adapterPosition
            // The last section's divider is always set with false, whatever its isExpand. With 3
            // sections, position 2 keeps that setting while positions 0 and 1 follow their
            // expansion.
            if (layoutPosition == data.size - 1) {
                vh.setGone(R.id.line, false)
            } else {
                vh.setGone(R.id.line, bean?.isExpand == false)
            }
            vh.itemView.setOnClickListener {
                bean.isExpand = !bean.isExpand
                vh.setGone(R.id.recycler_child_item, bean?.isExpand == true)
                // The click sets the divider from isExpand even on the last row. The
                // notifyItemChanged below rebinds the row, and that bind applies the last-row rule
                // again.
                vh.setGone(R.id.line, bean?.isExpand == false)
                vh.setImageResource(
                    R.id.img_flag, if (bean?.isExpand == true) {
                        R.drawable.arrow_up
                    } else {
                        R.drawable.arrow_down
                    }
                )
                // As with chapters, the row is rebound at its bind-time position so the
                // PointAdapter is rebuilt with the new state.
                notifyItemChanged(layoutPosition, false)
            }
        }
    }

    inner class PointAdapter(var chapterList: MutableList<ChapterBean.SectionsDTO.PointsDTO>) :
        BaseQuickAdapter<ChapterBean.SectionsDTO.PointsDTO, BaseViewHolder>(
            R.layout.item_knowledge_points_chapter_child_item,
            chapterList
        ) {
        override fun convert(vh: BaseViewHolder, bean: ChapterBean.SectionsDTO.PointsDTO) {
            //跳转回该节
            if (!model.zhishiId.isNullOrEmpty() && bean?.id == model.zhishiId) {
                // Shows the status label only on the point whose id equals model.zhishiId. When
                // that id is empty, every point takes the other branch.
                vh.setGone(R.id.tv_status, true)
            } else {
                vh.setGone(R.id.tv_status, false)
            }
            vh.setText(R.id.tv_name, bean?.name)
            // Level name and weight are shown as given. Null values appear as the text "null" in
            // the template.
            vh.setText(R.id.tv_flag, "等级：${bean?.levelName}  重要度：${bean?.weight}")
            vh.itemView.setOnClickListener {
                // The detail screen opens only when VipUtils.checkPermission returns false for
                // this law and "SOURCE_STUDY".
                if (!VipUtils.checkPermission(requireContext(), lawId, "SOURCE_STUDY")) {
                    bean?.apply {
                        gotoDetail(id, levelId)
                    }
                }
            }
        }
    }
}
