/*
 * Builds one request per method and passes it with the caller's tag to the inherited post or
 * postList. Data goes under the data key, either as a hand-built JSON string or as a serialized
 * LoginJustentity. Three calls send no parameters.
 */
package com.example.pklibrary.model

import com.example.pklibrary.base.BaseModel
import com.example.pklibrary.bean.GuideBean
import com.example.pklibrary.bean.LoginJustentity
import com.example.pklibrary.bean.SentenceBean
import com.example.pklibrary.bean.WtfkBean
import com.example.pklibrary.http.HttpUtil
import com.example.pklibrary.utils.JsonUtil

class MineFragmentModel : BaseModel() {
    /**
     * The tag may be null here.
     */
    fun logout(tag: String?) {
        val request = HttpUtil.Builder()
            .url("api/sys/pk/anon/logout")
            .build()
        post(tag, request, String::class.java)
    }

    /**
     * Like logout, this takes a nullable tag and sends no parameters.
     */
    fun cancel(tag: String?) {
        val request = HttpUtil.Builder()
            .url("api/sys/pk/logoff")
            .build()
        post(tag, request, String::class.java)
    }

    fun getSentence(tag: String) {
        val request = HttpUtil.Builder()
            .url("api/sys/pk/pkUser/anon/get/sentence")
            .build()
        postList(tag, request, SentenceBean::class.java)
    }

    /**
     * Only deviceId is set on the new LoginJustentity. It is then serialized through an adapter
     * obtained for Any, and the resulting text is sent as data.
     */
    fun upDataDevicedId(tag: String, deviceId: String) {
        val entity = LoginJustentity()
        entity.deviceId = deviceId
        val json = JsonUtil.toJson<Any>(JsonUtil.moshi.adapter(Any::class.java), entity, "")
        val request = HttpUtil.Builder()
            .url("api/sys/pk/login/sendDownlineMessage")
            .params("data", json)
            .build()
        post(tag, request, String::class.java)
    }

    /**
     * ztms is quoted but tgZql is written as a bare number: ztms "1" with tgZql 80 gives
     * {"ztms":"1","tgZql":80}.
     */
    fun changeMode(tag: String, ztms: String, tgZql: Int) {
        val request = HttpUtil.Builder()
            .url("api/sys/pk/user/update/ztms")
            .params("data", "{\"ztms\":\"" + ztms + "\",\"tgZql\":" + tgZql + "}")
            .build()
        post(tag, request, String::class.java)
    }

    fun getGuideData(tag: String) {
        val request = HttpUtil.Builder()
            .url("api/doufa/aiclass/homepage/anon/my/guide")
            .build()
        post(tag, request, GuideBean::class.java)
    }

    /**
     * A null state is concatenated as the text null, so the JSON reads "state":"null" instead of
     * holding a JSON null. pageNum and pageSize stay unquoted numbers.
     */
    fun getWtfkDataList(tag: String, pageNum: Int, pageSize: Int, state: String?) {
        val request = HttpUtil.Builder()
            .url("api/sys/feedback/anon/list")
            .params("data", "{\"pageNum\":" + pageNum + ",\"pageSize\":" + pageSize + ",\"state\":\"" + state + "\"}")
            .build()
        postList(tag, request, WtfkBean::class.java)
    }
}
