/*
 * Sends a keyword search with paging to a fixed full address. The results are parsed as
 * AiDetailsObjectBean and passed through the inherited post under the caller's tag.
 */
package com.example.pklibrary.model

import com.example.pklibrary.base.BaseModel
import com.example.pklibrary.bean.AiDetailsObjectBean
import com.example.pklibrary.bean.RequestForumPagerDataBean
import com.example.pklibrary.http.HttpUtil
import com.example.pklibrary.utils.JsonUtil

class AiAnsweringFragmentModel : BaseModel() {

     fun getData( tag: String,keyword: String,pageNum: Int,pageSize: Int) {
        // Only keyword, pageNum and pageSize come from the caller. The other constructor arguments
        // are fixed at null, 0, 5 and null.
        val bean = RequestForumPagerDataBean(null, keyword, 0, pageNum,pageSize,5,null)
        post(
            tag,
            HttpUtil.Builder()
                .newUrl("http://zhi.quizhub.example/"+"api/repository/v2/anon/doufa/query")
                .params("data",JsonUtil.toJson(bean))
                .build(),
            AiDetailsObjectBean::class.java
        )
    }
}
