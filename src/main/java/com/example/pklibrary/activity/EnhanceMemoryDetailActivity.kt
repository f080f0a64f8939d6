/*
 * Shows a swipeable set of detail pages, one per id from the view model, opens on the id passed
 * in, and reports each selected page back through markLatest. Intent extras are read first.
 * initData then asks for knowledge ids or chapter ids depending on type. The ids observer builds
 * the pager adapter and the page callback. The error observer offers a retry that reruns initData.
 */
package com.example.pklibrary.activity

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.example.pklibrary.R
import com.example.pklibrary.base.BaseActivity
import com.example.pklibrary.databinding.ActivityEnhanceMemoryDetailBinding
import com.example.pklibrary.fragment.EnhanceMemoryDetailFragment
import com.example.pklibrary.utils.DialogUtil
import com.example.pklibrary.utils.SharePreferencesUtil
import com.example.pklibrary.viewmodel.EnhanceDetailViewModel

class EnhanceMemoryDetailActivity : BaseActivity<ActivityEnhanceMemoryDetailBinding, EnhanceDetailViewModel>() {
    companion object {
        const val ENHANCE_NOTICE_FIRST = "enhance_notice_first"
        /**
         * Shared across instances through the companion; this activity only clears it, in
         * onDestroy.
         */
        var mapStatus = mutableMapOf<String, Boolean>()
    }

    private lateinit var adapter: DetailAdapter
    private lateinit var lawId: String
    private lateinit var zhishiId: String
    private lateinit var levelId: String
    /**
     * 0 selects knowledge ids; any other value selects chapter ids.
     */
    private var type: Int = 0

    override fun initIntent(intent: Intent) {
        super.initIntent(intent)
        // The three string extras are required; a missing one throws here because of !!.
        lawId = intent.getStringExtra("lawId")!!
        zhishiId = intent.getStringExtra("zhishiId")!!
        levelId = intent.getStringExtra("levelId")!!
        type = intent.getIntExtra("type",0)
    }

    override fun getViewBinding(): ActivityEnhanceMemoryDetailBinding {
        return ActivityEnhanceMemoryDetailBinding.inflate(layoutInflater)
    }

    override fun initViewAndData() {
        model.injectLifecycleProvider(this)
        setTitle(getString(R.string.enhance_memory) + "知识点")
        // Keeps up to five pages on each side of the current one alive, so nearby fragments are
        // not recreated while swiping.
        binding.viewpager.offscreenPageLimit = 5

        initData()
    }

    private fun initData(){
        showDialogLoading()
        if (type==0){ model.getKnowledgeIds(lawId) }
        else { model.getChapterIds(lawId) }

        // Marks the starting id right away, before the id list arrives, so it is recorded whether
        // or not the id request succeeds.
        model.markLatest(zhishiId,levelId,lawId,type)
    }

    override fun initModel() {
        model.idsLiveData.observe(this){ ids ->
            hideDialogLoading()
            if (emptyIsShow()) restoreStatusPage()
            adapter = DetailAdapter(this,ids)
            binding.viewpager.adapter = adapter
            // For ids [a, b, c] and zhishiId c, index is 2 and the pager opens on the third page
            // without animation. Index 0 needs no move, and an id not in the list gives -1 and
            // leaves the first page shown.
            val index = ids.indexOf(zhishiId)
            if (index > 0) binding.viewpager.setCurrentItem(index,false)
            binding.viewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // Keeps zhishiId in step with the swiped-to page, so markLatest and any later
                    // indexOf lookup use it.
                    zhishiId = ids[position]
                    model.markLatest(zhishiId,levelId,lawId,type)
                }
            })
        }
        model.errorData.observe(this){
            hideDialogLoading()
            // The retry action reruns the whole load, including the loading dialog and markLatest.
            showEmptyPager(it.msg) {
                initData()
            }
        }
    }

    override fun initClick() {
        // The preference defaults to true, so the notice appears until something stores false
        // under this key.
        if (SharePreferencesUtil.getPreferences(ENHANCE_NOTICE_FIRST,true,this) == true){
            DialogUtil.showEnhanceNotice(this)
        }
    }

    inner class DetailAdapter(fragmentActivity: FragmentActivity,private val ids:List<String>): FragmentStateAdapter(fragmentActivity) {
        override fun getItemCount(): Int {
            return ids.size
        }

        override fun createFragment(position: Int): Fragment {
            // FragmentStateAdapter may destroy and recreate fragments, so each page is built only
            // from its id.
            return EnhanceMemoryDetailFragment.getInstance(ids[position])
        }
    }

    override fun getViewModel(): Class<EnhanceDetailViewModel> {
        return EnhanceDetailViewModel::class.java
    }

    override fun onDestroy() {
        super.onDestroy()
        mapStatus.clear()
    }
}
