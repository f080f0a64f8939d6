/*
 * Builds the requests for code activation, system messages, read marks, activation records and
 * random tests. It uses two styles. Callback-style methods pass a caller tag, an HttpUtil request
 * and a response class to the inherited post or postList, and return nothing. The last two methods
 * instead return DFServiceApi Observables built from a form body. Callers of the first group must
 * match results by the tag they supplied.
 */
package com.example.pklibrary.model

import com.alibaba.fastjson.JSON
import com.example.pklibrary.base.BaseModel
import com.example.pklibrary.base.DFServiceApi
import com.example.pklibrary.bean.AiAnswerDetailsBean
import com.example.pklibrary.bean.BaseResultEntity
import com.example.pklibrary.bean.JhjlBean
import com.example.pklibrary.bean.SystemDetailsBean
import com.example.pklibrary.bean.SystemMessageBean
import com.example.pklibrary.fkBase.http.HttpClient
import com.example.pklibrary.http.HttpUtil
import com.example.pklibrary.utils.ParamsUtils

import io.reactivex.Observable

class ActivityJhModel : BaseModel() {

    /**
     * 激活码
     */
    fun  activation(tag:String,cpjhm:String) {
        // The activation response is parsed as AiAnswerDetailsBean.
        post(
            tag,
            HttpUtil.Builder()
                .url("api/doufa/jhm/jhmLog/jh")
                .params("cpjhm" ,cpjhm)
                .build(),
            AiAnswerDetailsBean::class.java
        )

    }

    /**
     * 系统消息/通知
     */
    fun getSystemMessage(tag: String, pageNum: Int, pageSize: Int) {
        // The whole map is serialized by fastjson into one JSON string sent as the single "data"
        // param. For example, pageNum 2 and pageSize 20 give a JSON object with type "1", pageNum
        // 2 and pageSize 20.
        val map: MutableMap<String, Any> = HashMap()
        // 1 标识系统消息，2 标识系统通知
        map["type"] = "1"
        map["pageNum"] = pageNum
        map["pageSize"] = pageSize
        postList(
            tag,
            HttpUtil.Builder()
                .url("api/sys/systemmessage/anon/list")
                .params("data",JSON.toJSONString(map))
                .build(),
            SystemMessageBean::class.java
        )
    }

    /**
     * 系统消息/通知详情
     */
    fun getSystemDetails(tag: String, messageId: String) {
        // messageId is concatenated into a hand-built JSON string of the form
        // {"messageId":"<id>"}.
        post(
            tag,
            HttpUtil.Builder()
                .url("api/sys/systemmessage/anon/get")
                .params( "data","{\"messageId\":\"" + messageId + "\"}")
                .build(),
            SystemDetailsBean::class.java
        )
    }

    /**
     * 标记为已读
     */
    fun userReadMsg(tag: String, messageId: String) {
        // The id is sent twice: inside the "data" JSON string and as its own "messageId" param.
        post(
            tag,
            HttpUtil.Builder()
                .url("api/sys/systemmessage/read")
                .params("data" ,"{\"messageId\":\"" + messageId + "\"}")
                .params("messageId",messageId)
                .build(),
            String::class.java
        )
    }

    /**
     * 一键已读
     */
    fun userReadAllMsg(tag: String) {
        // Sends no params at all; the read-all request carries only the caller's tag.
        post(
            tag,
            HttpUtil.Builder()
                .url("api/sys/systemmessage/anon/readAll")
                .build(),
            String::class.java
        )
    }

    /**
     * 激活记录
     */
    fun getJhjlData(tag: String) {
        // Uses postList with no params, so the response is handled as a list of JhjlBean.
        postList(
            tag,
            HttpUtil.Builder()
                .url("api/doufa/jhm/jhmLog/getJhList")
                .build(),
            JhjlBean::class.java
        )
    }


    /**
     * 随机一测列表
     */
    fun getRandomTestList(
        type: String,
        pageNum: Int,
        pageSize: Int
    ): Observable<BaseResultEntity<List<SystemMessageBean>>> {
        // Unlike getSystemMessage, the type comes from the caller. The map is sent as a form body
        // rather than as a JSON "data" string.
        val map: MutableMap<String, Any> = HashMap()
        map["type"] = type
        map["pageNum"] = pageNum
        map["pageSize"] = pageSize
        return HttpClient.getIns().create(DFServiceApi::class.java)
            .getRandomTestList(ParamsUtils.getFormBodyParam(map))
    }

    /**
     * 是否显示模拟测试
     */
    fun isRandomTestEnable(): Observable<BaseResultEntity<Map<String, String>>> {
        return HttpClient.getIns().create(DFServiceApi::class.java).isRandomTestEnable()
    }
}
