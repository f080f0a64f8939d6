/*
 * Fetches knowledge-law lists through the inherited postList. Each call passes the caller's tag
 * and KnowledgeLawBean as the element class, and results come back through BaseModel's handling
 * under that tag.
 */
package com.example.pklibrary.model

import com.example.pklibrary.base.BaseModel
import com.example.pklibrary.bean.KnowledgeLawBean
import com.example.pklibrary.http.HttpUtil

class KnowledgeLawActivityModel : BaseModel() {

    /**
     * For learnType "1" the data param is {"learnType":"1"}.
     */
    fun getDataList(tag: String, learnType: String) {
        postList(
            tag, HttpUtil.Builder()
                .url("api/doufa/aiclass/anon/knowledge/law/list")
                .params("data", "{\"learnType\":\"$learnType\"}")
                .build(),
            KnowledgeLawBean::class.java
        )
    }

    //主观题 法规解读 列表 请求
    fun getSubjectiveDataList(tag: String) {
        // Sends no data parameter at all, unlike getDataList.
        postList(
            tag, HttpUtil.Builder()
                .url("api/doufa/aiclass/anon/knowledge/law/zg/list")
                .build(),
            KnowledgeLawBean::class.java
        )
    }
}
