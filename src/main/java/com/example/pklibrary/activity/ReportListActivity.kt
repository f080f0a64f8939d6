/*
 * Shows answer records for one zhshiId in two tabs, test records and practice records, each backed
 * by a ReportListFragment inside a ViewPager2. Callers build the extras with getBundle. initIntent
 * reads them back under the same keys, and initViewAndData uses them to create the pages.
 */
package com.example.pklibrary.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.example.pklibrary.base.BaseActivity
import com.example.pklibrary.databinding.ActivityReportListBinding
import com.example.pklibrary.fragment.ReportListFragment
import com.example.pklibrary.viewmodel.ReportListViewModel
import com.google.android.material.tabs.TabLayoutMediator

class ReportListActivity : BaseActivity<ActivityReportListBinding, ReportListViewModel>() {
    private var lawId: String? = null
    private var zhshiId: String? = null
    private val tabString = arrayListOf<String>("测试记录", "练习记录")

    companion object {
        // These keys must match the ones read in initIntent. zhshiId may be null here, but
        // initViewAndData then shows an error page.
        fun getBundle(zhshiId: String?, lawId: String): Bundle {
            val bundle = Bundle()
            bundle.putString("zhshiId", zhshiId)
            bundle.putString("lawId", lawId)
            return bundle
        }
    }

    override fun initIntent(intent: Intent) {
        super.initIntent(intent)
        lawId = intent.getStringExtra("lawId")
        zhshiId = intent.getStringExtra("zhshiId")
    }

    override fun getViewBinding(): ActivityReportListBinding {
        return ActivityReportListBinding.inflate(layoutInflater)
    }

    override fun getViewModel(): Class<ReportListViewModel>? {
        return ReportListViewModel::class.java
    }

    override fun initViewAndData() {
        setTitle("答题记录")
        // Without zhshiId no pages are created. lawId is not checked and may reach the fragments
        // as null.
        if (zhshiId.isNullOrEmpty()) {
            showEmptyPager("数据错误，请退出重试")
            return
        }
        // "1" and "3" are the first argument to getInstance. List order gives position 0 to the
        // 测试记录 tab and position 1 to the 练习记录 tab, matching tabString.
        val fragments = arrayListOf<Fragment>(
            ReportListFragment.getInstance("1", lawId, zhshiId),
            ReportListFragment.getInstance("3", lawId, zhshiId)
        )
        binding!!.arlVp2.setAdapter(ReportAdapter(fragments, this))
        TabLayoutMediator(binding!!.arlTl, binding!!.arlVp2, true) { tab, position ->
            tab.text = tabString[position]
        }.attach()
    }

    override fun initClick() {

    }

    override fun initModel() {

    }

    /**
     * Serves the prebuilt fragments by position. getItemCount returns 2, and that must stay equal
     * to both fragments.size and tabString.size, because the mediator reads tabString[position]
     * for each page.
     */
    inner class ReportAdapter(
        val fragments: List<Fragment>,
        activity: AppCompatActivity
    ) : FragmentStateAdapter(activity) {
        override fun createFragment(position: Int): Fragment {
            return if (position == 0) fragments[0] else fragments[1]
        }

        override fun getItemCount(): Int {
            return 2
        }
    }
}
