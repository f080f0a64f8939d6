/*
 * Builds a tabbed forum screen whose tabs and pages come from a tab list loaded by the view model.
 * Loading starts in initViewAndData, and the observers set up in initModel turn the result into
 * one page per item, or into an empty pager with a retry. The vpAdapter field is shared: the
 * tabList observer sets it, and the page-change callback in initClick reads it to report which
 * page was selected.
 */
package com.example.pklibrary.activity

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.example.pklibrary.base.BaseFragment
import com.example.pklibrary.databinding.FragmentForumBinding
import com.example.pklibrary.fragment.AiAnsweringFragment
import com.example.pklibrary.fragment.ForumPagerFragment
import com.example.pklibrary.fragment.VideoListFragment
import com.example.pklibrary.statistics.HdStatisticsUtils
import com.example.pklibrary.viewmodel.ForumFragmentViewModel
import com.google.android.material.tabs.TabLayoutMediator

class ForumFragment : BaseFragment<FragmentForumBinding, ForumFragmentViewModel>() {
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentForumBinding.inflate(inflater, container, false)

    override fun initViewAndData() {
        // The loading dialog stays up until the tabList observer hides it, or until an error
        // replaces the page.
        showDialogLoading()
        model.loadTabList()
    }

    override fun initModel() {
        model.apply {
            errorMsg.observe(this@ForumFragment) { bean ->//加载错误
                if (bean.tag == "getTabList") {
                    showEmptyPager(bean.msg) {
                        showDialogLoading()
                        model.loadTabList()
                    }
                }
            }
            tabList.observe(this@ForumFragment) {
                hideDialogLoading()
                // A null or empty list shows the retry pager and returns before any adapter is
                // built.
                if (it.isNullOrEmpty()) {
                    showEmptyPager("点击重试") {
                        showDialogLoading()
                        model.loadTabList()
                    }
                    return@observe
                }
                val fragmentList = ArrayList<Fragment>()
                // Clearing first means a reload keeps only the current tabs' name-to-type entries.
                ForumPagerFragment.titleMap.clear()
                it.forEach { l ->
                    val fragment = if (l.type.isEmpty()) {
                        AiAnsweringFragment()
                    } else {
                        if (l.id == "10") {
                            VideoListFragment()
                        } else {
                            ForumPagerFragment.titleMap[l.name] = l.type
                            ForumPagerFragment.getInstall(l.name)
                        }
                    }
                    fragmentList.add(fragment)
                }
                vpAdapter = TabLayoutChildViewPager(this@ForumFragment, fragmentList)
                binding!!.apply {
                    afVp.adapter = vpAdapter
                    // Tab titles index the same list the fragments were built from, one per item
                    // in order, so titles and pages line up.
                    TabLayoutMediator(afTb, afVp, true) { tab, position ->
                        tab.text = it[position].name
                    }.attach()
                }
            }
        }
    }

    private var vpAdapter: TabLayoutChildViewPager? = null
    override fun initClick() {
        binding!!.afSearch.setOnClickListener {
            readyGo(SearchActivity::class.java, null)
        }
        binding!!.afVp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // This returns the instance already held in the adapter's list, not a new one, and
                // it is null until a tab list has arrived.
                val fragment = vpAdapter?.createFragment(position)
                // Only three known forum tags get their own event name. A video page or an
                // unmatched tag reports "unknow".
                val name = if (fragment is ForumPagerFragment) {
                    fragment.fragmentTag.let { tag->
                        when (tag) {
                            "心情" -> "share_navigation_mood"
                            "广场" -> "share_navigation_square"
                            "文章" -> "share_navigation_article"
                            else -> "unknow"
                        }
                    }
                } else if (fragment is AiAnsweringFragment) {
                    "share_navigation_know"
                } else {
                    "unknow"
                }
                HdStatisticsUtils.upDataStatistics("share",name)
            }
        })
    }

    /**
     * Serves a fixed list, so the item count is the list size and each position maps to the
     * fragment stored at that index.
     */
    class TabLayoutChildViewPager constructor(
        fragment: Fragment,
        private val fragmentList: List<Fragment>
    ) : FragmentStateAdapter(fragment) {
        override fun createFragment(position: Int): Fragment {
            return fragmentList[position]
        }

        override fun getItemCount(): Int {
            return fragmentList.size
        }
    }

    override fun getViewModel(): Class<ForumFragmentViewModel> =
        ForumFragmentViewModel::class.java
}
