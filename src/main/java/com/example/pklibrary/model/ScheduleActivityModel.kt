/*
 * Requests learning progress for one learn type and hands it to the inherited post, which parses
 * it as ScheduleBean under the caller's tag.
 */
package com.example.pklibrary.model

import com.example.pklibrary.base.BaseModel
import com.example.pklibrary.bean.ScheduleBean
import com.example.pklibrary.http.HttpUtil

class ScheduleActivityModel: BaseModel() {

    //获取进度数据
    fun getScheduleData(tag:String,learnType:String){
        val param="{\"learnType\":\"$learnType\"}"
        val url = HttpUtil.Builder().url("api/doufa/aiclass/anon/learn/progress").params("data",param).build()
        post(tag,url,ScheduleBean::class.java)
    }

}
