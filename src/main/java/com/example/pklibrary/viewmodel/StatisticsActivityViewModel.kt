/*
 * Serves a statistics screen with four independent requests. Each is sent to
 * StatisticsActivityModel under its own tag, and success posts its result to the matching
 * LiveData. The statistics request takes its mode from shared preferences and the radar chart
 * request takes it from PkApplication.
 */
package com.example.pklibrary.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.example.pklibrary.PkApplication
import com.example.pklibrary.base.BaseViewModel
import com.example.pklibrary.bean.AiAnswerDetailsBean
import com.example.pklibrary.bean.RadarChartDataBean
import com.example.pklibrary.bean.StatisticsBean
import com.example.pklibrary.bean.ZsdPeopleCountBean
import com.example.pklibrary.model.StatisticsActivityModel
import com.example.pklibrary.utils.SharePreferencesUtil

class StatisticsActivityViewModel(application: Application) : BaseViewModel<StatisticsActivityModel>(application) {

    override fun getDataModel(): StatisticsActivityModel {
        return StatisticsActivityModel()
    }

    private val statisticsData_ = MutableLiveData<StatisticsBean>()
    val statisticsData: LiveData<StatisticsBean> = statisticsData_

    private val backData_ = MutableLiveData<AiAnswerDetailsBean>()
    val backData: LiveData<AiAnswerDetailsBean> = backData_

    private val radarChartData_ = MutableLiveData<RadarChartDataBean>()
    val radarChartData: LiveData<RadarChartDataBean> = radarChartData_

    private val zsdPeopleCountBean_ = MutableLiveData<ZsdPeopleCountBean>()
    val zsdPeopleCountBean: LiveData<ZsdPeopleCountBean> = zsdPeopleCountBean_


    /**
     * For radar chart and AI data, a null result goes to failed_ with code "0" instead of being
     * posted. Statistics and people count results are cast directly, with no null check.
     */
    override fun success(tag: String?, data: Any?) {
        when(tag){
            GET_RADAR_CHART_DATA-> if (data == null)  failed_(tag, "0", null) else radarChartData_.postValue(data as RadarChartDataBean)
            GET_AI_DATA-> if (data == null)  failed_(tag, "0", null) else backData_.postValue(data as AiAnswerDetailsBean)
            GET_STATISTICS_DATA-> statisticsData_.postValue(data as StatisticsBean)
            GET_ZSD_PEOPLE_COUNT_DATA-> zsdPeopleCountBean_.postValue(data as ZsdPeopleCountBean)
        }
    }

    /**
     * Nothing happens here, so at this level a failed request leaves all four LiveData unchanged.
     */
    override fun failed(tag: String?, code: String?, msg: String?) {
    }

    fun loadStatisticsData() {
        val questionMode = SharePreferencesUtil.getQuestionMode(getApplication())
        getModel().getStatisticsData(GET_STATISTICS_DATA, questionMode)
    }

    /**
     * Requests the AI answer details for answerId; the result arrives through success and is
     * posted as backData.
     */
    fun getData(answerId: String) {
        getModel().getData(GET_AI_DATA, answerId)
    }

    /**
     * Derives the mode from PkApplication: "2" in free mode, "1" otherwise. loadStatisticsData
     * reads it from shared preferences instead.
     */
    fun loadRadarChartData() {
        val mode = if (PkApplication.isFreeMode()) "2" else "1"
        getModel().getRadarChartData(GET_RADAR_CHART_DATA, mode)
    }

    /**
     * Takes no argument; the people count result is posted to zsdPeopleCountBean through success.
     */
    fun getZsdPcData(){
        getModel().getZsdPcData(GET_ZSD_PEOPLE_COUNT_DATA)
    }

    /**
     * success matches these tags as plain strings, so each one must stay distinct.
     */
    companion object {
        const val GET_STATISTICS_DATA = "getStatisticsData"
        const val GET_AI_DATA = "get_ai_data"
        const val GET_RADAR_CHART_DATA = "get_radar_chart_data"
        const val GET_ZSD_PEOPLE_COUNT_DATA = "getZsdPcData"
    }
}
