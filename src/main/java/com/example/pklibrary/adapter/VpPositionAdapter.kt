/*
 * Supplies a fixed number of InformationFragment pages to a ViewPager2, keyed by page index.
 */
package com.example.pklibrary.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.example.pklibrary.fragment.InformationFragment

class VpPositionAdapter(val count: Int, fm: FragmentActivity) :
    FragmentStateAdapter(fm) {
    /**
     * Caches each created fragment, so a repeated createFragment call for the same position
     * returns the same instance instead of a new one.
     */
    private val fragments = HashMap<Int, InformationFragment>()

    override fun getItemCount(): Int {
        return count
    }

    override fun createFragment(position: Int): Fragment {
        if (!fragments.containsKey(position)) {
            fragments[position] = InformationFragment.getInstall(position)
        }
        return fragments[position]!!
    }
}
