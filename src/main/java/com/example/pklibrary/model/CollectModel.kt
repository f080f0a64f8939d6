/*
 * Loads the law tabs for collected questions through postList and delivers QuestionCollectBean
 * items under the caller's tag.
 */
package com.example.pklibrary.model

import com.example.pklibrary.base.BaseModel
import com.example.pklibrary.bean.QuestionCollectBean
import com.example.pklibrary.http.HttpUtil

class CollectModel() : BaseModel() {
    fun getLawList(tag:String){
        postList(
            tag,
            HttpUtil.Builder()
                .url("api/sys/khlx/collection/qt/tab/list")
                .build(),
            QuestionCollectBean::class.java
        )
    }
}
