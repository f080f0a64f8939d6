/*
 * Shows a paged list of coupons of one type, given through the "type" argument. PageListPlugin
 * works with the adapter and the SmartRefresh layout, and it calls back with page and row counts
 * that are forwarded to getCouponList. Every onResume starts an automatic refresh and calls
 * plugin.initData, so the list reloads each time the fragment resumes. Rows of type "1" are styled
 * as usable, and tapping one posts SwitchTabEvent(2). Rows of other types are greyed out and
 * ignore taps.
 */
package com.example.pklibrary.fragment

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.pklibrary.R
import com.example.pklibrary.base.BaseFragment
import com.example.pklibrary.base.PageListPlugin
import com.example.pklibrary.bean.CouponListBean
import com.example.pklibrary.bean.Event.SwitchTabEvent
import com.example.pklibrary.databinding.FragmentCouponListBinding
import com.example.pklibrary.utils.DensityUtil
import com.example.pklibrary.viewmodel.CouponListViewModel
import com.noober.background.drawable.DrawableCreator
import java.text.DecimalFormat
import org.greenrobot.eventbus.EventBus

class CouponListFragment : BaseFragment<FragmentCouponListBinding, CouponListViewModel>() {

    private lateinit var plugin: PageListPlugin<CouponListBean.CouponListDTO, CouponListBean>
    private lateinit var adapter: CouponListAdapter
    /**
     * Defaults to "1" when the argument is missing; it is only compared with "1", so every other
     * value gets the greyed style.
     */
    private var type: String = "1"

    override fun getViewBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentCouponListBinding {
        return FragmentCouponListBinding.inflate(layoutInflater, parent, false)
    }

    override fun initIntent(args: Bundle) {
        super.initIntent(args)
        type = args.getString("type", "1")
    }

    companion object {
        fun getInstance(type: String): CouponListFragment {
            return CouponListFragment().apply {
                val bundle = Bundle()
                // Stored under "type", the key initIntent reads.
                bundle.putString("type", type)
                arguments = bundle
            }
        }
    }

    override fun initViewAndData() {
        model.injectLifecycleProvider(this)

        // The adapter starts from an empty mutable list; rows are supplied later through the
        // plugin.
        val data = mutableListOf<CouponListBean.CouponListDTO>()
        adapter = CouponListAdapter(data)
        binding.recyclerView.adapter = adapter

        // plugin is lateinit and only assigned here, so initData must not run before
        // initViewAndData has run.
        plugin = PageListPlugin(adapter, binding.smartRefresh,
            PageListPlugin.PagePluginCallback { page, rows ->
                model.getCouponList(type, page, rows)
            })
    }

    /**
     * Starts the layout's refresh animation first, then asks the plugin to load its data.
     */
    fun initData() {
        binding.smartRefresh.autoRefresh()
        plugin.initData()
    }

    /**
     * Reloads on every resume; this depends on plugin having already been built in
     * initViewAndData.
     */
    override fun onResume() {
        super.onResume()
        initData()
    }

    override fun getViewModel(): Class<CouponListViewModel> {
        return CouponListViewModel::class.java
    }

    override fun initClick() {
    }

    override fun initModel() {
    }

    inner class CouponListAdapter(var knowledgeList: List<CouponListBean.CouponListDTO>) :
        BaseQuickAdapter<CouponListBean.CouponListDTO, BaseViewHolder>(R.layout.coupon_list_item, knowledgeList) {
        override fun convert(viewHolder: BaseViewHolder, item: CouponListBean.CouponListDTO) {
            // 16dp corner radius in pixels, shared by both button backgrounds.
            val radius = DensityUtil.dp2px(context!!, 16f)
            val tv_click = viewHolder.getView<TextView>(R.id.tv_click)
            //设置背景
            val drawable: Drawable
            // For type "1": grey title, red discount, white button with a blue 1dp border and blue
            // text. For any other type: grey title and discount, solid grey button and white text.
            // Each branch sets all of these, so reused rows are fully restyled.
            if (type == "1") {
                viewHolder.setTextColor(R.id.tv_title, Color.parseColor("#666666"))
                viewHolder.setTextColor(R.id.tv_content, Color.parseColor("#ff6955"))

                drawable = DrawableCreator.Builder()
                    .setStrokeColor(Color.parseColor("#217ff3"))
                    .setStrokeWidth(DensityUtil.dp2px(context!!, 1f))
                    .setSolidColor(Color.parseColor("#ffffff"))
                    .setCornersRadius(radius.toFloat())
                    .build()

                tv_click.setTextColor(Color.parseColor("#217ff3"))
            } else {
                viewHolder.setTextColor(R.id.tv_title, Color.parseColor("#9c9c9c"))
                viewHolder.setTextColor(R.id.tv_content, Color.parseColor("#9c9c9c"))

                drawable = DrawableCreator.Builder()
                    .setSolidColor(Color.parseColor("#9c9c9c"))
                    .setCornersRadius(radius.toFloat())
                    .build()
                tv_click.setTextColor(Color.parseColor("#ffffff"))
            }
            //设置背景
            tv_click.background = drawable

            //使用状态：1已使用，2已过期
            val status = item.status
            // Status "1" shows used, "2" shows expired, and anything else shows the use-now label.
            // The label follows the item's status, while the colours follow the fragment's type.
            val statusStr = getOperateName(status)
            tv_click.text = statusStr

            //来源
            viewHolder.setText(R.id.tv_source, "来源：" + item.source)
            //标题
            viewHolder.setText(R.id.tv_title, item.name)
            //折扣
            viewHolder.setText(R.id.tv_content, getResultValue(item.value * 10))
            viewHolder.setText(R.id.tv_notice, "无门槛使用")
            // A minimumSpend of zero shows the no-threshold notice with the dates in tv_time; any
            // other value hides both and shows tv_time1. Both date views get the same text, so
            // whichever is visible is correct.
            viewHolder.setVisible(R.id.tv_notice, item.minimumSpend == 0)
            viewHolder.setVisible(R.id.tv_time, item.minimumSpend == 0) //无门槛的，日期在这
            viewHolder.setVisible(R.id.tv_time1, item.minimumSpend != 0) //有门槛使用
            //有效期
            viewHolder.setText(R.id.tv_time, formatDate(item.startDate, item.endDate))
            viewHolder.setText(R.id.tv_time1, formatDate(item.startDate, item.endDate))

            //点击事件
            viewHolder.itemView.setOnClickListener {
                // Only type "1" reacts: the tap posts SwitchTabEvent(2) on the default EventBus
                // for any subscriber.
                if (type == "1") {
                    EventBus.getDefault().post(SwitchTabEvent(2))
                }
            }
        }

        /**
         * Receives value*10 and prints it with one decimal and at least one integer digit,
         * followed by the discount suffix. For example, a value of 0.85 becomes 8.5 and shows
         * "8.5折", and 0.9 shows "9.0折".
         */
        private fun getResultValue(data: Float): String {
            return DecimalFormat("##0.0").format(data) + "折"
        }

        /**
         * 1 已使用 2 已过期
         */
        private fun getOperateName(status: String): String {
            return when (status) {
                "1" -> "已使用"
                "2" -> "已过期"
                else -> "去使用"
            }
        }

        /**
         * Joins the start and end strings exactly as given, without parsing them.
         */
        private fun formatDate(dateStart: String, dateEnd: String): String {
            return "有效期：" + dateStart + " - " + dateEnd
        }
    }
}
