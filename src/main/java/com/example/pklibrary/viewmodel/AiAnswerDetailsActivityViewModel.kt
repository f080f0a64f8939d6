/*
 * Loads AI answer details, radar chart data and a zsd people count through
 * AiAnswerDetailsActivityModel as tagged requests, and success routes each payload to its LiveData
 * by tag. For the first two, a null payload goes to failed_ with code "0" and a null message, so
 * observers see an error rather than a null value. The people count posts null unchanged, and
 * failed itself is empty.
 */
package com.example.pklibrary.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.example.pklibrary.PkApplication
import com.example.pklibrary.base.BaseViewModel
import com.example.pklibrary.bean.AiAnswerDetailsBean
import com.example.pklibrary.bean.RadarChartDataBean
import com.example.pklibrary.bean.ZsdPeopleCountBean
import com.example.pklibrary.model.AiAnswerDetailsActivityModel

class AiAnswerDetailsActivityViewModel(application: Application) :
    BaseViewModel<AiAnswerDetailsActivityModel>(application) {

    companion object {
        const val GET_AI_DATA = "get_ai_data"
        const val GET_RADAR_CHART_DATA = "get_radar_chart_data"
        const val GET_ZSD_PEOPLE_COUNT_DATA = "getZsdPcData"
    }

    override fun getDataModel() = AiAnswerDetailsActivityModel()

    private val _backData = MutableLiveData<AiAnswerDetailsBean>()
    val backData: LiveData<AiAnswerDetailsBean> = _backData

    private val _radarChartData = MutableLiveData<RadarChartDataBean>()
    val radarChartData: LiveData<RadarChartDataBean> = _radarChartData

    private val _zsdPeopleCountBean = MutableLiveData<ZsdPeopleCountBean>()
    val zsdPeopleCountBean: LiveData<ZsdPeopleCountBean> = _zsdPeopleCountBean

    /**
     * Tags not listed here are ignored.
     */
    override fun success(tag: String?, data: Any?) {
        when (tag) {
            GET_AI_DATA -> {
                if (data == null) {
                    failed_(tag, "0", null)
                } else {
                    _backData.postValue(data as AiAnswerDetailsBean)
                }
            }
            GET_RADAR_CHART_DATA -> {
                if (data == null) {
                    failed_(tag, "0", null)
                } else {
                    _radarChartData.postValue(data as RadarChartDataBean)
                }
            }
            GET_ZSD_PEOPLE_COUNT_DATA -> {
                _zsdPeopleCountBean.postValue(data as ZsdPeopleCountBean?)
            }

        }
    }

    override fun failed(tag: String?, code: String?, msg: String?) {
    }

    fun getData(answerId: String) {
        getModel().getData(GET_AI_DATA, answerId)
    }

    /**
     * Mode is "2" when PkApplication reports free mode and "1" otherwise; it is sent with the
     * radar chart tag.
     */
    fun loadRadarChartData() {
        val mode = if (PkApplication.isFreeMode()) {
            "2"
        } else {
            "1"
        }
        getModel().getRadarChartData(GET_RADAR_CHART_DATA, mode)
    }

    fun getZsdPcData() {
        getModel().getZsdPcData(GET_ZSD_PEOPLE_COUNT_DATA)
    }
}
