/*
 * Plays a video from the URL passed in the intent, starting at a given time, alongside a list of
 * keyword dots that seek the player when tapped, a text summary panel, and an optional picker for
 * switching to other videos. initIntent reads the extras, initViewAndData sets up the player and
 * list and asks the view model for the dot and summary data, and initModel's observers put the
 * results on screen. Orientation changes are batched into one posted runnable that switches
 * between full-screen and portrait layouts. The player is paused in onStop and released in
 * onDestroy.
 */
package com.example.pklibrary.activity

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import com.example.pklibrary.R
import com.example.pklibrary.base.BaseActivity
import com.example.pklibrary.base.BaseAdapter
import com.example.pklibrary.bean.VideoAndHandout
import com.example.pklibrary.databinding.ActivityVideoBinding
import com.example.pklibrary.databinding.ItemVideoDotBinding
import com.example.pklibrary.utils.DateUtils
import com.example.pklibrary.utils.DensityUtil
import com.example.pklibrary.utils.DialogUtil
import com.example.pklibrary.utils.ItemDecorationTop
import com.example.pklibrary.viewmodel.VideoActivityViewModel
import com.example.pklibrary.weight.DataListDialog
import androidx.recyclerview.widget.LinearLayoutManager

class VideoActivity : BaseActivity<ActivityVideoBinding, VideoActivityViewModel>() {

    /**
     * url is the video the screen was opened with. currentUrl starts equal to it and follows each
     * pick from the video dialog, and comparing the two decides whether the dots and summary still
     * apply.
     */
    private var url: String? = null
    private var time: String? = null
    private var zhishiId: String? = null
    private var zhishiName: String? = null

    //当前播放的视频
    private var currentUrl: String? = null

    private val adapter = DotAdapter()

    /**
     * These are other videos offered by the switch dialog. When the list is non-empty, initIntent
     * inserts the starting video at its head.
     */
    private var dataList: ArrayList<VideoAndHandout.DataBean>? = null

    override fun initIntent(intent: Intent) {
        super.initIntent(intent)
        url = intent.getStringExtra("url")
        time = intent.getStringExtra("time")
        zhishiId = intent.getStringExtra("zhishiId")
        zhishiName = intent.getStringExtra("zhishiName")
        // The extra is absent when getBundle got no list, and as? then yields null instead of
        // throwing, which leaves the switch button hidden.
        dataList = intent.getSerializableExtra("dataList") as? ArrayList<VideoAndHandout.DataBean>
        currentUrl = url
        //添加模拟原始数据
        if (dataList?.isNotEmpty() == true) {
            // This entry stands for the starting video and is added only when there are other
            // videos, so a passed list of 2 becomes 3 with the original at index 0 and it can be
            // picked again.
            val bean = VideoAndHandout.DataBean()
            bean.name_key = zhishiName
            bean.file_url = url
            dataList!!.add(0, bean)
        }

    }

    override fun getViewBinding(): ActivityVideoBinding = ActivityVideoBinding.inflate(layoutInflater)

    override fun getViewModel(): Class<VideoActivityViewModel> = VideoActivityViewModel::class.java

    override fun initViewAndData() {
        binding!!.back.setColorFilter(Color.WHITE)
        binding!!.rightImg.setColorFilter(Color.WHITE)
        binding!!.toolBarTitle.text = zhishiName
        binding!!.amvPlayer.setFullViewVisibility(View.VISIBLE)
        binding!!.amvPlayer.setVideoPath(url)
        // The time extra is converted to seconds and scaled to milliseconds for seekTo. A null
        // time is passed as an empty string.
        binding!!.amvPlayer.seekTo(DateUtils.stringToSeconds(time ?: "") * 1000L)
        binding!!.amvRv.layoutManager = LinearLayoutManager(this)
        binding!!.amvRv.addItemDecoration(ItemDecorationTop(DensityUtil.dp2px(context, 12f)))
        binding!!.amvRv.adapter = adapter
        // Only the videoDot observer hides this dialog, so the summary request does not affect how
        // long it stays up.
        showDialogLoading()
        model.getVideoDotData(zhishiId)
        model.getVideoZlData(zhishiId)
        // The player is given the portrait state up front, because the runnable that calls
        // onViewChange runs only after a configuration change.
        binding?.amvPlayer?.onViewChange(Configuration.ORIENTATION_PORTRAIT)
        binding!!.tvSwitch.visibility = if (dataList.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    override fun initModel() {
        model.videoDot.observe(this) {
            hideDialogLoading()
            // For a null or empty result the list area shows an empty page, and the adapter keeps
            // whatever it held before.
            if (it.isNullOrEmpty()) {
                binding?.amvRv?.let { rv -> showEmptyPager(rv, "暂无关键词") }
            } else {
                adapter.setData(it)
            }
        }
        model.videoZl.observe(this) {
            if (it.isNullOrEmpty()) {
                binding?.amvZlParent?.visibility = View.GONE
            } else {
                binding?.amvZlParent?.visibility = View.VISIBLE
                // The short preview removes line breaks so the text reads as one run, while the
                // expanded panel below keeps the original text.
                binding?.amvZlTv?.text = try { it.replace("\n", "") } catch (e: Exception) { it }
                binding?.amvZlTvFill?.text = it
            }
        }
    }

    override fun initClick() {
        binding!!.back.setOnClickListener { finish() }
        // The feedback click is attached only when an id arrived, so without one rightTv does
        // nothing.
        zhishiId?.let { id ->
            binding!!.rightTv.setOnClickListener {
                readyGo(FeedBackActivity::class.java, FeedBackActivity.getVideoBundle(id))
            }
        }
        binding!!.rightImg.setOnClickListener {
            // The dialog is opened with the player's current speed, and the chosen speed is
            // applied back to the player.
            DialogUtil.mediaSpeedDialog(this@VideoActivity, binding!!.amvPlayer.currentSpeed(), object : DialogUtil.MediaSpeedClickListener {
                override fun onSpeed(speed: Float) {
                    binding?.amvPlayer?.setSpeed(speed)
                }
            })
        }
        // Opening the full summary hides the dot list in its place, and amvZlClose reverses both
        // changes.
        binding!!.amvZlSee.setOnClickListener {
            binding?.amvZlFillParent?.visibility = View.VISIBLE
            binding?.amvRv?.visibility = View.GONE
        }
        binding!!.amvZlClose.setOnClickListener {
            binding?.amvZlFillParent?.visibility = View.GONE
            binding?.amvRv?.visibility = View.VISIBLE
        }
        binding!!.tvSwitch.setOnClickListener {
            dataList?.let { data ->
                showVideoListDialog(data)
            }
        }
    }

    fun showVideoListDialog(list: MutableList<VideoAndHandout.DataBean>) {
        DataListDialog.Builder(supportFragmentManager, currentUrl!!, list, object : DataListDialog.CompleteListener {
            override fun complete(bean: VideoAndHandout.DataBean) {
                currentUrl = bean.file_url
                binding!!.amvPlayer.play(currentUrl!!)
                // The dots and summary were loaded for the original video only. They are shown
                // again only when the pick equals url. Any other video gets an empty page in the
                // list area and a hidden description and summary.
                if (url == currentUrl) {
                    binding!!.tvDes.visibility = View.VISIBLE
                    binding!!.amvZlParent.visibility = View.VISIBLE
                    restoreStatusPage()
                } else {
                    binding!!.tvDes.visibility = View.INVISIBLE
                    binding!!.amvZlParent.visibility = View.GONE
                    showEmptyPager(binding!!.amvRv, "暂无内容", null)
                }
            }
        }).create().show()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Removing any pending run before posting means several changes within 100 ms lead to a
        // single layout pass, which reads the orientation at the time it runs.
        binding!!.root.removeCallbacks(runnable)
        binding!!.root.postDelayed(runnable, 100L)
    }

    /**
     * In landscape the top bar, tab and list are hidden, the player container fills its parent and
     * the window goes full screen. Portrait undoes the same steps in reverse. Any other
     * orientation changes no views, but it is still passed to the player.
     */
    val runnable = Runnable {
        when (resources.configuration.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                binding?.amvTopView?.visibility = View.GONE;
                binding?.amvTabTv?.visibility = View.GONE;
                binding?.amvRv?.visibility = View.GONE;
                binding?.amvPlayer?.setFullViewVisibility(View.GONE)
                binding?.amvPlayerParent?.layoutParams?.height = ConstraintLayout.LayoutParams.MATCH_PARENT;
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            }
            Configuration.ORIENTATION_PORTRAIT -> {
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                binding?.amvPlayerParent?.layoutParams?.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
                binding?.amvPlayer?.setFullViewVisibility(View.VISIBLE)
                binding?.amvRv?.visibility = View.VISIBLE;
                binding?.amvTabTv?.visibility = View.VISIBLE;
                binding?.amvTopView?.visibility = View.VISIBLE;
            }
        }
        binding?.amvPlayer?.onViewChange(resources.configuration.orientation)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK && resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Requesting portrait rotates the screen back, and resetting to unspecified once the
            // device is held upright lets the sensor rotate it again later. The back press is
            // consumed, so in landscape it leaves full screen instead of closing the activity.
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            binding?.amvPlayer?.unlockOrientationWhenUpright()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onStop() {
        // The player is paused when the screen is no longer visible and released only in
        // onDestroy. The safe calls cover a binding that is already null.
        binding?.amvPlayer?.pause()
        super.onStop()
    }

    override fun onDestroy() {
        binding?.amvPlayer?.release()
        super.onDestroy()
    }

    /**
     * currentIndex is the highlighted dot row and lastIndex the one highlighted before it. Both
     * start at -1, so no row is highlighted until the first tap that seeks.
     */
    inner class DotAdapter : BaseAdapter<ItemVideoDotBinding>() {
        //点击事件控制
        private var currentIndex = -1
        private var lastIndex = -1
        override fun createViewBinding(parent: ViewGroup, viewType: Int): ItemVideoDotBinding {
            return ItemVideoDotBinding.inflate(layoutInflater, parent, false)
        }

        override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
            // Items in mData are cast to VideoAndHandout itself, not to its DataBean.
            val bean: VideoAndHandout = mData[position] as VideoAndHandout
            holder.binding.tvTime.text = bean.beginSecString
            holder.binding.tvTitle.text = bean.contentNormal
            // 记录当前播放的位置
            if (currentIndex == position) {
                // Only the row matching currentIndex gets the highlighted background. Every other
                // row is reset, which clears the backgrounds of recycled rows.
                holder.binding.root.setBackgroundResource(R.drawable.radio_dfedff_10)
            } else {
                holder.binding.root.setBackgroundResource(R.drawable.bg_f5f5f5_radio_10)
            }
        }

        override fun initVH(binding: ItemVideoDotBinding, holder: BaseViewHolder) {
            super.initVH(binding, holder)
            binding.root.setOnClickListener {
                // A missing beginSec counts as 0, and a dot at 0 seconds is ignored, so it neither
                // seeks nor moves the highlight. For example, beginSec 75 seeks to 75000 ms.
                val seconds = (mData[holder.layoutPosition] as VideoAndHandout).beginSec?.toInt() ?: 0
                if (seconds == 0) return@setOnClickListener
                lastIndex = currentIndex
                // Both the old and the new row are notified, so only those two rebind and swap
                // backgrounds.
                currentIndex = holder.layoutPosition
                this@VideoActivity.binding?.amvPlayer?.seekTo(seconds * 1000L)
                // 记录当前播放的位置
                notifyItemChanged(lastIndex, false)
                notifyItemChanged(currentIndex, false)
            }
        }
    }

    companion object {
        /**
         * The keys here must match the ones initIntent reads. The list is copied into an
         * ArrayList, which is Serializable and matches the cast there. Without a list no dataList
         * extra is written.
         */
        fun getBundle(url: String, time: String, zhishiId: String, zhishiName: String, list: MutableList<VideoAndHandout.DataBean> ? = null): Bundle {
            val bundle = Bundle()
            bundle.putString("url", url)
            bundle.putString("time", time)
            bundle.putString("zhishiId", zhishiId)
            bundle.putString("zhishiName", zhishiName)
            list?.let { bundle.putSerializable("dataList", ArrayList(it)) }
            return bundle
        }
    }

}
