/*
 * Shows a learning-progress screen. It asks the view model for schedule data, and when the
 * observed result arrives it fills the summary fields and a list of per-law progress rows. An
 * error from the view model switches the screen to the empty page and shows a toast. The nested
 * adapter binds each entry to up to four level progress bars, hides any level whose count is zero,
 * and sums the shown levels into a total bar.
 */
package com.example.pklibrary.activity

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.pklibrary.PkApplication
import com.example.pklibrary.base.BaseActivity
import com.example.pklibrary.base.BaseAdapter
import com.example.pklibrary.bean.ScheduleBean
import com.example.pklibrary.databinding.ActivityScheduleBinding
import com.example.pklibrary.databinding.ItemScheduleNewBinding
import com.example.pklibrary.utils.DensityUtil
import com.example.pklibrary.utils.GlideUtils
import com.example.pklibrary.utils.ItemDecorationBottom
import com.example.pklibrary.utils.LawUtils
import com.example.pklibrary.viewmodel.ScheduleActivityViewModel

/**
 * 学习进度
 */
class ScheduleActivity : BaseActivity<ActivityScheduleBinding, ScheduleActivityViewModel>() {
    override fun getViewBinding() = ActivityScheduleBinding.inflate(layoutInflater)

    override fun getViewModel() = ScheduleActivityViewModel::class.java

    override fun initClick() {
    }

    /**
     * Created once with the activity and reused on every data delivery; setData supplies its rows.
     */
    private val adapter = ScheduleNewAdapter()

    override fun initViewAndData() {
        setTitle("学习进度")
        // Only starts the load; the result comes back through the scheduleBean or errorMsg
        // observers registered in initModel.
        model.getScheduleData()
    }

    override fun initModel() {
        //错误提示
        model.errorMsg.observe(this) {
            // Any error, whatever its message, replaces the content with the empty page; the
            // message passed on may be null because it?.msg tolerates a null error object.
            showEmptyPager("暂无数据")
            showToast(it?.msg)
        }
        //数据
        model.scheduleBean.observe(this) {
            initData(it)
        }
    }

    private fun initData(data: ScheduleBean?) {
        // A null bean is treated like an error and shows the empty page without touching the
        // summary fields.
        if (data == null) {
            showEmptyPager("暂无数据")
            return
        }
        binding!!.asTotalDay.text = data.studyDay
        binding!!.asToday.text = data.countDay
        // For example, finishCount 12 and allCount 40 display as "12/40".
        binding!!.asCompleted.text = "${data.finishCount}/${data.allCount}"
        // Only the wording of the suffix changes in free mode; the numbers shown are the same.
        binding!!.asCompletedSuffix.text =
            if (PkApplication.isFreeMode()) "已学习/需掌握知识点个数" else "已掌握/需掌握知识点个数"
        val lawList = data.learnLawList
        // With an empty list the RecyclerView gets no layout manager or adapter, so no rows appear
        // and no empty page is shown either.
        if (lawList.isNotEmpty()) {
            val mLayoutManager = LinearLayoutManager(context)
            binding!!.asRvLaw.layoutManager = mLayoutManager
            binding!!.asRvLaw.addItemDecoration(
                ItemDecorationBottom(
                    DensityUtil.dp2px(
                        context, 12f
                    )
                )
            )
            binding!!.asRvLaw.adapter = adapter
            adapter.setData(lawList)
        }
    }

    class ScheduleNewAdapter : BaseAdapter<ItemScheduleNewBinding>() {
        override fun onBindViewHolder(
            holder: BaseViewHolder, position: Int
        ) {
            // mData holds untyped items, so this cast assumes every item passed to setData is a
            // LearnLaw; anything else throws ClassCastException.
            val dataBean = mData[position] as ScheduleBean.LearnLaw
            //赋值
            holder.binding?.run {
                // The icon is looked up by a law id that is derived from the law's name.
                val lawId = LawUtils.getLawId(dataBean.lawName)
                GlideUtils.loadImg(
                    holder.itemView.context, LawUtils.getLawIcon(lawId), isnLawImg
                )
                //总和
                var tValue = 0
                // These running sums include only levels whose count is nonzero.
                var fValue = 0
                //新增
                if (dataBean.level10Count == 0) {
                    isnLpNewParent.visibility = View.GONE
                } else {
                    isnLpNewParent.visibility = View.VISIBLE
                    isnLpNewProgress.max = dataBean.level10Count
                    isnLpNewProgress.progress = dataBean.level10finishCount
                    isnLpNewNum.text = "${dataBean.level10finishCount}/${dataBean.level10Count}"
                    tValue += dataBean.level10Count
                    fValue += dataBean.level10finishCount
                }
                //必考
                if (dataBean.level20Count == 0) {
                    isnLpMustParent.visibility = View.GONE
                } else {
                    isnLpMustParent.visibility = View.VISIBLE
                    isnLpMustProgress.max = dataBean.level20Count
                    isnLpMustProgress.progress = dataBean.level20finishCount
                    isnLpMustNum.text = "${dataBean.level20finishCount}/${dataBean.level20Count}"
                    tValue += dataBean.level20Count
                    fValue += dataBean.level20finishCount
                }
                //需掌握
                if (dataBean.level30Count == 0) {
                    isnLpNeedParent.visibility = View.GONE
                } else {
                    isnLpNeedParent.visibility = View.VISIBLE
                    isnLpNeedProgress.max = dataBean.level30Count
                    isnLpNeedProgress.progress = dataBean.level30finishCount
                    isnLpNeedNum.text = "${dataBean.level30finishCount}/${dataBean.level30Count}"
                    tValue += dataBean.level30Count
                    fValue += dataBean.level30finishCount
                }
                //最后一级
                if (dataBean.level40Count == 0) {
                    isnLpLastParent.visibility = View.GONE
                } else {
                    isnLpLastParent.visibility = View.VISIBLE
                    isnLpLastProgress.max = dataBean.level40Count
                    isnLpLastProgress.progress = dataBean.level40finishCount
                    isnLpLastNum.text = "${dataBean.level40finishCount}/${dataBean.level40Count}"
                    tValue += dataBean.level40Count
                    fValue += dataBean.level40finishCount
                }
                //总和
                isnLpNewTotalProgress.max = tValue
                isnLpNewTotalProgress.progress = fValue
                isnLpNewTotalNum.text = "${fValue}/${tValue}"
            }
        }

        override fun createViewBinding(parent: ViewGroup, viewType: Int): ItemScheduleNewBinding {
            // attachToRoot is false because RecyclerView attaches the item view itself.
            return ItemScheduleNewBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        }
    }
}
