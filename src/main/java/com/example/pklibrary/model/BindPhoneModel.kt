/*
 * Requests SMS verification codes and binds or changes the user's phone number. The code requests
 * are signed. The JSON body and the endpoint path, with a leading slash added, go into a map.
 * AppSignUtil.createSign combines that map with the current time, and the request sends the
 * signature as S and the same time as T. The two bind calls send only the JSON body, with no
 * signature.
 */
package com.example.pklibrary.model

import com.example.pklibrary.base.BaseModel
import com.example.pklibrary.bean.RequestCodeBean
import com.example.pklibrary.bean.UserInfoBean
import com.example.pklibrary.http.HttpUtil
import com.example.pklibrary.utils.AppSignUtil

class BindPhoneModel : BaseModel() {

    fun getSmsCode(tag: String?, type: String, tel: String) {
        // BIND and any unknown type both use the anon endpoint. Only NEWBIND switches to the get
        // endpoint.
        val url = if (type == "BIND") {
            "api/sys/pk/anon/v2/phone/code"
        } else if (type == "NEWBIND") {
            "api/sys/pk/get/v2/phone/code"
        } else "api/sys/pk/anon/v2/phone/code"
        val raCodeBean = RequestCodeBean()
        raCodeBean.mobile = tel
        raCodeBean.type = type
        val json = "{\"mobile\":\"$tel\",\"type\":\"$type\"}"
        val map = HashMap<String, Any>()
        map["data"] = json
        map["URL"] = "/" + url
        // The time is read once because the signature and the T param must use the same value. If
        // they differed, the signature would not match the timestamp sent with it.
        val time = System.currentTimeMillis()
        val createSign = AppSignUtil.createSign(map, time)


        post(
            tag, HttpUtil.Builder()
                .url(url)
                .params("data", json)
                .params("S", createSign ?: "")
                .params("T", time.toString())
                .build(), String::class.java
        )
    }

    /**
     * Always signs and posts a NEWBIND payload to the get endpoint, whatever type is passed in.
     */
    fun getSmsCode2(tag: String?, type: String, tel: String) {
        val raCodeBean = RequestCodeBean()
        raCodeBean.mobile = tel
        raCodeBean.type = "LOGIN"
        val json = "{\"mobile\":\"$tel\",\"type\":\"NEWBIND\"}"
        val map = HashMap<String, Any>()
        map["data"] = json
        map["URL"] = "/api/sys/pk/get/v2/phone/code"
        val time = System.currentTimeMillis()
        val createSign = AppSignUtil.createSign(map, time)

        println("asda --> json = $json")

        post(
            tag, HttpUtil.Builder()
                .url("api/sys/pk/get/v2/phone/code")
                .params("data", json)
                .params("S", createSign ?: "")
                .params("T", time.toString())
                .build(), String::class.java
        )
    }

    /**
     * This call sends the number under the key mobile and parses the reply as UserInfoBean.
     */
    fun bindPhone(tag: String, tel: String, smsCode: String) {
        val json = "{\"mobile\": \"$tel\",\"code\": \"$smsCode\"}"
        post(
            tag, HttpUtil.Builder()
                .url("api/sys/pk/anon/user/bind/phone2")
                .params("data", json)
                .build(), UserInfoBean::class.java
        )
    }

    /**
     * 换绑手机号
     */
    fun bindNewPhone(tag: String, tel: String, smsCode: String) {
        // This endpoint takes the number under phone, whereas bindPhone sends it under mobile.
        val json = "{\"phone\": \"$tel\",\"code\": \"$smsCode\"}"
        post(
            tag, HttpUtil.Builder()
                .url("api/sys/pk/user/updatePhone")
                .params("data", json)
                .build(), String::class.java
        )
    }
}
