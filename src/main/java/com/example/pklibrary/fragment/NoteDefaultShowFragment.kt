/*
 * Shows the user's note knowledge points as an expandable two-level list. Each onResume shows a
 * loading dialog and asks the model for the list. The knowledgeNoteListLiveData observer either
 * shows an empty page with a retry, or copies the expansion state from the old list onto the new
 * one before handing it to the outer adapter. Each outer row holds a nested child list that is
 * shown or hidden by its isShowChild flag. Tapping a child opens ObjectQuestionActivity with a
 * request built from that child's lawId and zhshiId.
 */
package com.example.pklibrary.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.pklibrary.R
import com.example.pklibrary.activity.ObjectQuestionActivity
import com.example.pklibrary.base.BaseFragment
import com.example.pklibrary.bean.NoteKnowledgeBean
import com.example.pklibrary.bean.OQContrallerBean
import com.example.pklibrary.databinding.FragmentNoteShowBinding
import com.example.pklibrary.viewmodel.NoteShowViewModel
import com.trello.rxlifecycle2.LifecycleProvider

class NoteDefaultShowFragment :
    BaseFragment<FragmentNoteShowBinding, NoteShowViewModel>() {

    private lateinit var adapter: KnowledgeAdapter

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentNoteShowBinding = FragmentNoteShowBinding.inflate(layoutInflater, container, false)


    override fun getViewModel(): Class<NoteShowViewModel> =
        NoteShowViewModel::class.java

    override fun initClick() {
    }

    override fun initViewAndData() {
        // The model gets this fragment as its RxLifecycle provider before onResume triggers any
        // request.
        model.injectLifecycleProvider(this as LifecycleProvider<Any>)
        // The adapter starts empty; rows arrive only through setNewData in the list observer.
        adapter = KnowledgeAdapter(mutableListOf())
        binding!!.recyclerView.adapter = adapter
    }

    override fun initModel() {
        model.knowledgeNoteListLiveData.observe(this) {
            hideDialogLoading()
            // A null list and an empty list both lead to the empty page, and its retry runs
            // initData again.
            if (it.isNullOrEmpty()) {
                showEmptyPager("暂无数据") { initData() }
            } else {
                // An earlier empty or error page is cleared before rows are shown.
                if (emptyIsShow()) restoreStatusPage()
                //需要重置当前展开状态
                resetExpand(it)
                adapter.setNewData(it)
            }
        }

        // An error also hides the loading dialog and shows its message with the same retry.
        model.errorData.observe(this){
            hideDialogLoading()
            showEmptyPager(it.msg) { initData() }
        }
    }


    /**
     * 根据旧数据重置当前新数据的展开状态
     */
    fun resetExpand(newList: List<NoteKnowledgeBean>){
        // Matching is by lawId: every new item with the same lawId as an old item takes that old
        // item's isShowChild. For example, if old A was expanded, the new A stays expanded. If
        // several old items share a lawId, the last one wins. The cost is old size times new size.
        val oldList = adapter.data
        // If either list is empty there is nothing to copy, so new items keep the flags they
        // arrived with.
        if (oldList.isNotEmpty()&&newList.isNotEmpty()){
            oldList.forEach { old->
                val showChild = old.isShowChild
                newList.forEach { new->
                    if (new.lawId== old.lawId){
                        new.isShowChild = showChild
                    }
                }
            }

        }
    }

    override fun onResume() {
        super.onResume()
        // The list is fetched again on every return to this screen, not only on first display.
        initData()
    }

    /**
     * 加载数据
     */
    fun initData() {
        showDialogLoading()
        model.getKnowledgeNoteList()
    }

    inner class KnowledgeAdapter(var knowledgeList: MutableList<NoteKnowledgeBean>) :
        BaseQuickAdapter<NoteKnowledgeBean, BaseViewHolder>(
            R.layout.note_knowledge_item,
            knowledgeList
        ) {
        override fun convert(viewHolder: BaseViewHolder, bean: NoteKnowledgeBean) {
            viewHolder.setText(R.id.tv_name, bean.lawName)
            viewHolder.setText(R.id.tv_num, bean.qtNum.toString() + "题")
            viewHolder.setText(R.id.tv_flag, if (bean.isShowChild) "▲" else "▼")
            val zhshiList: List<NoteKnowledgeBean.ZhshiListDTO> = bean.zhshiList
            //设置子列表数据
            val childAdapter = KnowledgeItemAdapter(zhshiList)
            val childRecycler = viewHolder.getView<RecyclerView>(R.id.recycler_child)
            childRecycler.adapter = childAdapter

            //可见是否是gone，不占据位置
            viewHolder.setGone(R.id.recycler_child, bean.isShowChild)
            // The position is captured at bind time and used later by the click handler to rebind
            // this row.
            val adapterPosition = viewHolder.adapterPosition
            viewHolder.itemView.setOnClickListener {
                // The flag is flipped on the bean itself, so resetExpand can carry it over to the
                // next load. The view is updated right away and then the row is rebound.
                bean.isShowChild = !bean.isShowChild
                viewHolder.setGone(R.id.recycler_child, bean.isShowChild)
                viewHolder.setText(R.id.tv_flag, if (bean.isShowChild) "▲" else "▼")
                notifyItemChanged(adapterPosition, false)
            }
        }
    }

    inner class KnowledgeItemAdapter(var zhishiList: List<NoteKnowledgeBean.ZhshiListDTO>) :
        BaseQuickAdapter<NoteKnowledgeBean.ZhshiListDTO, BaseViewHolder>(
            R.layout.note_knowledge_item_child,
            zhishiList
        ) {
        override fun convert(viewHolder: BaseViewHolder, bean: NoteKnowledgeBean.ZhshiListDTO) {
            viewHolder.setText(R.id.tv_name, bean.zhshiName)
            viewHolder.setText(
                R.id.tv_flag,
                "等级:" + bean.levelName + " 重要度:" + bean.weight + " " + bean.qtNum.toString() + "题"
            )
            val adapterPosition = viewHolder.adapterPosition
            // The divider is hidden only under the last child. For example, with 3 children,
            // positions 0 and 1 show it and position 2 does not.
            viewHolder.setVisible(R.id.line, adapterPosition != data.size - 1)
            viewHolder.itemView.setOnClickListener {
                // The request JSON is built by string interpolation from this child's lawId and
                // zhshiId and is sent with pageType TYPE_BJB.
                readyGo(
                    ObjectQuestionActivity::class.java, ObjectQuestionActivity.getCustomBundle(
                        OQContrallerBean(
                            url = "api/doufa/aiNotebook/list",
                            requestJson = "{\"lawId\":\"${bean.lawId}\",\"zhshiId\":\"${bean.zhshiId}\"}",
                            title = "笔记本",
                            pageType = TYPE_BJB
                        )
                    )
                )
            }
        }
    }

    companion object {
        /**
         * Page type tag passed to ObjectQuestionActivity when it is opened from this notebook
         * list.
         */
        const val TYPE_BJB = "note_type_bjb"
    }
}
