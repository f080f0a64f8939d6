/*
 * Shows an order confirmation screen for one product. It reads a product id, an optional order id
 * and an optional address from the launching intent, asks the view model for product details,
 * coupons and addresses, and renders each as its LiveData emits. Picking a coupon triggers a
 * discounted-price request. The pay button either submits a new order or updates or pays an
 * existing one through WxPayViewModel's static calls. Payment results return through a static
 * callback that initClick installs and onDestroy clears only while it is still this screen's own.
 */
package com.example.pklibrary.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.CheckedTextView
import androidx.activity.result.ActivityResult
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.pklibrary.PkApplication
import com.example.pklibrary.R
import com.example.pklibrary.base.BaseActivity
import com.example.pklibrary.bean.AddressBean
import com.example.pklibrary.bean.CouponListBean
import com.example.pklibrary.bean.ProductInformationBean
import com.example.pklibrary.databinding.ActivityProductBinding
import com.example.pklibrary.utils.ToastUtils
import com.example.pklibrary.viewmodel.ProductActivityViewModel
import com.example.pklibrary.wxapi.WxPayViewModel
import com.trello.rxlifecycle2.LifecycleProvider

class ProductActivity : BaseActivity<ActivityProductBinding, ProductActivityViewModel>() {
    private lateinit var adapter: CouponListAdapter
    /**
     * Required: initIntent shows a toast and calls finish when it is null or empty, and later
     * calls use productId!!.
     */
    private var productId: String? = null
    /**
     * Set from the first fetched address or from one picked in AddressListActivity; an address
     * passed in the intent is shown but does not set it.
     */
    private var addressId: String? = null
    private var addressBean: AddressBean? = null
    /**
     * When present, the screen works on an existing order: addresses are not fetched, and pay
     * updates or pays this order instead of submitting a new one.
     */
    private var orderId: String? = null
    /**
     * Kept so onDestroy can tell whether WxPayViewModel.callback still holds this screen's
     * listener.
     */
    private var payCallback: WxPayViewModel.CallBackOfPay? = null


    companion object {
        const val ID_PRODUCT = "productId"
        const val ORDER_ID = "orderId"
        const val ORDER_ADDRESS_INFO = "orderAddressInfo"
        /**
         * Only the product id is put in the bundle, so a screen started this way has no orderId
         * and loads the address list.
         */
        fun getBundle(id: String): Bundle {
            val bundle = Bundle()
            bundle.putString(ID_PRODUCT, id)
            return bundle

        }
    }

    override fun getViewBinding(): ActivityProductBinding {
        return ActivityProductBinding.inflate(layoutInflater)
    }

    override fun initIntent(intent: Intent) {
        super.initIntent(intent)
        productId = intent.getStringExtra(ID_PRODUCT)
        orderId = intent.getStringExtra(ORDER_ID)
        // Only the displayed fields change here; addressId stays null, so for an existing order
        // pay goes straight to goPay unless the user picks another address.
        val address = intent.getSerializableExtra(ORDER_ADDRESS_INFO)
        if (address is AddressBean) {
            binding.apply {
                tvAddress.visibility = View.VISIBLE
                tvName.text = address.name
                tvPhone.text = address.phone
                val addressName = address.receiverAddress + "-" + address.address
                tvAddress.text = addressName
            }
        }

        if (productId.isNullOrEmpty()) {
            showToast("获取商品信息失败")
            this@ProductActivity.finish()
        }
    }

    override fun initViewAndData() {
        this.setTitle("订单信息")
        // Hands this activity to the view model as its lifecycle provider before any request below
        // is started.
        getModel().injectLifecycleProvider(this as LifecycleProvider<Any>)
        adapter = CouponListAdapter(ArrayList())

        binding.recycler.adapter = adapter
        // The productInformation observer hides this dialog whether the product arrives or is
        // null.
        showDialogLoading()
        getModel().getProductInformation(productId!!)
        // Only new orders load addresses; an existing order keeps its address unless the user
        // picks another.
        if (TextUtils.isEmpty(orderId)) {
            getModel().getAddressList()
        }
    }

    override fun initModel() {
        getModel().productInformation.observe(this) {
            hideDialogLoading()

            if (it == null) {
                showEmptyPager("获取商品信息失败")
            } else {
                initView(it)
            }
        }
        getModel().couponListLiveData.observe(this) {
            // A null or empty list leaves the coupon section at whatever visibility the layout
            // gives it.
            if (!it.isNullOrEmpty()) {
                binding.llCoupon.visibility = View.VISIBLE
                adapter.setNewData(it)
            }
        }

        // Emits after a getPriceWithCoupon request; "元" is appended to the returned string.
        getModel().priceLiveData.observe(this) {
            hideDialogLoading()
            binding.apRealPrice.text = (it + "元")
        }
        getModel().errorMsg.observe(this) {
            hideDialogLoading()
            ToastUtils.showShortToast(context, it.msg)
        }

        getModel().addressListLiveData.observe(this) {
            // The first address becomes the default: with three addresses, the first one's id
            // becomes addressId and its fields are shown.
            if (!it.isNullOrEmpty()) {
                val first = it[0]
                addressId = first.id
                binding.apply {
                    tvAddress.visibility = View.VISIBLE
                    tvName.text = first.name
                    tvPhone.text = first.phone
                    val addressName = first.receiverAddress + "-" + first.address
                    tvAddress.text = addressName
                }
            }
        }
    }

    private fun initView(it: ProductInformationBean) {
        binding?.apIv?.let { imageView -> Glide.with(this).load(it.productImg).into(imageView) }
        binding?.apProductName?.text = it.name
        binding?.apProductPrice?.text = (it.price.toString() + "元")
        binding?.apRealPrice?.text = (it.yhPrice.toString() + "元")
        // Coupons are requested only when the product's id is "1" or "2"; for other products the
        // coupon section is never filled.
        if (it.id == "1" || it.id == "2") {
            getModel().getCouponList()
        }
    }

    override fun initClick() {
        binding.apPay.setOnClickListener {
            if (PkApplication.isLogin()) {
                if (productId.isNullOrEmpty()) {
                    showToast("产品信息错误，请重新尝试。")
                    return@setOnClickListener
                }
                // No orderId and no addressId shows a toast; no orderId with an address submits a
                // new order with the selected coupon id, or "" for none. With an orderId, a known
                // addressId updates the order, otherwise goPay pays it as is.
                if (TextUtils.isEmpty(orderId)) {
                    if (addressId.isNullOrEmpty()) {
                        showToast("请选择收货地址")
                    } else {
                        showDialogLoading()
                        WxPayViewModel.submitOrder(productId!!, adapter.getSelectedId(), addressId)

                    }
                } else {
                    if (TextUtils.isEmpty(addressId).not()) {
                        getModel().updateOrderInfo(orderId!!, addressId!!)
                    } else {
                        WxPayViewModel.goPay(orderId!!)
                    }

                }
            } else {
                readyGo(LoginActivity::class.java, null)
            }
        }

        // The callback is a single static slot, so the screen that ran initClick most recently
        // receives results. Success sets result code 1023, and both outcomes open
        // PayResultActivity with the matching flag.
        WxPayViewModel.callback = (object : WxPayViewModel.CallBackOfPay {
            override fun success(msg: String) {
                hideDialogLoading()
                showToast(msg)
                setResult(1023)
                readyGo(PayResultActivity::class.java, PayResultActivity.getBundle(true), true)
            }

            override fun failed(msg: String?) {
                hideDialogLoading()
                showToast(msg)
                readyGo(PayResultActivity::class.java, PayResultActivity.getBundle(false), true)
            }

        }).also { payCallback = it }

        // The picked address comes back through onActivityResult.
        binding.consAddress.setOnClickListener {
            val bundle = Bundle()
            bundle.putBoolean("from_pay", true)
            readyGo(AddressListActivity::class.java, bundle, false, true)
        }
    }

    override fun onActivityResult(result: ActivityResult) {
        super.onActivityResult(result)
        // Code 888 carries the chosen AddressBean under "address_info"; it replaces addressId and
        // the shown address. Other codes are ignored.
        if (result.resultCode == 888) {
            val address = result.data?.getSerializableExtra("address_info")
            if (address is AddressBean) {
                addressId = address.id
                binding.apply {
                    tvAddress.visibility = View.VISIBLE
                    tvName.text = address.name
                    tvPhone.text = address.phone
                    val addressName = address.receiverAddress + "-" + address.address
                    tvAddress.text = addressName

                }

            }
        }


    }

    override fun getViewModel(): Class<ProductActivityViewModel> {
        return ProductActivityViewModel::class.java
    }

    override fun onDestroy() {
        super.onDestroy()
        // The identity check avoids clearing a callback that a newer screen has installed since.
        if (WxPayViewModel.callback === payCallback) {
            WxPayViewModel.callback = null
        }
        payCallback = null
    }

    /**
     * An empty id means no coupon is selected. In that case the cached product's yhPrice is
     * restored without a request. Otherwise the dialog is hidden by the priceLiveData or errorMsg
     * observer.
     */
    fun getPriceWithCoupon(selectedId: String) {
        if (selectedId.isNotEmpty()) {
            showDialogLoading()
            getModel().getPriceWithCoupon(productId!!, selectedId)
        } else {
            val value = getModel().productInformation.value
            if (value != null) {
                binding.apRealPrice.text = (value.yhPrice.toString() + "元")
            }
        }

    }

    inner class CouponListAdapter(list: List<CouponListBean.CouponListDTO>) :
        BaseQuickAdapter<CouponListBean.CouponListDTO, BaseViewHolder>(R.layout.product_coupon_item, list) {

        override fun convert(viewHolder: BaseViewHolder, bean: CouponListBean.CouponListDTO) {
            viewHolder.setText(R.id.tv_title, bean.name)
            viewHolder.setText(R.id.tv_time, formatDate(bean.startDate, bean.endDate))
            viewHolder.getView<CheckedTextView>(R.id.tv_check).isChecked = bean.isSelected
            viewHolder.itemView.setOnClickListener {
                setSelected(bean)
            }
        }

        /**
         * Tapping a coupon toggles it and clears every other one, so at most one coupon stays
         * selected after the loop. Tapping the selected one again leaves none, and the price falls
         * back to yhPrice.
         */
        fun setSelected(bean: CouponListBean.CouponListDTO) {
            data.forEach {
                if (it.id == bean.id) {
                    it.isSelected = !it.isSelected
                    getPriceWithCoupon(getSelectedId())
                } else {
                    it.isSelected = false
                }

            }

            notifyDataSetChanged()
        }

        private fun formatDate(dateStart: String, dateEnd: String): String {
            return "有效期：" + dateStart + " - " + dateEnd
        }

        /**
         * Returns the first selected coupon's id, or "" when none is selected, which
         * getPriceWithCoupon treats as no coupon.
         */
        fun getSelectedId(): String {
            data.forEach {
                if (it.isSelected) {
                    return it.id
                }
            }
            return ""
        }

    }


}
