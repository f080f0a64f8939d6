/*
 * Lists the user's orders in a RecyclerView and lets an unpaid order be reopened for payment. Each
 * onResume shows a loading dialog and requests the list from the view model. The orderList
 * observer hides the dialog. It then either replaces the adapter's contents, or, for a null or
 * empty result, shows an empty page when nothing is listed yet and a toast otherwise. Rows map
 * status codes to labels and show shipping details only when a tracking number exists.
 */
package com.example.pklibrary.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.example.pklibrary.PkApplication
import com.example.pklibrary.R
import com.example.pklibrary.base.BaseActivity
import com.example.pklibrary.bean.AddressBean
import com.example.pklibrary.bean.OrderBean
import com.example.pklibrary.databinding.ActivityOrderListBinding
import com.example.pklibrary.databinding.ItemOrderBinding
import com.example.pklibrary.utils.DateUtils
import com.example.pklibrary.viewmodel.OrderListActivityViewModel

class OrderListActivity : BaseActivity<ActivityOrderListBinding, OrderListActivityViewModel>() {

    private var pageNo = 0
    private val pageSize = 20
    /**
     * Created along with the activity rather than in initViewAndData, so it exists before any
     * observer callback.
     */
    private val adapter = OrderListAdapter()
    override fun getViewBinding(): ActivityOrderListBinding {
        return ActivityOrderListBinding.inflate(layoutInflater)
    }

    override fun initViewAndData() {
        setTitle("我的订单")
        binding.aolRv.layoutManager = LinearLayoutManager(context)
        binding.aolRv.adapter = adapter
    }

    private fun getData() {
        showDialogLoading()
        model.getOrderList(1, 50)
    }

    /**
     * The list is fetched again each time the screen returns to the foreground, for example after
     * ProductActivity closes.
     */
    override fun onResume() {
        super.onResume()
        getData()
    }

    override fun initModel() {
        model.orderList.observe(this) {
            hideDialogLoading()
            // A failed or empty reload leaves previously shown orders in place; only an empty
            // result with nothing listed switches to the empty page.
            if (it == null || it.isEmpty()) {
                if (adapter.itemCount == 0)
                    showEmptyPager("暂无订单")
                else showToast("数据错误")
            } else {
                adapter.setData(it)
            }

        }
    }

    override fun getViewModel(): Class<OrderListActivityViewModel> {
        return OrderListActivityViewModel::class.java
    }

    override fun initClick() {

    }

    inner class OrderListAdapter : RecyclerView.Adapter<OrderListAdapter.ViewHolder>() {
        private val mData = ArrayList<OrderBean>()
        /**
         * Replaces the whole list, and a full notifyDataSetChanged redraws every row.
         */
        fun setData(d: List<OrderBean>) {
            mData.clear()
            mData.addAll(d)
            notifyDataSetChanged()
        }

        /**
         * Appends after the existing rows and redraws all of them.
         */
        fun addData(d: List<OrderBean>) {
            val start = itemCount
            mData.addAll(d)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding =
                ItemOrderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val bean = mData[position]
            holder.binding.ioName.text = bean.roleName
            holder.binding.ioOrderNum.text = "订单号: ${bean.tid}"
            holder.binding.ioPrice.text = "￥${bean.rolePrice}"
            holder.binding.ioRealPrice.text = "￥${bean.sfMoney}"
            holder.binding.ioOrderDate.text = "下单时间：${DateUtils.longToDate(bean.createDate)}"
            // Visibility is set in both branches because a recycled holder may still carry the
            // previous row's state.
            if (!TextUtils.isEmpty(bean.trackingNumber)) {
                holder.binding.expressContent.visibility = View.VISIBLE
                holder.binding.tvNum.text = "快递信息：${bean.courierCompany} ${bean.trackingNumber}"
                holder.binding.tvAddress.text =
                    "收货地址：${bean.receiverAddress}${bean.receiverAddressDetailed}"
            } else
                holder.binding.expressContent.visibility = View.GONE
            // The default background and white text are reset before the status switch, so a
            // recycled row that last showed status "5" does not keep the sent styling.
            holder.binding.ioState.setBackgroundResource(R.drawable.bg_item_order_state)
            holder.binding.ioState.setTextColor(Color.parseColor("#ffffff"))
            // Codes "1" to "6" set a label; only code "5" also changes the background and text
            // colour.
            when (bean.status) {
                "1" -> holder.binding.ioState.setText("待付款")
                "2" -> holder.binding.ioState.setText("已付款")
                "3" -> holder.binding.ioState.setText("取消")
                "4" -> holder.binding.ioState.setText("退款")
                "5" -> {
                    holder.binding.ioState.setText("已发货")
                    holder.binding.ioState.setBackgroundResource(R.drawable.bg_item_order_state_sent)
                    holder.binding.ioState.setTextColor(resources.getColor(R.color.default_text_color))
                }

                "6" -> holder.binding.ioState.setText("已完成")
                else -> {

                }
            }

        }

        override fun getItemCount(): Int {
            return mData.size
        }

        inner class ViewHolder(val binding: ItemOrderBinding) :
            RecyclerView.ViewHolder(binding.root) {
            init {
                binding.root.setOnClickListener {
                    // layoutPosition is read at click time, so the bean matches the row as it is
                    // currently laid out.
                    val bean = mData[layoutPosition]
                    // Only unpaid orders (status "1") react to a tap; the loading dialog is shown
                    // before navigating.
                    if (bean.status == "1") {
                        showDialogLoading()
                        // The bundle carries the product id taken from roleId, plus this order's
                        // tid under "orderId".
                        val bundle = ProductActivity.getBundle(bean.roleId)
                        bundle.putString("orderId", bean.tid)
                        // Address info is attached only when both receiver name and phone are
                        // non-empty. receiverAddress and receiverAddressDetailed map to the
                        // AddressBean's receiverAddress and address.
                        if (!TextUtils.isEmpty(bean.receiverName) && !TextUtils.isEmpty(bean.receiverPhone)) {
                            val bean1 = AddressBean().apply {
                                name = bean.receiverName
                                phone = bean.receiverPhone
                                receiverAddress = bean.receiverAddress
                                address = bean.receiverAddressDetailed
                            }
                            bundle.putSerializable("orderAddressInfo", bean1)
                        }
                        readyGo(ProductActivity::class.java, bundle)
                    }
                }
                // Copies the row's tracking number to the clipboard as plain text with a null
                // label, then confirms with a short toast.
                binding.tvCopy.setOnClickListener {
                    val itemBean = mData[layoutPosition]
                    val text = itemBean.trackingNumber
                    var cm: ClipboardManager = PkApplication.getInstance()!!
                        .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager //获取剪贴板管理器
                    cm.setPrimaryClip(ClipData.newPlainText(null, text))
                    ToastUtils.showShort("复制成功")
                }
            }

        }
    }
}
