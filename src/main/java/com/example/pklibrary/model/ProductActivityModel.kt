/*
 * Requests one product's information. The id goes under the key id, so productId "12" yields
 * {"id":"12"}, and post receives ProductInformationBean as the reply class.
 */
package com.example.pklibrary.model

import com.example.pklibrary.base.BaseModel
import com.example.pklibrary.bean.ProductInformationBean
import com.example.pklibrary.http.HttpUtil

class ProductActivityModel : BaseModel() {
    fun getProductInformation(tag: String, productId: String) {
        val request = HttpUtil.Builder()
            .url("api/doufa/role/anon/product/get")
            .params("data", "{\"id\":\"" + productId + "\"}")
            .build()
        post(tag, request, ProductInformationBean::class.java)
    }
}
