/*
 * Lists and changes the user's templates through BaseModel's post and postList helpers. Each call
 * is keyed by the caller's tag. The mutating calls parse the response as Any, so only success or
 * failure matters to them.
 */
package com.example.pklibrary.model

import com.example.pklibrary.base.BaseModel
import com.example.pklibrary.bean.TempLateListBean
import com.example.pklibrary.http.HttpUtil

class TemplateListActivityModel : BaseModel() {
    fun getTemplateList(tag: String) {
        postList(
            tag, HttpUtil.Builder()
                .url("api/doufa/userTemplate/findUserTemplate")
                .build(), TempLateListBean::class.java
        )
    }

    fun templateSwitch(tag: String, type: String, id: String) {
        post(
            tag, HttpUtil.Builder().url("api/doufa/userTemplate/templateSwitch")
                .params("type", type)
                .params("id", id).build(), Any::class.java
        )
    }

    /**
     * The json argument is sent unchanged as the "ids" form field, so the caller must serialize
     * the id list beforehand.
     */
    fun deleteTemplates(tag: String, json: String) {
        post(
            tag, HttpUtil.Builder().url("/api/doufa/userTemplate/deleteTemplate")
                .params("ids", json)
                .build(), Any::class.java
        )
    }

    /**
     * The type field limits the bulk delete to one template type.
     */
    fun deleteAllTemplates(tag: String, type: String) {
        post(
            tag, HttpUtil.Builder().url("api/doufa/userTemplate/deleteAllTemplate")
                .params("type", type)
                .build(), Any::class.java
        )
    }
}
