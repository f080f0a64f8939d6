/*
 * Requests the pkStatistics user token through post with no parameters and parses the reply as a
 * plain String.
 */
package com.example.pklibrary.model

import com.example.pklibrary.base.BaseModel
import com.example.pklibrary.http.HttpUtil

class FightingModel : BaseModel() {
    fun getUserToken(tag: String?) {
        post(
            tag,
            HttpUtil.Builder()
                .url("api/doufa/pkStatistics/userToken")
                .build(), String::class.java
        )
    }
}
