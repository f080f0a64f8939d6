/*
 * Fetches an order page through postList. pageNo 1 and pageSize 20 become the data string
 * {"pageNo":1,"pageSize":20}, with both values as unquoted numbers.
 */
package com.example.pklibrary.model

import com.example.pklibrary.base.BaseModel
import com.example.pklibrary.bean.OrderBean
import com.example.pklibrary.http.HttpUtil

class OrderListActivityModel : BaseModel() {

    fun getOrderList(tag: String, pageNo: Int, pageSize: Int) {
        val request = HttpUtil.Builder()
            .url("api/doufa/order/anon/list")
            .params("data", "{\"pageNo\":" + pageNo + ",\"pageSize\":" + pageSize + "}")
            .build()
        postList(tag, request, OrderBean::class.java)
    }
}
