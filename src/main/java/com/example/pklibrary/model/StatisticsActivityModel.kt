/*
 * Issues four requests: learning statistics, an AI answer's details, radar chart data and
 * per-knowledge-point people counts. Each goes to the inherited post with the caller's tag and its
 * own result bean.
 */
package com.example.pklibrary.model

import com.example.pklibrary.base.BaseModel
import com.example.pklibrary.bean.AiAnswerDetailsBean
import com.example.pklibrary.bean.RadarChartDataBean
import com.example.pklibrary.bean.StatisticsBean
import com.example.pklibrary.bean.ZsdPeopleCountBean
import com.example.pklibrary.http.HttpUtil

class StatisticsActivityModel : BaseModel() {
    fun getStatisticsData(tag: String, learnType: String){
        val param = "{\"learnType\":\"$learnType\"}"
        val url = HttpUtil.Builder().url("api/doufa/aiclass/anon/learn/statistics").params("data", param).build()
        post(tag, url, StatisticsBean::class.java)
    }


    //获取AI问题详情
    fun getData(tag: String,id: String) {
        // Uses newUrl with a full address instead of a relative path, and carries the id in the
        // path rather than as a parameter.
        val url = HttpUtil.Builder().newUrl("http://repository.example/api/repository/v2/anon/doufa/get/$id").build()
       post(tag, url, AiAnswerDetailsBean::class.java)
    }

    //获取AI雷达数据
    fun getRadarChartData(tag: String,learnType: String){
        val param = "{\"learnType\":\"$learnType\"}"
        // learnType is sent twice: as its own parameter and inside the data JSON.
        val url = HttpUtil.Builder().url("api/doufa/aiclass/anon/learn/radar").params("learnType",learnType).params("data",param).build()
        post(tag, url, RadarChartDataBean::class.java)
    }


    //获取知识点人数
    fun getZsdPcData(tag: String){
        // No parameters are attached to this request.
        val url = HttpUtil.Builder().url("api/doufa/aiclass/anon/learn/learnStat").build()
        post(tag, url, ZsdPeopleCountBean::class.java)
    }

}
