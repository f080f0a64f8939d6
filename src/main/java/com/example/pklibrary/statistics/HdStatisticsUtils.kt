/*
 * Reports statistics events only when their code is on an allowed list: init builds the model,
 * registers the callback and requests the list under one tag, the callback's success fills
 * codeSet, and upDataStatistics sends only events whose code is in that set. init must run before
 * any upload, because model is lateinit.
 */
package com.example.pklibrary.statistics

import com.example.pklibrary.bean.HdStatisticsRequestBean
import com.example.pklibrary.interfac.CallBack
import com.example.pklibrary.model.HdStatisticsModel

/**
 * @Description 数据统计工具
 */
object HdStatisticsUtils {
    lateinit var model: HdStatisticsModel

    const val GET_STATISTICS_CODE_LIST = "getStatisticsCodeList"
    private var codeSet: HashSet<String>? = null
    private val callBack = object : CallBack {

        override fun success_(tag: String?, data: Any?) {
            if (GET_STATISTICS_CODE_LIST == tag && data != null) {
                // A new set replaces the old one on each successful response, so codes missing
                // from the latest list stop being sent.
                codeSet = HashSet()
                data.let {
                    (it as List<String>).forEach {
                        codeSet!!.add(it)
                    }
                }
            }
        }

        override fun failed_(tag: String?, code: String?, msg: String?) {
        }
    }

    fun init() {
        model = HdStatisticsModel()
        model.setCallBackListener(callBack)
        model.getCodeList(GET_STATISTICS_CODE_LIST)
    }

    @Synchronized fun  upDataStatistics(eventCode:String, eventId:String)=upDataStatistics(eventCode, eventId, null)

    @Synchronized fun  upDataStatistics(eventCode:String, eventId:String, paramsId:String?){
        // Until the list has arrived, the event is dropped and the list is requested again.
        if(codeSet==null){
            model.getCodeList(GET_STATISTICS_CODE_LIST)
            return
        }
        if(codeSet!!.contains(eventCode)){
            // The timestamp is in whole seconds. A paramsId of 42 gives {"id":"42"}, and a null or
            // empty one gives an empty string.
            val tiem=System.currentTimeMillis()/1000
            val param=if (paramsId.isNullOrEmpty()) "" else "{\"id\":\"$paramsId\"}"
            val bean= HdStatisticsRequestBean(eventCode, eventId, tiem,param)
            model.upDataStatistics("",bean)
        }
    }
}
