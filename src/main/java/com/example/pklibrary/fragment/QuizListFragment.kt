/*
 * Lists in-class practice handouts from a view model shared with the parent, showing a loading
 * dialog until data or an error arrives. initViewAndData shows the loader and attaches
 * QuizAdapter. initModel observes errorMsg and handoutData, and each of them hides the loader,
 * then shows either an empty page or the list. No load is started in this fragment, so data comes
 * only through those observers. Tapping an item's button opens the question screen for that
 * handout's id.
 */
package com.example.pklibrary.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.pklibrary.activity.SelectQuestionActivity
import com.example.pklibrary.base.BaseAdapter
import com.example.pklibrary.base.BaseFragment
import com.example.pklibrary.bean.HandoutBean
import com.example.pklibrary.databinding.FragmentMediaListBinding
import com.example.pklibrary.databinding.ItemQuizBinding
import com.example.pklibrary.viewmodel.MediaVideoViewModel

/**
 * 随堂练习
 */
class QuizListFragment : BaseFragment<FragmentMediaListBinding, MediaVideoViewModel>() {

    private val adapter = QuizAdapter()

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMediaListBinding {
        return FragmentMediaListBinding.inflate(inflater, container, false)
    }

    override fun initViewAndData() {
        // Hidden again only by one of the two observers in initModel.
        showDialogLoading()
        binding.fmlRv.layoutManager = LinearLayoutManager(requireContext())
        binding.fmlRv.adapter = adapter

    }

    override fun initModel() {
        model.errorMsg.observe(this) {
            hideDialogLoading()
            showEmptyPager(it.msg)
        }
        model.handoutData.observe(this) {
            hideDialogLoading()
            // A null or empty list shows the "暂无练习" placeholder instead of an empty list.
            if (it == null || it.isEmpty()) {
                showEmptyPager("暂无练习")
            } else {
                // Restores the content view first, so the list reappears after an earlier error or
                // empty page.
                restoreStatusPage()
                adapter.setData(it)
            }
        }
    }

    override fun getViewModel(): Class<MediaVideoViewModel> {
        return MediaVideoViewModel::class.java
    }

    /**
     * Shares the parent's MediaVideoViewModel, so handoutData and errorMsg are the same LiveData
     * the parent uses.
     */
    override fun useParentViewModel() = true

    override fun initClick() {

    }

    inner class QuizAdapter : BaseAdapter<ItemQuizBinding>() {

        override fun createViewBinding(parent: ViewGroup, viewType: Int): ItemQuizBinding {
            return ItemQuizBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }

        override fun initVH(binding: ItemQuizBinding, holder: BaseViewHolder) {
            // The listener is set once per holder and reads layoutPosition when clicked, so it
            // follows whichever item is bound to the holder at that time.
            binding.iqBtn.setOnClickListener {
                val data = mData[holder.layoutPosition]
                // mData items are cast to HandoutBean, and a ClassCastException is thrown if any
                // other type is stored.
                val bean = data as HandoutBean
                readyGo(SelectQuestionActivity::class.java, SelectQuestionActivity.getBundle(bean.id))
            }
        }

        override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
            // Same cast as in the click handler. Only the title is bound to the row.
            val item = mData[position] as HandoutBean
            holder.binding.iqName.text = item.title
        }
    }

}
