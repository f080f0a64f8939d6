/*
 * Builds and sends two requests for resetting a password: the reset itself and a reset SMS code.
 * Each built request goes to the inherited post with the caller's tag and a String result type.
 * Only the code request is signed.
 */
package com.example.pklibrary.model

import com.example.pklibrary.base.BaseModel
import com.example.pklibrary.bean.RequestCodeBean
import com.example.pklibrary.http.HttpUtil
import com.example.pklibrary.utils.AppSignUtil
import com.example.pklibrary.utils.JsonUtil
import org.json.JSONObject

class ResetPasswordModel: BaseModel() {



    //修改密码
    fun resetPassword(tag:String?,tel: String, password: String, smsCode: String){
        // Mobile, password and code travel together as one JSON string in the data parameter.
        val param=JSONObject().put("mobile", tel).put("password", password).put("code", smsCode).toString()
        val httpUtil = HttpUtil.Builder().url("api/sys/pk/anon/user/reset/pwd").params("data",param).build()
        post(tag,httpUtil,String::class.java)
    }


    //获取验证码
    fun getSmsCode(tag: String?, tel: String) {
        // An empty number returns before any request is built.
        if(tel.isEmpty()){
            return
        }
        val postBean = RequestCodeBean()
        postBean.mobile=tel
        postBean.type="RESET"
        val param = JsonUtil.toJson(postBean)
        val map = HashMap<String, Any?>()
        map["data"] = param
        // The sign covers the data string and this slash-prefixed path, with the same time that is
        // then sent as T.
        map["URL"] = "/api/sys/pk/anon/v2/phone/code"
        val time = System.currentTimeMillis()
        val s = AppSignUtil.createSign(map, time)
        val httpUtil = HttpUtil.Builder().url("api/sys/pk/anon/v2/phone/code")
            .params("data",param)
            .params("S", s.orEmpty())
            .params("T",time.toString()).build()
        post(tag,httpUtil,String::class.java)
    }


}
