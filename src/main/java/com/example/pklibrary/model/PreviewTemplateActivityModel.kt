/*
 * Serializes the whole TemplateAddBean with a Moshi adapter for that class and sends the text as
 * data. It also repeats veidoo as a separate string parameter, then hands the request to postList
 * with PreviewTemplateBean.
 */
package com.example.pklibrary.model

import com.example.pklibrary.base.BaseModel
import com.example.pklibrary.bean.PreviewTemplateBean
import com.example.pklibrary.bean.TemplateAddBean
import com.example.pklibrary.http.HttpUtil
import com.example.pklibrary.utils.JsonUtil

class PreviewTemplateActivityModel : BaseModel() {
    fun getData(tag: String, jsonBean: TemplateAddBean) {
        val json = JsonUtil.toJson(
            JsonUtil.moshi.adapter(TemplateAddBean::class.java),
            jsonBean,
            ""
        )
        val request = HttpUtil.Builder()
            .url("api/doufa/userTemplate/addKnowledgeWeight")
            .params("data", json)
            .params("veidoo", jsonBean.veidoo.toString())
            .build()
        postList(tag, request, PreviewTemplateBean::class.java)
    }
}
