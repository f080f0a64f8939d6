/*
 * Builds the payment-related requests: submitting an order, fetching payment parameters and
 * querying a payment. Each method serializes its arguments to JSON and sends them as the single
 * "data" parameter through the inherited post. The tag and expected result type are passed along,
 * so whoever listens on the model can tell the responses apart by tag.
 */
package com.example.pklibrary.wxapi

import com.alibaba.fastjson.JSON
import com.example.pklibrary.base.BaseModel
import com.example.pklibrary.bean.WxPayBean
import com.example.pklibrary.http.HttpUtil

class WxPayModel : BaseModel() {

    /**
     * Submits without a coupon or address by passing empty strings for both.
     */
    fun submitOrder(tag: String, id: String) = submitOrder(tag, id, "", "")

    fun submitOrder(tag: String, id: String, couponId: String, addressId: String?) {
        val map = HashMap<String, String?>().apply {
            this["id"] = id
            this["couponId"] = couponId
            // addressId may be null, unlike the other two values.
            this["addressId"] = addressId
        }
        val builder = HttpUtil.Builder().url("api/doufa/order/anon/submitOrder")
            .params("data", JSON.toJSONString(map))
        // The response is expected as a plain String.
        post(tag, builder.build(), String::class.java)
    }

    fun goPay(tag: String, orderNo: String, payType: String) {
        // tradeType is always "APP", and the response is parsed into WxPayBean.
        post(
            tag,
            HttpUtil.Builder().url("api/doufa/pay/anon/v1/pay")
                .params(
                    "data",
                    JSON.toJSONString(linkedMapOf("orderNo" to orderNo, "payType" to payType, "tradeType" to "APP"))
                )
                .build(), WxPayBean::class.java)
    }

    /**
     * The response is returned as a raw String.
     */
    fun payQuery(tag: String, orderNo: String) =
        post(
            tag, HttpUtil.Builder().url("api/doufa/pay/anon/v1/payquery")
                .params("data", JSON.toJSONString(linkedMapOf("orderNo" to orderNo))).build(), String::class.java
        )

}
