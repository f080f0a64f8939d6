/*
 * Backs the subjective-question home screen with the same HomeFragmentModel as
 * HomeFragmentViewModel. It requests home data with "1" and news, and success posts both by tag.
 * checkSubjectivePermission works differently: it subscribes to the model's Observable itself,
 * passes it through RxUtils transformers, and writes the resulting string to shared preferences
 * instead of to any LiveData.
 */
package com.example.pklibrary.viewmodel

import android.annotation.SuppressLint
import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.example.pklibrary.PkApplication
import com.example.pklibrary.base.BaseViewModel
import com.example.pklibrary.bean.BaseRes
import com.example.pklibrary.bean.HomeBean
import com.example.pklibrary.model.HomeFragmentModel
import com.example.pklibrary.utils.RxUtils
import com.example.pklibrary.utils.SharePreferencesUtil

import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.functions.Consumer

class HomeSubjectiveViewModel(application: Application) : BaseViewModel<HomeFragmentModel>(application) {

    private val _homeData = MutableLiveData<HomeBean>()
    val homeData: LiveData<HomeBean> = _homeData

    private val _news = MutableLiveData<List<HomeBean.Carousel>>()
    val news: LiveData<List<HomeBean.Carousel>> = _news

    override fun getDataModel(): HomeFragmentModel {
        return HomeFragmentModel()
    }


    override fun success(tag: String?, data: Any?) {
        when (tag) {
            // A null home result goes to failed, which is empty, so homeData keeps its last value.
            HOME_DATA -> data?.apply { _homeData.postValue(this as HomeBean) } ?: failed(tag, null, null)
            GET_NEWS -> _news.postValue(data as List<HomeBean.Carousel>?)
        }
    }

    override fun failed(tag: String?, code: String?, msg: String?) {
    }

    /**
     * 主观题数据
     */
    fun loadHomeData() {
        getModel().getHomeData(HOME_DATA, SharePreferencesUtil.getQuestionMode(getApplication()), "1")
    }

    /**
     * 获取用户的主观题的权限
     */
    @SuppressLint("CheckResult")
    fun checkSubjectivePermission() {
        // The model result is cast to Observable<BaseRes<String>> and composed in order: the
        // schedulers transformer, then lifecycle binding, then baseRes2ObjTransformer, whose type
        // turns the stream into plain Strings.
        val cover: Observable<String> = ((getModel().checkSubjectivePermission() as Observable<BaseRes<String>>)
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.bindToLifecycle<BaseRes<String>>(lifecycleProvider))
            .compose(RxUtils.baseRes2ObjTransformer<String>()))
        // The Disposable is not kept, which the CheckResult suppression allows. Errors only print
        // their message and leave the stored permission unchanged.
        cover.subscribe(
            Consumer {
                // Uses PkApplication.instance rather than getApplication(), and the !! throws if
                // that instance is null.
                SharePreferencesUtil.setUserSubjectivePermissions(PkApplication.instance!!, it)
            },
            Consumer { err -> println(err.message) }
        )
    }

    fun loadNews() {
        getModel().getNews(GET_NEWS)
    }

    fun expireClick() {
        getModel().expireClick("")
    }


    companion object{

        const val HOME_DATA = "getHomeData"
        const val GET_NEWS = "getNews"
    }


}
