/*
 * Shows the knowledge-point catalogue for one law code taken from the intent, with an optional
 * list type. A ViewPager2 with a single KnowledgePointsFragment is linked to a tab whose label
 * LawUtils derives from the code. After layout, the pager is asked to select the code's position
 * in the static lawList. The static list is also exposed to other code through getLawList.
 */
package com.example.pklibrary.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.example.pklibrary.base.BaseActivity
import com.example.pklibrary.databinding.ActivityKnowledgePointsBinding
import com.example.pklibrary.fragment.KnowledgePointsFragment
import com.example.pklibrary.utils.DialogUtil
import com.example.pklibrary.utils.LawUtils
import com.example.pklibrary.viewmodel.KnowledgePointsViewModel
import com.google.android.material.tabs.TabLayoutMediator

class KnowledgePointsActivity : BaseActivity<ActivityKnowledgePointsBinding, KnowledgePointsViewModel>() {


    companion object {
        /**
         * getLawList returns this same mutable list, so any change a caller makes also alters the
         * index lookup in initViewAndData.
         */
        private val lawList: ArrayList<String> = arrayListOf("XF", "MF", "XZF", "MS", "XS", "SJF", "LLF", "SGF")

        fun getLawList(): ArrayList<String> {
            return lawList;
        }

        const val ID_LAW = "lawId"
        fun getBundle(lawId: String): Bundle {

            val bundle = Bundle()
            // The literal key matches ID_LAW, which initIntent reads.
            bundle.putString("lawId", lawId)
            return bundle
        }
    }

    override fun getViewBinding(): ActivityKnowledgePointsBinding {

        return ActivityKnowledgePointsBinding.inflate(layoutInflater)
    }

    private var lawId: String? = null

    private var listType: String? = null

    override fun initIntent(intent: Intent) {

        // Must be present: getFragmentList and the tab label assert it non-null.
        lawId = intent.getStringExtra(ID_LAW)

        // getBundle never sets this key, so it is null unless a caller adds "listType" itself.
        listType = intent.getStringExtra("listType")

    }

    override fun initViewAndData() {
        setTitle("知识点目录")

        binding!!.akpVp2.adapter = PointsAdapter(getFragmentList(), this)
        // With autoRefresh true, the mediator rebuilds the tabs whenever the adapter's data
        // changes; every tab gets the same law name.
        TabLayoutMediator(binding!!.akpTab, binding!!.akpVp2, true) { p0, _ ->
            p0.text = LawUtils.getLawName(lawId!!)
        }.attach()

        // "MF" gives 1 and an unknown code gives -1; with a one-page adapter ViewPager2 clamps
        // either to 0.
        val index = lawList.indexOf(lawId)

        // Posting defers the selection until the pager has been laid out with its adapter.
        binding!!.akpVp2.post {
            binding!!.akpVp2.setCurrentItem(index, true)
        }

        DialogUtil.showMasks(context,1)
    }

    private fun getFragmentList(): ArrayList<KnowledgePointsFragment> {
        return arrayListOf(KnowledgePointsFragment.getInstance(lawId!!, listType))
    }

    override fun getViewModel(): Class<KnowledgePointsViewModel> {

        return KnowledgePointsViewModel::class.java
    }

    override fun initModel() {

    }

    override fun initClick() {

    }

    /**
     * Returns pre-built fragment instances by position rather than creating new ones.
     */
    class PointsAdapter(private val fragmentList: ArrayList<KnowledgePointsFragment>, activity: AppCompatActivity) : FragmentStateAdapter(activity) {

        override fun getItemCount(): Int {
            return fragmentList.size
        }

        override fun createFragment(position: Int): Fragment {
            return fragmentList[position]
        }

    }

}
