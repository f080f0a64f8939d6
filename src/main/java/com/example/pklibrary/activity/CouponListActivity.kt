/*
 * Shows the user's coupons in two pager tabs, usable and unusable, each a CouponListFragment, with
 * a toolbar action that opens CouponExchangeActivity. It listens on the EventBus for
 * SwitchTabEvent and finishes on any such event, so a successful exchange closes this list
 * together with the exchange screen.
 */
package com.example.pklibrary.activity

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.example.pklibrary.base.BaseActivity
import com.example.pklibrary.base.SimpleBaseViewModel
import com.example.pklibrary.bean.Event.SwitchTabEvent
import com.example.pklibrary.databinding.ActivityEnhanceMemoryBinding
import com.example.pklibrary.fragment.CouponListFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CouponListActivity : BaseActivity<ActivityEnhanceMemoryBinding, SimpleBaseViewModel>() {
    private lateinit var adapter: CouponPagerAdapter

    override fun getViewBinding(): ActivityEnhanceMemoryBinding {
        return ActivityEnhanceMemoryBinding.inflate(layoutInflater)
    }

    override fun getViewModel(): Class<SimpleBaseViewModel> {
        return SimpleBaseViewModel::class.java
    }

    override fun initViewAndData() {
        // The isRegistered guard stops a repeated call from registering twice, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        setTitle("优惠券")
        setToolBarRightTv(
            "兑换",
            "#217ff3"
        ) {
            readyGo(CouponExchangeActivity::class.java, null)
        }
        adapter = CouponPagerAdapter(supportFragmentManager)
        binding.viewpager.adapter = adapter
        binding.tabLayout.setViewPager(binding.viewpager)
    }

    override fun initClick() {

    }

    override fun initModel() {

    }

    /**
     * The tab index in the event is not read; receiving the event is enough to close the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun switchTabEvent(tabEvent: SwitchTabEvent) {
        finish()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    class CouponPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
        override fun getPageTitle(position: Int): CharSequence? {
            return when (position) {
                0 -> "可使用"
                1 -> "不可使用"
                else -> super.getPageTitle(position)
            }
        }

        /**
         * Position 0 loads filter "1" and every other position loads "2", which matches the
         * titles: with getCount fixed at 2, tab 1 is the unusable list.
         */
        override fun getItem(position: Int): Fragment {
            return if (position == 0) {
                CouponListFragment.getInstance("1")
            } else {
                CouponListFragment.getInstance("2")
            }
        }

        override fun getCount(): Int {
            return 2
        }

    }
}
