/*
 * Shows a vertical list of one media item's videos, fed by the model's detailData. When detail
 * data arrives with a non-empty video list, the first video is marked selected and a new adapter
 * is built over the list. The inner adapter paints each row from its isSelect flag and tracks the
 * highlighted index in lastPosition. Tapping a row moves the selection, passes the chosen video to
 * model.selectVideo and rebinds only the old and new rows. Rows from the fourth onward need a VIP
 * permission check before they can be chosen.
 */
package com.example.pklibrary.fragment

import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.example.pklibrary.R
import com.example.pklibrary.base.BaseAdapter
import com.example.pklibrary.base.BaseFragment
import com.example.pklibrary.bean.MediaDetailEntity
import com.example.pklibrary.databinding.FragmentMediaListBinding
import com.example.pklibrary.databinding.MediaItemPlayerRvVerBinding
import com.example.pklibrary.utils.DensityUtil
import com.example.pklibrary.utils.ItemDecorationTop
import com.example.pklibrary.utils.SharePreferencesUtil
import com.example.pklibrary.utils.TimeUtils
import com.example.pklibrary.utils.VipUtils
import com.example.pklibrary.viewmodel.MediaVideoViewModel

class MediaListFragment : BaseFragment<FragmentMediaListBinding, MediaVideoViewModel>() {
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMediaListBinding =
        FragmentMediaListBinding.inflate(inflater, container, false)

    override fun getViewModel(): Class<MediaVideoViewModel> = MediaVideoViewModel::class.java

    override fun initClick() {
    }

    override fun useParentViewModel(): Boolean = true

    override fun initViewAndData() {
        // Pull-to-refresh is turned off, so list content comes only from the model's detail data.
        binding!!.fmlSrl.setEnableRefresh(false)
    }

    override fun initModel() {
        model.detailData.observe(this){
            it?.videoList?.let { data->
                if(data.isNotEmpty()){
                    // Marking item 0 as selected matches the adapter's lastPosition starting at 0,
                    // so the first tap on another row clears the right item.
                    data[0].isSelect = true
                    // Each non-empty emission builds a fresh adapter, so the highlight goes back
                    // to the first video.
                    initView(data)
                }
            }
        }
    }

    private fun initView(videoList: List<MediaDetailEntity.VideoListBean>) {
        binding!!.fmlRv.layoutManager = LinearLayoutManager(requireContext())
        // The 1f value is converted from dp to pixels for the top spacing between rows.
        binding!!.fmlRv.addItemDecoration(ItemDecorationTop(DensityUtil.dp2px(requireContext(), 1f)))
        val adapter = Adapter()
        binding!!.fmlRv.adapter = adapter
        adapter.setData(videoList)
    }

    inner class Adapter : BaseAdapter<MediaItemPlayerRvVerBinding>() {

        /**
         * Index of the highlighted row; it must stay in step with the one item whose isSelect is
         * true.
         */
        private var lastPosition = 0

        override fun createViewBinding(
            parent: ViewGroup,
            viewType: Int
        ): MediaItemPlayerRvVerBinding {
            return MediaItemPlayerRvVerBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        }

        override fun onBindViewHolder(
            holder: BaseViewHolder,
            position: Int
        ) {
            val binding = holder.binding
            // mData is read as untyped items, so each one is cast to VideoListBean and the list
            // must hold only that type.
            val item = mData[position] as MediaDetailEntity.VideoListBean
            val context = holder.itemView.context

            // The free badge shows only when the user has no stored permissions for the model's
            // lawId (an empty id is used when it is null) and the row is at position 0, 1 or 2.
            if ((SharePreferencesUtil.getUserPermissions(requireContext(),model.lawId?:"").isEmpty() && position<3)) binding.ikptFree.visibility = View.VISIBLE else binding.ikptFree.visibility = View.GONE
            if (TextUtils.isEmpty(item.zhangName)) binding.tvZhang.visibility = View.GONE else {
                binding.tvZhang.visibility = View.VISIBLE
                binding.tvZhang.text = item.zhangName
            }
            binding.tvTitle.text = item.name
            // A missing duration is formatted as 0 seconds.
            val time = TimeUtils.formatSeconds2(item.videoTime ?: 0L)
            // A selected row gets a tinted background, blue text and the animated asset GIF.
            // Otherwise the Glide request is cleared before the static play icon is set, so a
            // recycled row does not keep the GIF.
            if (item.isSelect) {
                binding.root.setBackgroundColor(Color.parseColor("#F2FBFF"))
                binding.tvTitle.setTextColor(Color.parseColor("#217ff3"))
                binding.tvTimeAndProgress.setTextColor(Color.parseColor("#217ff3"))
                Glide.with(context).asGif().load("file:///android_asset/media_playing.gif").into(binding.ivStatus)
                binding.tvTimeAndProgress.text = "${time}时长   学习中"
            } else {
                binding.root.setBackgroundColor(Color.parseColor("#FFFFFF"))
                binding.tvTitle.setTextColor(Color.parseColor("#333333"))
                binding.tvTimeAndProgress.setTextColor(Color.parseColor("#666666"))
                Glide.with(context).clear(binding.ivStatus)
                binding.ivStatus.setImageResource(R.mipmap.media_player_play)
                binding.tvTimeAndProgress.text = "${time}时长   未学习"
            }
        }

        override fun initVH(
            binding: MediaItemPlayerRvVerBinding,
            holder: BaseViewHolder
        ) {
            binding.root.setOnClickListener {
                // Positions 3 and up need VIP. For example, tapping position 3 without permission
                // returns before any state changes, while positions 0 to 2 stay free, which
                // matches the badge rule.
                if (holder.layoutPosition>2){
                    val vipUtils = VipUtils
                    if (!vipUtils.hasPermissionAny(activity!!)) return@setOnClickListener
                }
                // Tapping the row that is already highlighted does nothing, so selectVideo is not
                // called twice for the same video.
                if (lastPosition == holder.layoutPosition) return@setOnClickListener
                (mData[lastPosition] as MediaDetailEntity.VideoListBean).isSelect = false
                val data = mData[holder.layoutPosition] as MediaDetailEntity.VideoListBean
                data.isSelect = true
                model.selectVideo(data)
                // Only the previous and new rows are rebound instead of the whole list.
                notifyItemChanged(lastPosition,false)
                notifyItemChanged(holder.layoutPosition,false)
                // This is updated last so that the next tap clears this row.
                lastPosition = holder.layoutPosition
            }
        }
    }
}
