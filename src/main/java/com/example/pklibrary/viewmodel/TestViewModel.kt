/*
 * Loads a law's chapter list and the test years available for it from the DFServiceApi service,
 * and publishes both through LiveData. Each request puts its arguments in a map and turns it into
 * a form body. It creates the service call, applies the scheduler, lifecycle and response
 * transformers from RxUtils, and then subscribes. Results go to chapterList or filterInfo, and
 * errors go to the inherited errorMsg_ as a BaseErrorBean. The base success and failed callbacks
 * are left empty here, so observers get results only through these fields.
 */
package com.example.pklibrary.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.example.pklibrary.base.BaseViewModel
import com.example.pklibrary.base.DFServiceApi
import com.example.pklibrary.base.SimpleBaseModel
import com.example.pklibrary.bean.BaseErrorBean
import com.example.pklibrary.bean.ChapterBean
import com.example.pklibrary.bean.StudyFilterInfoBean.YearListDTO
import com.example.pklibrary.fkBase.http.HttpClient
import com.example.pklibrary.utils.ParamsUtils
import com.example.pklibrary.utils.RxUtils

class TestViewModel(application: Application) : BaseViewModel<SimpleBaseModel>(application) {

    /**
     * Holds YearListDTO objects built here from the plain year values the service returns, one
     * object per returned year.
     */
    val filterInfo: MutableLiveData<List<YearListDTO>> = MutableLiveData()
    val chapterList: MutableLiveData<List<ChapterBean>> = MutableLiveData()

    fun getLawChapterList(lawId: String, years: String) {
        val map = HashMap<String, Any>()
        map["lawId"] = lawId
        map["years"] = years
        val observable = HttpClient.getIns().create(DFServiceApi::class.java).getLawChapterList(
            ParamsUtils.getFormBodyParam(
                map
            )
        ).compose(RxUtils.schedulersTransformer()).compose(
            RxUtils.bindToLifecycle(
                lifecycleProvider
            )
        ).compose(RxUtils.baseRes2ObjTransformer())
        observable.subscribe({
            chapterList.postValue(it)
        }) {
            errorMsg_.postValue(BaseErrorBean(msg = it.message))
        }
    }

    fun getYearInfo(lawId: String) {
        val map = HashMap<String, Any>()
        map["lawId"] = lawId
        val observable =
            HttpClient.getIns().create(DFServiceApi::class.java).getTestYearList(ParamsUtils
                .getFormBodyParam(map)).compose(RxUtils.schedulersTransformer()).compose(
                RxUtils.bindToLifecycle(lifecycleProvider)
            ).compose(RxUtils.baseRes2ObjTransformer())
        observable.subscribe({
            // A null result posts nothing, so observers keep their previous value, while an empty
            // result posts an empty list.
            it?.let { years ->
                val infoList = mutableListOf<YearListDTO>()
                years.forEach { year ->
                    infoList.add(YearListDTO().apply {
                        this.year = year
                    })
                }
                filterInfo.postValue(infoList)
            }
        }) {
            // The first argument "filter_info" lets an observer of errorMsg_ tell a year-list
            // failure from a chapter-list failure, which is posted without it.
            errorMsg_.postValue(BaseErrorBean("filter_info", msg = it.message))
        }
    }

    override fun getDataModel(): SimpleBaseModel {
        return SimpleBaseModel()
    }

    override fun success(tag: String?, data: Any?) {

    }

    override fun failed(tag: String?, code: String?, msg: String?) {
    }
}
