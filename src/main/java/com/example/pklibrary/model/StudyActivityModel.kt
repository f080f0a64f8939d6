/*
 * Extends StudyCommonModel with three fetches for the study page. getData picks a subject-list
 * endpoint from the level id, free mode and StudyActivity.listType, then uses the inherited post.
 * getKnowYear enqueues its own call, parses the reply with Moshi and reports through callBack.
 * Every response path also reports a showTipBtn boolean alongside the tag's result. getFilterInfo
 * only builds and returns an Observable.
 */
package com.example.pklibrary.model

import android.text.TextUtils
import com.example.pklibrary.PkApplication
import com.example.pklibrary.activity.StudyActivity
import com.example.pklibrary.base.BaseModel
import com.example.pklibrary.base.DFServiceApi
import com.example.pklibrary.bean.BaseResultBean
import com.example.pklibrary.bean.BaseResultEntity
import com.example.pklibrary.bean.PointYearsBean
import com.example.pklibrary.bean.StudyBean
import com.example.pklibrary.bean.StudyFilterInfoBean
import com.example.pklibrary.fkBase.http.HttpClient
import com.example.pklibrary.http.HttpUtil
import com.example.pklibrary.utils.JsonUtil
import com.squareup.moshi.Types
import io.reactivex.Observable
import java.io.IOException
import java.lang.reflect.Type
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.Response

class StudyActivityModel : StudyCommonModel() {

    //获取 科目 列表
    fun getData(tag:String, levelId: String?, id: String){
        val url: String
        // Only a levelId of exactly "10" takes the first branch; a null levelId takes the second.
        val isYMSJ=levelId=="10"
        url = if (isYMSJ) {
            if (PkApplication.isFreeMode()) {
                // With listType 2, free mode gives zj/zyms/v2 for either level. So levelId matters
                // only for other list types or outside free mode. For example, levelId "10" with
                // listType 1 gives zyms/new, while "5" gives zyms/v2.
                if (StudyActivity.listType == 2) {
                    "api/doufa/unlock/type/list/zj/zyms/v2"
                }else{
                    "api/doufa/unlock/type/list/zyms/new"
                }
            }
            else{
                "api/doufa/unlock/type/list/new"
            }
        }
        else{
            if (PkApplication.isFreeMode()) {
                if (StudyActivity.listType == 2) {
                    "api/doufa/unlock/type/list/zj/zyms/v2"
                } else {
                    "api/doufa/unlock/type/list/zyms/v2"
                }
            } else {
                "api/doufa/unlock/type/list/v2"
            }
        }

        // The id goes in the data JSON as zhshiId, unlike the zhishiId key used by the other two
        // methods.
        val param = "{\"zhshiId\":\"$id\"}"
        val httpUtil = HttpUtil.Builder().url(url).params("data", param).build()
        post(tag, httpUtil, StudyBean::class.java)
    }

    //获取第1次进入考了哪些年的历年真题
    fun getKnowYear(tag: String?, zhishiId: String) {
        // Sends zhishiId as a plain parameter and handles the reply itself instead of going
        // through post.
        val httpUtil = HttpUtil.Builder().url("api/doufa/userTemplate/knowYear")
            .params("zhishiId", zhishiId)
            .build()
        // callBack is read with ?. throughout, so when it is unset every result is silently
        // dropped.
        httpUtil.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                val url = call.request().url().toString()
                val s="\nurl:$url \n e:${e.message}"
                println(s)
                try {
                    // Failure reports only the tag, with no showTipBtn value, unlike the response
                    // paths.
                    callBack?.failed_(tag, null, "网络故障，请稍候再试")
                    println("################################################")
                    e.printStackTrace()
                    println("################################################")
                    call.cancel()
                } catch (e1: Exception) {
                    println("################################################")
                    e1.printStackTrace()
                    println("################################################")
                    // Runs when reporting or cancelling above throws, so failed_ is called again
                    // with the same message.
                    callBack?.failed_(tag, null, "网络故障，请稍候再试")
                }
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    // string() consumes the body, so it is read exactly once and reused for
                    // logging and parsing.
                    val json = response.body()?.string()
                    val s = "\nurl:${call.request().url()} \n json:$json"
                    println(s)
                    val model: BaseModel = this@StudyActivityModel
                    var model2: BaseResultBean<List<PointYearsBean>?>? = null
                    // A null or empty body stops here with a failure and showTipBtn false.
                    if(json.isNullOrEmpty()){
                        callBack?.failed_(tag, null, "服务器开小差啦，请稍候再试")
                        callBack?.success_("showTipBtn", false)
                        return
                    }
                    // Moshi needs the full parameterized type
                    // BaseResultBean<MutableList<PointYearsBean>> because generic arguments are
                    // erased at runtime.
                    val type = Types.newParameterizedType(
                        MutableList::class.java, PointYearsBean::class.java
                    )
                    val type1: Type = Types.newParameterizedType(BaseResultBean::class.java, type)
                    val adapter = JsonUtil.moshi.adapter<BaseResultBean<List<PointYearsBean>?>>(type1)
                    // A parse error is only printed; model2 stays null and is treated as bad data
                    // below.
                    try {
                        model2 = adapter.fromJson(json)
                    } catch (e: Exception) {
                        println("################################################")
                        e.printStackTrace()
                        println("################################################")
                    }
                    if (model2==null) {
                        callBack?.failed_(tag, null, "数据错误，请重试")
                        callBack?.success_("showTipBtn", false)
                    } else if (TextUtils.equals(model2.code, "1")) {
                        callBack?.success_(tag, model2.data)
                        if (TextUtils.equals(model2.message, "show")) {
                            callBack?.success_("showTipBtn", true)
                        } else {
                            callBack?.success_("showTipBtn", false)
                        }
                    } else {
                        callBack?.failed_(tag, model2.code, model2.message)
                        callBack?.success_("showTipBtn", false)
                    }
                } catch (e: Exception) {
                    println("################################################")
                    e.printStackTrace()
                    println("################################################")
                    callBack?.failed_(tag, null, "网络故障，请稍候再试")
                    callBack?.success_("showTipBtn", false)
                }
            }
        })
    }


   //获取主页筛选列表
   fun getFilterInfo(zhishiId: String):Observable<BaseResultEntity<StudyFilterInfoBean>>{
        // The form body carries only zhishiId, and the returned Observable is not subscribed here.
        val body= FormBody.Builder()
        body.add("zhishiId",zhishiId)
        val request=HttpClient.getIns().create(DFServiceApi::class.java).getFilterInfo(body.build())
        return request
    }



}
