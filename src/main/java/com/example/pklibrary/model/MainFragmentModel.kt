/*
 * Supplies network calls that each create the DFServiceApi service from HttpClient.ins and return
 * the resulting Observable for the caller to subscribe to. Most results stay wrapped in
 * BaseResultEntity. getUserIp yields a raw String, and getLicense is converted to a plain Map by
 * RxUtils.baseRes2ObjTransformer. Methods with arguments pass them as a form body built from a
 * HashMap by ParamsUtils.getFormBodyParam.
 */
package com.example.pklibrary.model

import com.example.pklibrary.base.BaseModel
import com.example.pklibrary.base.DFServiceApi
import com.example.pklibrary.bean.AvatarStatusBean
import com.example.pklibrary.bean.BaseResultEntity
import com.example.pklibrary.bean.HomeCommonInfo
import com.example.pklibrary.fkBase.http.HttpClient
import com.example.pklibrary.utils.ParamsUtils
import com.example.pklibrary.utils.RxUtils

import io.reactivex.Observable

class MainFragmentModel : BaseModel() {
    fun getFKToken(): Observable<BaseResultEntity<String>> {
        return HttpClient.ins.create(DFServiceApi::class.java).getFKToken()
    }

    fun isAIAskEnable(): Observable<BaseResultEntity<Map<String, String>>> {
        return HttpClient.ins.create(DFServiceApi::class.java).isAIAskEnable()
    }

    fun getCommonInfo(): Observable<BaseResultEntity<HomeCommonInfo>> {
        // The study-info request takes the shared app-type parameters from ParamsUtils rather than
        // building its own map.
        return HttpClient.ins.create(DFServiceApi::class.java).getStudyInfo(ParamsUtils.getAppTypeParam())
    }

    fun isSNREnable(): Observable<BaseResultEntity<AvatarStatusBean>> {
        return HttpClient.ins.create(DFServiceApi::class.java).isSNREnable()
    }

    fun getProgressTips(): Observable<BaseResultEntity<String>> {
        return HttpClient.ins.create(DFServiceApi::class.java).getProgressTips()
    }

    //发送用户的AI提问结果
    fun postAIQuestionResult(contentId: String?, answer: String?, userAnswer: String?): Observable<BaseResultEntity<String>> {
        // Null values are allowed in the map, and userAnswer goes out under the key "userAns".
        val map = HashMap<String, Any?>()
        map["contentId"] = contentId
        map["answer"] = answer
        map["userAns"] = userAnswer
        return HttpClient.ins.create(DFServiceApi::class.java).postAIQuestionResult(ParamsUtils.getFormBodyParam(map))
    }

    //获取用户IP
    fun getUserIp(): Observable<String> {
        return HttpClient.ins.create(DFServiceApi::class.java).getUserIp()
    }

    //判断是否可以下载PDF
    fun getUserPDFPermission(): Observable<BaseResultEntity<String>> {
        return HttpClient.ins.create(DFServiceApi::class.java).getUserPDFPermission()
    }

    fun getLicense(): Observable<Map<String, String>> {
        // The transformer turns the service's result into Observable<Map<String, String>>, the
        // type this method returns.
        return HttpClient.ins.create(DFServiceApi::class.java).getLicense().compose(RxUtils.baseRes2ObjTransformer())
    }

    //获取消息中心内容
    fun getMessageDetail(msgId: String): Observable<BaseResultEntity<HashMap<String, String>>> {
        val map = HashMap<String, Any?>()
        map["messageId"] = msgId
        return HttpClient.ins.create(DFServiceApi::class.java).getMessageDetail(ParamsUtils.getFormBodyParam(map))
    }

    /**
     * Sends the same messageId form body as getMessageDetail but expects only a String result.
     */
    fun readMessage(messageId: String): Observable<BaseResultEntity<String>> {
        val map = HashMap<String, Any?>()
        map["messageId"] = messageId
        return HttpClient.ins.create(DFServiceApi::class.java).readMessage(ParamsUtils.getFormBodyParam(map))
    }
}
