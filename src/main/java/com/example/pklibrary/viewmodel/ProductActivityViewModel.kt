/*
 * Drives a product page. Details come through ProductActivityModel and the success and failed
 * callbacks, while coupons, a coupon-adjusted price, addresses and an order's address update are
 * requested directly from DFServiceApi. Those direct calls send ParamsUtils form bodies and
 * compose RxUtils scheduler and response transformers before handling the reply. The coupon, price
 * and address calls post to their own LiveData, while the order update starts payment instead.
 */
package com.example.pklibrary.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.example.pklibrary.PkApplication
import com.example.pklibrary.base.BaseViewModel
import com.example.pklibrary.base.DFServiceApi
import com.example.pklibrary.bean.AddressBean
import com.example.pklibrary.bean.BaseErrorBean
import com.example.pklibrary.bean.CouponListBean
import com.example.pklibrary.bean.ProductInformationBean
import com.example.pklibrary.fkBase.http.HttpClient
import com.example.pklibrary.model.ProductActivityModel
import com.example.pklibrary.utils.ParamsUtils
import com.example.pklibrary.utils.RxUtils
import com.example.pklibrary.utils.ToastUtils
import com.example.pklibrary.wxapi.WxPayViewModel

class ProductActivityViewModel(application: Application) :
    BaseViewModel<ProductActivityModel>(application) {

    private val productInformation_ = MutableLiveData<ProductInformationBean>()
    var productInformation: LiveData<ProductInformationBean> = productInformation_

    var couponListLiveData: MutableLiveData<List<CouponListBean.CouponListDTO>> =
        MutableLiveData()
    var priceLiveData: MutableLiveData<String> =
        MutableLiveData()
    val addressListLiveData=MutableLiveData<List<AddressBean>>()
    override fun getDataModel(): ProductActivityModel {
        return ProductActivityModel()
    }

    override fun success(tag: String?, data: Any?) {
        // The tag is ignored, so every model reply counts as product information. Failure posts
        // null so observers can clear the details.
        productInformation_.postValue(data as ProductInformationBean?)
    }

    override fun failed(tag: String?, code: String?, msg: String?) {
        productInformation_.postValue(null)
    }

    fun getProductInformation(productId: String) {
        getModel().getProductInformation("", productId)
    }

    fun getCouponList() {
        val map = HashMap<String, Any>()
        // Only page 1, with page size 20 and type "1", is requested, and later pages are never
        // fetched.
        map["type"] = "1"
        map["pageNum"] = 1
        map["pageSize"] = 20
        HttpClient.getIns().create(DFServiceApi::class.java)
            .getCouponList(ParamsUtils.getFormBodyParam(map))
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
            .compose(RxUtils.baseRes2ObjTransformer())
            .subscribe({
                couponListLiveData.postValue(it as List<CouponListBean.CouponListDTO>)
            }, {
            })
    }

    fun getPriceWithCoupon(productId: String, couponId: String) {
        val map = HashMap<String, Any>()
        // The reply payload is cast to the price as a String.
        map["pid"] = productId
        map["couponId"] = couponId
        HttpClient.getIns().create(DFServiceApi::class.java)
            .getPriceWithCoupon(ParamsUtils.getFormBodyParam(map))
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
            .compose(RxUtils.baseRes2ObjTransformer())
            .subscribe({
                priceLiveData.postValue(it as String)
            }, {
                // Only the throwable's message is reported, and tag and code stay unset in the
                // error bean.
                errorMsg_.postValue(
                    BaseErrorBean(
                        msg = it.message
                    )
                )
            })
    }


    fun getAddressList() {
        // The address request takes no parameters, so DFServiceApi's getAddressList() is read as
        // the Kotlin property addressList.
        HttpClient.getIns().create(DFServiceApi::class.java)
            .addressList
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
            .compose(RxUtils.baseRes2ObjTransformer())
            .subscribe({
              addressListLiveData.postValue(it as List<AddressBean>)
            }, {
                // Address errors are printed and reported on the shared error LiveData;
                // addressListLiveData is not updated.
                it.printStackTrace()
                errorMsg_.postValue(
                    BaseErrorBean(
                        msg = it.message
                    )
                )
            })

    }
        /**
         * Attaches an address to an order and, once the server accepts it, starts payment for the
         * same order number.
         */
        fun updateOrderInfo(orderId:String,addressId:String){
            val map=HashMap<String,Any>()
            map["orderNo"]=orderId
            map["addressId"]=addressId
            HttpClient.getIns().create(DFServiceApi::class.java)
                .updateOrderInfo(ParamsUtils.getFormBodyParam(map))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.baseRes2ObjTransformer())
                .subscribe({
                    // goPay receives orderId, the value that was sent as "orderNo", so payment
                    // targets the order just updated.
                    WxPayViewModel.goPay(orderId)
                },{
                    // Failure is shown as a toast through the application instance rather than
                    // through errorMsg_, so observers of the error LiveData are not told.
                    ToastUtils.showShortToast(PkApplication.getInstance()!!,it.message)
                })
        }
    }
