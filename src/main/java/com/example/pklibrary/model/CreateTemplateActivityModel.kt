/*
 * Creates a user template and fetches a string list for a template type. addTemplate serializes
 * the whole TemplateAddBean through a Moshi adapter as the data param. getTemplateWeightList sends
 * type as its own param, not inside JSON.
 */
package com.example.pklibrary.model

import com.example.pklibrary.base.BaseModel
import com.example.pklibrary.bean.TemplateAddBean
import com.example.pklibrary.http.HttpUtil
import com.example.pklibrary.utils.JsonUtil

class CreateTemplateActivityModel : BaseModel() {

    /**
     * 新建模板
     *
     * @param bean
     */
    fun addTemplate(
        tag: String,
        bean: TemplateAddBean,
    ) {
        post(
            tag,
            HttpUtil.Builder()
                .url("api/doufa/userTemplate/templateAdd")
                .params(
                    "data",
                    JsonUtil.toJson(
                        JsonUtil.moshi.adapter(Any::class.java),
                        bean,
                        ""
                    )
                )
                .build(),
            Any::class.java
        )
    }


    /**
     * 获取模板列表
     */
    fun getTemplateWeightList(tag: String, type: String) {
        // The path keeps its trailing slash, and the reply is parsed as a list of String through
        // postList.
        postList(
            tag,
            HttpUtil.Builder()
                .url("api/doufa/userTemplate/findPaperYear/")
                .params(
                    "type",
                    type
                )
                .build(),
            String::class.java
        )
    }

}
