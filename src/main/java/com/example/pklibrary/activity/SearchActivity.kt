/*
 * Hosts a search screen. A ForumPagerFragment created with "typeSearch" is placed in the as_srl
 * container. Pressing the keyboard's search action passes the entered text to that same fragment's
 * search, and the cancel button only clears the input field.
 */
package com.example.pklibrary.activity

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.example.pklibrary.R
import com.example.pklibrary.base.BaseActivity
import com.example.pklibrary.databinding.ActivitySearchBinding
import com.example.pklibrary.fragment.ForumPagerFragment
import com.example.pklibrary.viewmodel.SearchActivityViewModel

/**
 * 搜索
 */
class SearchActivity : BaseActivity<ActivitySearchBinding, SearchActivityViewModel>() {
    override fun getViewBinding() = ActivitySearchBinding.inflate(layoutInflater)

    override fun initViewAndData() {
        //搜索列表
        supportFragmentManager.beginTransaction().apply {
            add(R.id.as_srl, fragment)
        }.commit()
    }

    override fun initClick() {
        binding!!.asTvSearch.setOnEditorActionListener(SearchEditorActionListener())
        binding!!.asCancel.setOnClickListener {
            // Clears the text only; results already shown in the fragment are left in place.
            binding?.asTvSearch?.setText("")
        }
    }

    override fun getViewModel(): Class<SearchActivityViewModel> {
        return SearchActivityViewModel::class.java
    }

    override fun initModel() {

    }

    /**
     * Reading .value right away evaluates the lazy block at construction, so the fragment is
     * created with the activity rather than on first use.
     */
    private val fragment: ForumPagerFragment = lazy {
        ForumPagerFragment.getInstall("typeSearch")
    }.value


    inner class SearchEditorActionListener : TextView.OnEditorActionListener {
        override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
            // Only the search action is consumed; returning false for other actions leaves them to
            // default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                //执行搜索操作
                val content = v?.text?.toString()
                // Null or empty input shows a prompt and skips the search, but the action is still
                // reported as handled.
                if (content.isNullOrEmpty()) {
                    showToast("请输入内容")
                } else {
                    fragment.search(content)
                }
                return true
            }
            return false
        }
    }


}
