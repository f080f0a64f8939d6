/*
 * Shows a five-column grid of law filters above a paged, pull-to-refresh list of notes, and opens
 * a note's detail screen on tap. The law list arrives through lawListLiveData. An "全部" entry with
 * an empty id is put in front of it before it goes to LawListAdapter. Tapping a law stores its id
 * in lawId and restarts paging. Each page request goes through PageListPlugin to
 * model.getNoteList, which reads lawId at that moment, so the filter is state shared by both
 * adapters and the plugin.
 */
package com.example.pklibrary.fragment

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.pklibrary.R
import com.example.pklibrary.activity.ObjectQuestionActivity
import com.example.pklibrary.base.BaseFragment
import com.example.pklibrary.base.PageListPlugin
import com.example.pklibrary.bean.LawBean
import com.example.pklibrary.bean.NoteListBean
import com.example.pklibrary.bean.OQContrallerBean
import com.example.pklibrary.databinding.FragmentNoteListShowBinding
import com.example.pklibrary.utils.DensityUtil
import com.example.pklibrary.viewmodel.NoteShowViewModel
import com.noober.background.drawable.DrawableCreator
import com.trello.rxlifecycle2.LifecycleProvider

/**
 * 笔记列表
 */
class NoteListShowFragment :
    BaseFragment<FragmentNoteListShowBinding, NoteShowViewModel>() {
    private lateinit var adapter: NoteListAdapter

    private lateinit var lawAdapter: LawListAdapter

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentNoteListShowBinding {

        return FragmentNoteListShowBinding.inflate(layoutInflater, container, false)
    }

    override fun initViewAndData() {
        // Gives the view model this fragment as its lifecycle provider before any request below is
        // made.
        model.injectLifecycleProvider(this as LifecycleProvider<Any>)
        //法条列表
        val lawList = arrayListOf<LawBean>()
        lawAdapter = LawListAdapter(lawList)
        binding.recyclerLaw.layoutManager = GridLayoutManager(context, 5)
        binding.recyclerLaw.adapter = lawAdapter
        // The reply is handled by the lawListLiveData observer in initModel, not here.
        model.getLawList()

        //笔记列表
        val knowledgeList = arrayListOf<NoteListBean.NoteListDTO>()
        adapter = NoteListAdapter(knowledgeList)
        binding.recyclerView.adapter = adapter
        // The lambda reads lawId each time a page is requested, so a filter picked later applies
        // to the next load.
        plugin = PageListPlugin(adapter, binding.smartRefresh) { pageCode, pageNum ->
            model.getNoteList(lawId, pageCode, pageNum)
        }

    }

    /**
     * Set only in initViewAndData, so initData and the law click handler must not run before it or
     * the lateinit access throws.
     */
    private lateinit var plugin: PageListPlugin<NoteListBean.NoteListDTO, NoteListBean>

    override fun onResume() {
        super.onResume()
        // Reloads the notes every time the fragment resumes, for example when coming back from the
        // note detail screen.
        initData()
    }

    fun initData() {
        binding.smartRefresh.autoRefresh()
        plugin.initData()
    }

    override fun initModel() {
        model.lawListLiveData.observe(this) {
            // Added at index 0 with an empty lawId, the same value lawId starts with, so the
            // default-selected first chip matches the initial unfiltered request.
            val allData = LawBean()
            allData.lawName = "全部"
            allData.lawId = ""
            // Changes the emitted list itself.
            it.add(0, allData)
            lawAdapter.setNewData(it)
        }
    }

    override fun initClick() {

    }

    override fun getViewModel(): Class<NoteShowViewModel> {
        return NoteShowViewModel::class.java
    }

    /**
     * Starts empty to match the "全部" entry that is selected by default.
     */
    private var lawId = ""

    inner class LawListAdapter(var lawList: List<LawBean>) :
        BaseQuickAdapter<LawBean, BaseViewHolder>(
            R.layout.note_law_item, lawList
        ) {

        /**
         * Index of the highlighted chip. Its starting value of 0 points at the prepended "全部"
         * entry.
         */
        var currentPosition = 0
        override fun convert(viewHolder: BaseViewHolder, bean: LawBean) {
            viewHolder.setText(R.id.tv_name, bean.lawName)
            // A 15dp corner radius converted to pixels, shared by both chip styles.
            val selectBack = DensityUtil.dp2px(context!!, 15f)
            // Captured at bind time. The click handler below uses this captured value, not a fresh
            // lookup.
            val adapterPosition = viewHolder.adapterPosition
            val tvName = viewHolder.getView<TextView>(R.id.tv_name)
            if (currentPosition == adapterPosition) {
                tvName.background = DrawableCreator.Builder()
                    .setSolidColor(Color.parseColor("#eef5fe"))
                    .setCornersRadius(selectBack)
                    .build()
                tvName.setTextColor(Color.parseColor("#217ff3"))
            } else {
                tvName.background = DrawableCreator.Builder()
                    .setSolidColor(Color.parseColor("#f5f5f5"))
                    .setCornersRadius(selectBack)
                    .build()
                tvName.setTextColor(Color.parseColor("#9c9c9c"))
            }


            viewHolder.itemView.setOnClickListener {
                lawId = bean.lawId
                currentPosition = adapterPosition
                // Rebinds every chip so the previously selected one loses its highlight.
                notifyDataSetChanged()
                // Restarts paging so the note list is fetched again with the new lawId.
                plugin.initData()
            }
        }
    }


    inner class NoteListAdapter(var knowledgeList: List<NoteListBean.NoteListDTO>) :
        BaseQuickAdapter<NoteListBean.NoteListDTO, BaseViewHolder>(
            R.layout.note_list_item, knowledgeList
        ) {
        override fun convert(viewHolder: BaseViewHolder, bean: NoteListBean.NoteListDTO) {
            viewHolder.setText(R.id.tv_name, bean.zhshiName)
            viewHolder.setText(R.id.tv_level, "等级:${bean.levelName}")
            viewHolder.setText(R.id.tv_import, "重要度:${bean.weight}")
            viewHolder.setText(R.id.tv_content, bean.content)
            // updateDate is parsed with toLong, which throws NumberFormatException if it is not a
            // plain number.
            viewHolder.setText(R.id.tv_time, model.formatTime(bean.updateDate.toLong()))

            viewHolder.itemView.setOnClickListener {


                // Builds by hand a JSON object holding the note, law and knowledge-point ids as
                // strings, used as the custom parameter of the AI notebook detail request.
                val customParameter =
                    "{\"noteId\":\"${bean.id}\",\"lawId\":\"${bean.lawId}\",\"zhshiId\":\"${bean.zhshiId}\"}"
                //笔记本ai跳转
                val data = OQContrallerBean(
                    "api/doufa/aiNotebook/details", customParameter, false,
                    false, false, "笔记本", false, "note_type_bjb"
                )
                readyGo(ObjectQuestionActivity::class.java, ObjectQuestionActivity.getCustomBundle(data))
            }
        }
    }
}
