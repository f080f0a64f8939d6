/*
 * Requests the library entries for one lawId through postList, sending data={"lawId":"<lawId>"}
 * and naming LawsAndRegulationsBean as the element class, with results reported under the caller's
 * tag.
 */
package com.example.pklibrary.model

import com.example.pklibrary.base.BaseModel
import com.example.pklibrary.bean.LawsAndRegulationsBean
import com.example.pklibrary.http.HttpUtil

class LawsAndRegulationsModel : BaseModel() {
    fun getListData(tag: String, lawId: String) {
        postList(
            tag, HttpUtil.Builder()
                .url("api/doufa/knowledge/tkLawLibrary/anon/getListByLawId")
                .params("data", "{\"lawId\":\"$lawId\"}")
                .build(),
            LawsAndRegulationsBean::class.java
        )
    }
}
