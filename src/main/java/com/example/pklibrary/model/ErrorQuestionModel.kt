/*
 * Asks for the wrong-question-book pk types with no parameters and parses the reply as a list of
 * ErrorCountBean through postList, keyed by the caller's tag.
 */
package com.example.pklibrary.model

import com.example.pklibrary.base.BaseModel
import com.example.pklibrary.bean.ErrorCountBean
import com.example.pklibrary.http.HttpUtil

class ErrorQuestionModel : BaseModel() {
    fun getLawList(tag: String) {
        postList(
            tag,
            HttpUtil.Builder()
                .url("api/doufa/wrongQuestionBook/get/pkTypes")
                .build(),ErrorCountBean::class.java)
    }
}
