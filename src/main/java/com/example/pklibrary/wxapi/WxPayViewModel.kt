/*
 * A singleton that drives the pay flow. A SUBMIT_ORDER response carries an order number, which
 * success_ stores and passes to goPay. The WxPayBean returned under GET_PAY_PARAMS is handed to
 * WXPay, and the outcome is reported through callback. callback must be set before calling, or
 * results are dropped.
 */
package com.example.pklibrary.wxapi

import android.os.Handler
import android.os.Looper

import com.example.pklibrary.bean.WxPayBean
import com.example.pklibrary.interfac.CallBack

object WxPayViewModel : CallBack {
    const val SUBMIT_ORDER = "submitOrder"
    const val GET_PAY_PARAMS = "getPayParams"
    const val QUERY_PAY_RESULT = "payQuery"
    const val GET_ORDER = "getOrder"

    /**
     * Created on first use and shared, with this object as its listener, so every response reaches
     * success_ or failed_.
     */
    private val model by lazy { WxPayModel().apply { setCallBackListener(this@WxPayViewModel) } }

    var callback: CallBackOfPay? = null

    /**
     * Holds the order number last passed to goPay, overwritten on each call.
     */
    var orderNo: String? = null

    override fun success_(tag: String?, data: Any?) {
        when (tag) {
            SUBMIT_ORDER -> {
                // An empty or non-String response counts as failure, so payment never starts
                // without an order number.
                if (data is String && data.isNotEmpty()) {
                    orderNo = data as String
                    goPay(orderNo!!)
                } else {
                    failed_(tag, "0", "failed to get order number")
                }
            }
            GET_PAY_PARAMS -> //获取支付参数成功
            {
                // A missing or wrongly typed response is reported as failure, and the method
                // returns before any payment starts.
                if (data == null || data !is WxPayBean) {
                    failed_(tag, "0", "failed to get params of payZ")
                    return
                }
                // Posted to the main looper, so doPay runs on the UI thread whichever thread
                // delivered the response.
                Handler(Looper.getMainLooper()).post {
                    WXPay.getInstance()
                        .doPay(data as WxPayBean, object : WXPay.WXPayResultCallBack {
                            override fun onSuccess() {
                                println("WxPayViewModel --> 支付成功")
                                callback?.success("支付成功")
                            }

                            override fun onError(error_code: Int) {
                                println("WxPayViewModel --> 失败$error_code")
                                callback?.failed("支付失败 --> error_code$error_code")
                            }

                            override fun onCancel() {
                                println("WxPayViewModel --> 取消支付")
                                callback?.failed("取消支付")
                            }
                        })
                }
            }
            QUERY_PAY_RESULT ->//检验付款结果
            {
                callback?.success(data as String)
            }
            // Same request as SUBMIT_ORDER, but the raw result goes straight to callback and no
            // payment follows.
            GET_ORDER -> {
                callback?.success(data as String)
            }
        }
    }

    /**
     * Only msg is forwarded; tag and code are ignored.
     */
    override fun failed_(tag: String?, code: String?, msg: String?) {
        callback?.failed(msg)
    }

    fun submitOrder(id: String, couponId: String, addressId: String?) =
        model.submitOrder(SUBMIT_ORDER, id, couponId, addressId)

    fun getOrder(id: String) {
        // Uses the GET_ORDER tag, so success_ returns the result instead of chaining into goPay.
        model.submitOrder(GET_ORDER, id)
    }

    /**
     * 获取支付参数，默认支付方式为 "2"
     */
    fun goPay(orderNo: String, payType: String = "2") {
        this.orderNo = orderNo
        model.goPay(GET_PAY_PARAMS, orderNo, payType)
    }

    interface CallBackOfPay {
        fun success(msg: String)
        fun failed(msg: String?)
    }
}
