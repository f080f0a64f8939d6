/*
 * Shows one list of course materials, chosen by an index passed in through the arguments.
 * getInstance stores the index and initIntent reads it back. Both the request (getMediaList) and
 * the LiveData that is observed depend on it: index 0 observes mediaDataOne, and any other value
 * observes mediaDataTwo. Each result hides the loading dialog, ends any pull-to-refresh in
 * progress, and then either fills the adapter or shows an empty page. Pulling to refresh repeats
 * the same request, and tapping a row's learn button opens MediaVideoActivity for that row.
 */
package com.example.pklibrary.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.pklibrary.R
import com.example.pklibrary.activity.MediaVideoActivity
import com.example.pklibrary.base.BaseAdapter
import com.example.pklibrary.base.BaseFragment
import com.example.pklibrary.bean.MediaObjectiveListEntity
import com.example.pklibrary.databinding.FragmentMediaListBinding
import com.example.pklibrary.databinding.MediaItemCourseListBinding
import com.example.pklibrary.utils.DefaultItemDecoration
import com.example.pklibrary.utils.DensityUtil
import com.example.pklibrary.utils.GlideUtils
import com.example.pklibrary.viewmodel.ClassListViewModel

/**
 * @description {类目表}
 */
class ClassListFragment : BaseFragment<FragmentMediaListBinding, ClassListViewModel>() {

    /**
     * Read from the "index" argument; 0 selects the first data stream and every other value
     * selects the second.
     */
    private var index: Int = 0// 0 第一条  其他 第二条
    private val adapter = MediaAdapter()//课程素材
    companion object {
        // Puts the index under the "index" key, the same key initIntent reads, so the value only
        // arrives if the fragment is created here.
        fun getInstance(index: Int): ClassListFragment {
            val fragment = ClassListFragment()
            val bundle = Bundle()
            bundle.putInt("index", index)
            fragment.arguments = bundle
            return fragment
        }
    }

    //初始化请求参数
    override fun initIntent(args: Bundle) {
        super.initIntent(args)
        index = args.getInt("index")
    }

    override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentMediaListBinding =
        FragmentMediaListBinding.inflate(inflater, parent, false)

    //初始化数据
    override fun initViewAndData() {
        //列表
        binding.fmlRv.run {
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(DefaultItemDecoration(DensityUtil.dp2px(requireContext(), 12f)))
            adapter = this@ClassListFragment.adapter
        }

        //请求数据
        showDialogLoading()
        // The loading dialog is shown before the request and is hidden in the observer once data
        // arrives.
        model.getMediaList(index)
    }

    //数据观察
    override fun initModel() {
        // The stream is chosen once from index, so index must already hold its argument value when
        // this runs.
        if (index == 0) {
            model.mediaDataOne.observe(this){
                hideDialogLoading()
                initRvData(it)
            }
        } else {
            model.mediaDataTwo.observe(this){
                hideDialogLoading()
                initRvData(it)
            }
        }
    }

    /**
     * Also closes the pull-to-refresh indicator, so a refresh started in initClick ends when its
     * data comes back through the same observer.
     */
    override fun hideDialogLoading() {
        super.hideDialogLoading()
        if (binding.fmlSrl.isRefreshing) {
            binding.fmlSrl.finishRefresh()
        }
    }

    private fun initRvData(list: List<MediaObjectiveListEntity>?) {
        // Null and an empty list both show the empty page; the adapter is only given data when
        // there is at least one item.
        if (list.isNullOrEmpty()) {
            showEmptyPager("暂无课程")
        } else {
            adapter.setData(list)
        }
    }

    //控件点击.
    override fun initClick() {
        binding.fmlSrl.setOnRefreshListener {
            model.getMediaList(index)
        }
    }


    inner class MediaAdapter : BaseAdapter<MediaItemCourseListBinding>() {

        override fun createViewBinding(
            parent: ViewGroup,
            viewType: Int
        ): MediaItemCourseListBinding {
            return MediaItemCourseListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }

        override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
            holder.binding.run {
                val item: MediaObjectiveListEntity = mData[position] as MediaObjectiveListEntity
                //封面
                try {
                    // A null classImage throws here from !!; that and any loader exception are
                    // caught, and the cover is cleared so the row does not keep an image from an
                    // earlier binding.
                    GlideUtils.loadImg(holder.itemView.context, item.classImage!!, ivImg)
                } catch (e: Exception) {
                    e.printStackTrace()
                    ivImg.setImageDrawable(null)
                }
                //阶段名称
                tvPhase.text = item.phaseName
                //讲数
                tvNum.text = "共" + (if (item.videoNum == null) "0" else item.videoNum) + "讲"
                // A row counts as started only when both mediaId and mediaName are non-empty. Then
                // the button is plain blue text reading continue learning; otherwise it is a
                // filled pill with white start-now text. Both branches set background, colour and
                // text, so a reused view fully switches style.
                if (!TextUtils.isEmpty(item.mediaId) && !TextUtils.isEmpty(item.mediaName)) {
                    tvLearn.setBackgroundResource(0)
                    tvLearn.setTextColor(Color.parseColor("#217ff3"))
                    tvLearn.text = "继续学习"
                } else {
                    tvLearn.setBackgroundResource(R.drawable.mine_bg_217ff3_radio_50)
                    tvLearn.setTextColor(Color.parseColor("#FFFFFF"))
                    tvLearn.text = "立即学习"
                }

            }
        }

        override fun initVH(binding: MediaItemCourseListBinding, holder: BaseViewHolder) {
            binding.run {
                tvLearn.setOnClickListener { //通知跳播放界面
                    // The item is looked up by the holder's current layoutPosition at click time,
                    // because this listener is attached once per view holder and not on each bind.
                    val item: MediaObjectiveListEntity = mData[holder.layoutPosition] as MediaObjectiveListEntity
                    // classId must be non-null (!! throws otherwise); lawId, year and phaseName
                    // are passed through as they are.
                    readyGo(MediaVideoActivity::class.java,
                        MediaVideoActivity.getBundle(item.classId!!,
                            item.lawId,
                            item.year,
                            item.phaseName))
                }
            }
        }

    }

    override fun getViewModel(): Class<ClassListViewModel> = ClassListViewModel::class.java

    override fun useParentViewModel(): Boolean = true

}
