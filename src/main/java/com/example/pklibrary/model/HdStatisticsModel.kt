/*
 * Fetches the user-action code list as strings and uploads one statistics record. upDataStatistics
 * serializes the HdStatisticsRequestBean with the Moshi adapter obtained for Any and sends it as
 * the data parameter.
 */
package com.example.pklibrary.model

import com.example.pklibrary.base.BaseModel
import com.example.pklibrary.bean.HdStatisticsRequestBean
import com.example.pklibrary.http.HttpUtil
import com.example.pklibrary.utils.JsonUtil

class HdStatisticsModel : BaseModel() {
    fun getCodeList(tag:String){
        postList(tag,HttpUtil.Builder()
            .url("api/sys/userAction/code/get").build(),String::class.java)

    }
    fun upDataStatistics(tag: String, bean: HdStatisticsRequestBean){
        post(tag,HttpUtil.Builder()
            .url("api/sys/userAction/add")
            .params("data",JsonUtil.toJson(JsonUtil.moshi.adapter(Any::class.java),bean,""))
            .build(),String::class.java)
    }
}
