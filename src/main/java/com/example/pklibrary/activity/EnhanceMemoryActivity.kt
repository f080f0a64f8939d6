/*
 * Shows a two-tab pager of memory-enhancement study for one lawId: tab 0 studies by knowledge
 * point and tab 1 by chapter. initIntent must run before initViewAndData, because the adapter
 * needs the lateinit lawId. listType "2" opens the chapter tab first. Each later page selection
 * sends a statistics event tagged with lawId.
 */
package com.example.pklibrary.activity

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.example.pklibrary.R
import com.example.pklibrary.base.BaseActivity
import com.example.pklibrary.databinding.ActivityEnhanceMemoryBinding
import com.example.pklibrary.fragment.EnhanceChapterFragment
import com.example.pklibrary.fragment.EnhanceKnowledgeFragment
import com.example.pklibrary.statistics.HdStatisticsUtils
import com.example.pklibrary.viewmodel.EnhanceMemoryViewModel

class EnhanceMemoryActivity :
    BaseActivity<ActivityEnhanceMemoryBinding, EnhanceMemoryViewModel>() {
    /**
     * Required extra: initIntent throws if it is missing.
     */
    private lateinit var lawId: String
    private var listType: String? = null

    private lateinit var adapter: EnhanceMemoryAdapter

    override fun getViewBinding() = ActivityEnhanceMemoryBinding.inflate(layoutInflater)
    override fun initClick() {}

    override fun initModel() {}

    override fun initViewAndData() {
        setTitle(getString(R.string.enhance_memory))
        adapter = EnhanceMemoryAdapter(supportFragmentManager, lawId)
        binding.viewpager.adapter = adapter
        binding.tabLayout.setViewPager(binding.viewpager)
        // The tab is chosen before the listener is attached, so this opening selection sends no
        // statistics event.
        if ("2" == listType) {
            binding.viewpager.currentItem = 1
        }
        binding.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                // Position 0 reports memory_level, and any other position reports memory_chapter.
                if (position == 0) {
                    HdStatisticsUtils.upDataStatistics(
                        "study",
                        "memory_level",
                        lawId
                    )
                } else {
                    HdStatisticsUtils.upDataStatistics(
                        "study",
                        "memory_chapter",
                        lawId
                    )
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    override fun initIntent(intent: Intent) {
        super.initIntent(intent)
        lawId = intent.getStringExtra("lawId")!!
        listType = intent.getStringExtra("listType")
    }

    override fun getViewModel(): Class<EnhanceMemoryViewModel> {
        return EnhanceMemoryViewModel::class.java
    }

    /**
     * Creates fragments on demand through getItem, each bound to the same lawId. As a
     * FragmentStatePagerAdapter it may destroy pages that are off screen and recreate them later.
     */
    class EnhanceMemoryAdapter(fm: FragmentManager, private val lawId: String) :
        FragmentStatePagerAdapter(fm) {
        override fun getPageTitle(position: Int): CharSequence? {
            when (position) {
                0 -> return "按知识点学习"
                1 -> return "按章学习"
            }
            // Never reached in practice, because getCount limits positions to 0 and 1.
            return super.getPageTitle(position)
        }

        override fun getItem(position: Int): Fragment {
            return if (position == 0) EnhanceKnowledgeFragment.getInstance(lawId) else EnhanceChapterFragment.getInstance(
                lawId
            )
        }

        override fun getCount(): Int {
            return 2
        }
    }
}
