/*
 * Loads the shop product list as HomeShopBean items. A null pageNo falls back to 1 and a null
 * pageSize to 10, so getShopList(tag, null, null) sends {"pageNo":1,"pageSize":10}.
 */
package com.example.pklibrary.model

import com.example.pklibrary.base.BaseModel
import com.example.pklibrary.bean.HomeShopBean
import com.example.pklibrary.http.HttpUtil

class FragmentShopModel: BaseModel() {

    fun getShopList(tag: String, pageNo: Int?, pageSize: Int?){
        postList(tag,HttpUtil.Builder()
            .url("api/doufa/role/anon/product/list/v2")
            .params("data","{\"pageNo\":${pageNo?:1},\"pageSize\":${pageSize?:10}}")
            .build(),HomeShopBean::class.java)
    }

    fun getlxdhData(tag: String) {

    }
}
