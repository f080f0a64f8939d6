/*
 * Shows the free-class page for one law: a teacher header above year tabs, with one
 * ClassListFragment page per tab. The law id comes in through getBundle and initIntent.
 * initViewAndData shows a loading dialog and asks ClassListViewModel.getTeacherId for data. The
 * introduceData observer registered in initModel then hides the dialog, fills the header and
 * builds the tabs. The page count comes from model.getFragmentSize, but the tab titles come from
 * yearList, so the two must describe the same years.
 */
package com.example.pklibrary.activity

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.example.pklibrary.base.BaseActivity
import com.example.pklibrary.bean.MediaObjectiveIntroduceEntity
import com.example.pklibrary.databinding.ActivityClassListBinding
import com.example.pklibrary.fragment.ClassListFragment
import com.example.pklibrary.viewmodel.ClassListViewModel
import com.google.android.material.tabs.TabLayoutMediator

/**
 * 课程列表
 */
class ClassListActivity : BaseActivity<ActivityClassListBinding, ClassListViewModel>() {

    /**
     * Null until initIntent runs; a null or empty id makes initViewAndData show the error page.
     */
    private var lawId: String? = null

    companion object {
        const val ID_LAW = "lawId"

        /**
         * @lawId 法律id
         */
        fun getBundle(lawId: String): Bundle {
            return Bundle().apply {
                putString(ID_LAW, lawId)
            }
        }
    }

    override fun getViewModel(): Class<ClassListViewModel> = ClassListViewModel::class.java


    override fun initClick() {
    }

    override fun initIntent(intent: Intent) {
        super.initIntent(intent)
        lawId = intent.getStringExtra(ID_LAW)
    }

    override fun getViewBinding(): ActivityClassListBinding {
        return ActivityClassListBinding.inflate(layoutInflater)
    }

    override fun initViewAndData() {
        if (lawId.isNullOrEmpty()) {
            showEmptyPager("数据错误，请稍候重新进入")
            return
        }

        setTitle("免费课堂")

        showDialogLoading()
        // The check above guarantees a non-empty id here. The answer arrives later through
        // introduceData, not as a return value.
        model.getTeacherId(lawId!!)
    }

    override fun initModel() {
        // The observer is tied to this activity's lifecycle, and each emission rebuilds the header
        // and the tabs.
        model.introduceData.observe(this) { bean ->
            hideDialogLoading()
            val teacher = bean?.teacher
            // A missing bean and a missing teacher lead to the same error page, so the header code
            // below can rely on teacher being present.
            if (bean == null || teacher == null) {
                showEmptyPager("数据错误，请稍候重新进入")
                return@observe
            }

            binding?.ivIcon.loadRoundImg(teacher.appImg)
            binding?.tvName?.text = teacher.name
            binding?.tvTip?.text = teacher.description
            initFragments(bean.yearList)
        }
    }

    /**
     * 初始化fragment
     */
    private fun initFragments(yearList: List<MediaObjectiveIntroduceEntity.YearListBean>?) {
        if (yearList.isNullOrEmpty()) {
            // The empty message goes into the pager area only, so the teacher header stays
            // visible.
            return showEmptyPager(binding!!.mediaContainer, "暂无课程")
        }

        binding!!.mediaContainer.run {
            // The adapter must be set before attach, because TabLayoutMediator needs the
            // ViewPager2 to have an adapter when it attaches.
            adapter = VpAdapter(this@ClassListActivity)
            TabLayoutMediator(binding!!.mediaListTab, this, true) { tab, position ->
                tab.text = yearList[position].year
            }.attach()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // 横屏时状态栏透明并隐藏工具栏
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setStatusBarColor(Color.TRANSPARENT)
            // Only the portrait branch is handled below. The toolbar is shown again
            // there.
            setToolBarVisibility(View.GONE)
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            setStatusBarColor()
            setToolBarVisibility(View.VISIBLE)
        }
    }

    inner class VpAdapter(fragmentActivity: FragmentActivity) :
        FragmentStateAdapter(fragmentActivity) {
        /**
         * The page count comes from the view model rather than from yearList, which supplies the
         * tab titles.
         */
        override fun getItemCount(): Int = model.getFragmentSize()
        override fun createFragment(position: Int): Fragment {
            // The fragment receives only its position and must look up its year's data from that
            // index.
            return ClassListFragment.getInstance(position)
        }
    }
}
