/*
 * Issues callback-style requests for an answer's details, radar chart data and knowledge-point
 * learner counts. Each one passes the caller's tag and a response class to the inherited post.
 */
package com.example.pklibrary.model

import com.example.pklibrary.base.BaseModel
import com.example.pklibrary.bean.AiAnswerDetailsBean
import com.example.pklibrary.bean.RadarChartDataBean
import com.example.pklibrary.bean.ZsdPeopleCountBean
import com.example.pklibrary.http.HttpUtil

class AiAnswerDetailsActivityModel : BaseModel() {
    fun getData(tag: String, id: String) {
        // Uses newUrl with a full address and appends the id to the path, so id "42" ends the URL
        // with ".../get/42".
        post(
            tag,
            HttpUtil.Builder()
                .newUrl("http://zhi.quizhub.example/" + "api/repository/v2/anon/doufa/get/" + id)
                .build(),
            AiAnswerDetailsBean::class.java
        )
    }

    //图表数据
    fun getRadarChartData(tag:String,learnType:String){
        // learnType is sent twice: as a plain param and inside a hand-built "data" JSON string.
        post(
            tag,
            HttpUtil.Builder()
                .url("api/doufa/aiclass/anon/learn/radar")
                .params("learnType" ,learnType)
                .params("data" ,"{\"learnType\":\"" + learnType + "\"}")
                .build(),
            RadarChartDataBean::class.java
        )

    }

    //知识点学习人数统计
    fun getZsdPcData(tag:String){
        post(
            tag,
            HttpUtil.Builder()
                .url("api/doufa/aiclass/anon/learn/learnStat")
                .build(),
            ZsdPeopleCountBean::class.java
        )
    }
}
