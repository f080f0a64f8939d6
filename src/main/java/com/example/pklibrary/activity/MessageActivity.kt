/*
 * Shows a tabbed pager of message pages: a system-message page and a feedback page always, plus a
 * random-test page only when the view model reports that feature as enabled. Setup is split in
 * two. initViewAndData builds the first two pages and asks the view model for the flag. The pager
 * adapter is attached only when that flag arrives in initModel's observer. The toolbar action asks
 * the view model to mark everything read, and the result is passed on to each page's setAllRead.
 */
package com.example.pklibrary.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.example.pklibrary.base.BaseActivity
import com.example.pklibrary.base.BaseFragment
import com.example.pklibrary.databinding.ActivityMessageBinding
import com.example.pklibrary.fragment.FeedBackMessage
import com.example.pklibrary.fragment.RandomTestFragment
import com.example.pklibrary.viewmodel.ActivityJhViewModel

class MessageActivity : BaseActivity<ActivityMessageBinding, ActivityJhViewModel>() {
    private lateinit var systemMessageFragment: SystemMessageFragment
    private lateinit var feedBackMessage: FeedBackMessage
    /**
     * Stays null when the enable flag equals "0", which is why setAllRead uses a safe call for
     * this page.
     */
    private var randomTestFragment: RandomTestFragment? = null
    /**
     * Backing list read by MessageAdapter; its order must match the titles in getPageTitle:
     * system, then feedback, then random test.
     */
    private val fragments: MutableList<BaseFragment<*, *>> = mutableListOf()
    private lateinit var adapter: MessageAdapter
    /**
     * Read from the "msgId" extra and passed to the system and random-test pages, so initIntent
     * must run before initViewAndData for them to receive it.
     */
    private var msgId: String? = null
    override fun getViewBinding() = ActivityMessageBinding.inflate(layoutInflater)
    override fun initViewAndData() {
        setTitle("消息")
        systemMessageFragment = SystemMessageFragment.getInstance(msgId)
        fragments.add(systemMessageFragment)
        feedBackMessage = FeedBackMessage.getInstance()
        fragments.add(feedBackMessage)
        // The loading dialog stays up until randomTestShowLiveData emits, because the pager is
        // only attached at that point.
        showDialogLoading()
        model.isRandomTestEnable()
    }

    override fun initIntent(intent: Intent) {
        super.initIntent(intent)
        msgId = intent.getStringExtra("msgId")
    }

    override fun getViewModel(): Class<ActivityJhViewModel> = ActivityJhViewModel::class.java

    override fun initModel() {
        model.readAll.observe(this) {
            hideDialogLoading()
            // A null message is shown as an empty toast rather than skipped.
            showToast(it ?: "")
            setAllRead()
        }
        model.randomTestShowLiveData.observe(this) {
            hideDialogLoading()
            if (it != "0") {
                randomTestFragment = RandomTestFragment.getInstance(msgId)
                fragments.add(randomTestFragment!!)
            }
            // The adapter is created after the optional third page is added, so getCount reports 2
            // or 3 pages from the start.
            adapter = MessageAdapter(supportFragmentManager)
            // With at most three pages, a limit of 3 keeps every page's fragment retained while
            // another page is shown.
            binding.viewpager.offscreenPageLimit = 3
            binding.viewpager.adapter = adapter
            binding.tabLayout.setViewPager(binding.viewpager)
        }
    }

    fun setAllRead() {
        systemMessageFragment.setAllRead()
        feedBackMessage.setAllRead()
        randomTestFragment?.setAllRead()

    }

    inner class MessageAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
        override fun getPageTitle(position: Int): CharSequence? {
            return when (position) {
                0 -> "系统消息"
                1 -> "反馈消息"
                2 -> "随机小测"
                else -> super.getPageTitle(position)
            }
        }

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getCount(): Int {
            return fragments.size
        }

    }

    override fun initClick() {
        setToolBarRightTv("全部已读", "#217ff3") {
            showDialogLoading()
            model.userReadAllMsg()
        }
    }

    companion object {
        const val IDS_TEST = "test_ids"
        const val IS_RANDOM_TEST = "isRandomTest"
        /**
         * Builds the extras for opening this screen; the key matches the one initIntent reads.
         */
        fun getBundleOpenMsg(msgId: String): Bundle {
            val bundle = Bundle()
            bundle.putString("msgId", msgId)
            return bundle
        }
    }


}
