/*
 * Supplies ObjectQuestionFragment pages to a ViewPager2, caching one per position and letting
 * pages be removed, which shrinks count.
 */
package com.example.pklibrary.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.example.pklibrary.fragment.ObjectQuestionFragment

class VpQuestionAdapter(var count: Int, fm: FragmentActivity) :
    FragmentStateAdapter(fm) {
    private val fragments = HashMap<Int, ObjectQuestionFragment>()

    override fun getItemCount(): Int {
        return count
    }

    override fun createFragment(position: Int): Fragment {
        if (!fragments.containsKey(position) || fragments[position]==null) {
            fragments[position] = ObjectQuestionFragment.getInstall(position)
        }
        return fragments[position]!!
    }

    /**
     * Drops only the cached fragment under this key; fragments at later positions keep their old
     * keys. The notification runs before count is decremented, and any exception from it is
     * printed and ignored.
     */
    fun deleteItem(position: Int) {
        fragments.remove(position)
        try {
            notifyItemRemoved(position)
        }catch (e:Exception){
            e.printStackTrace()
        }
        count--
    }
}
