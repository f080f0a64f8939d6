/*
 * MineModel sends the account screen's requests to the server: logout, account removal, profile
 * edits, year and mode settings, permission queries and hobby choice. Most methods build an
 * HttpUtil call and hand it to BaseModel's post or postList along with the result type. Avatar
 * upload is a chain: iconSubmit checks the cached upload token, getAliToken fetches a new one when
 * needed, uploadQi sends the file with the Qiniu SDK, and submitIcon saves the resulting URL to
 * the profile. Enqueued calls report to the inherited callBack, keyed by tag, while the hobby
 * methods return RxJava Observables for the caller to subscribe to.
 */
package com.example.pklibrary.model

import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.example.pklibrary.base.BaseModel
import com.example.pklibrary.base.DFServiceApi
import com.example.pklibrary.bean.BaseResultBean
import com.example.pklibrary.bean.BaseResultEntity
import com.example.pklibrary.bean.HobbyBean
import com.example.pklibrary.bean.ItemQxBean
import com.example.pklibrary.bean.MineQiBean
import com.example.pklibrary.bean.MineRequestInfoEntity
import com.example.pklibrary.bean.MineTokenBean
import com.example.pklibrary.bean.QxglCOEntity
import com.example.pklibrary.bean.QxlbEntity
import com.example.pklibrary.bean.UserVipHistoryBean
import com.example.pklibrary.fkBase.http.HttpClient
import com.example.pklibrary.http.HttpUtil
import com.example.pklibrary.utils.JsonUtil
import com.example.pklibrary.utils.MineSerializeUtils
import com.example.pklibrary.utils.ParamsUtils
import com.example.pklibrary.utils.RxUtils
import com.qiniu.android.common.AutoZone
import com.qiniu.android.storage.Configuration
import com.qiniu.android.storage.UploadManager
import com.squareup.moshi.Types
import io.reactivex.Observable
import java.io.File
import java.io.IOException
import java.util.UUID
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONObject

/**
 * Callbacks are made with callBack?., so a result is silently dropped when no callback is set;
 * results from enqueued calls arrive on OkHttp's callback thread, not the main thread.
 */
class MineModel : BaseModel() {

    /**
     * 登出
     */
    fun logout(tag: String?) {
        val call = HttpUtil.Builder().url("api/sys/pk/anon/logout").build()
        post(tag, call, String::class.java)
    }

    /**
     * 注销
     */
    fun cancel(tag: String?) {
        val call = HttpUtil.Builder().url("api/sys/pk/logoff").build()
        post(tag, call, String::class.java)
    }

    /**
     * 上传头像
     */
    fun iconSubmit(tag: String, context: Context, file: File) {
        val entity = MineSerializeUtils.getTokenEntity(context)
        // expiration is compared with currentTimeMillis, so it is in epoch milliseconds; a token
        // 30 s from expiry gives 30000 <= 60000 and is refetched, which keeps a token from running
        // out during the upload. A cached token whose ossType is neither "qiniu" nor "aliyun"
        // produces no callback.
        if (entity == null || entity.expiration - System.currentTimeMillis() <= 60 * 1000) {
            //获取token
            getAliToken(tag, context, file)
        } else {
            if (entity.ossType == "qiniu") {
                uploadQi(tag, entity, file)
            } else if (entity.ossType == "aliyun") {
                // No aliyun upload is built in, so the caller is told that nothing was uploaded.
                callBack?.failed_(tag, null, "数据错误，请重试")
            }
        }
    }

    //七牛上传
    private fun uploadQi(tag: String, entity: MineTokenBean, file: File) {
        // The object key is dir followed by the UUID with its dashes removed and ".png", e.g. dir
        // "avatar/" gives "avatar/" plus 32 hex characters plus ".png"; dir is joined as is, so it
        // must carry its own trailing separator.
        val dir = entity.dir
        val obj = UUID.randomUUID().toString()
        val obj2 = obj.replace("-".toRegex(), "")
        val obj3 = "$dir$obj2.png"
        // Files larger than 1 MiB are sent in 512 KiB pieces, e.g. a 3 MiB file goes as 6 pieces;
        // smaller files go in one request.
        val build = Configuration.Builder()
            .chunkSize(512 * 1024) // 分片上传时，每片的大小
            .putThreshhold(1024 * 1024) // 启用分片上传阀值
            .connectTimeout(10) // 链接超时
            .useHttps(true) // 是否使用https上传域名
            .responseTimeout(60) // 服务器响应超时
            .zone(AutoZone.autoZone) // 设置区域,指定不同区域的上传域名、备用域名、备用IP。
            .build()
        // A new UploadManager is built for each upload, so no upload state carries over between
        // calls.
        val uploadManager = UploadManager(build)
        // The handler submits only when info.isOK. A failed upload does not reach submitIcon and
        // is reported through callBack.failed_.
        uploadManager.put(file, obj3, entity.securityToken, { key, info, response ->
            if (info.isOK) {
                Log.i("qiniu", "$key,\r\n $info,\r\n $response")
                val adapter = JsonUtil.moshi.adapter(MineQiBean::class.java)
                try {
                    adapter.fromJson(response.toString())
                } catch (e: Exception) {
                    println("################################################")
                    e.printStackTrace()
                    println("################################################")
                }
                submitIcon(tag, "${entity.domain}/$obj3")
            } else {
                callBack?.failed_(tag, null, "网络故障，请稍候再试")
            }
        }, null)
    }

    /**
     * Sends a profile update with only loadImage set; on success the same path is passed to
     * success_ so the caller can show the new avatar without refetching.
     */
    fun submitIcon(tag: String?, path: String) {
        val entity = MineRequestInfoEntity()
        entity.loadImage = path

        val call = HttpUtil.Builder().url("api/sys/pk/user/update/userinfo")
            .params("data", JsonUtil.toJson(JsonUtil.moshi.adapter(MineRequestInfoEntity::class.java), entity, ""))
            .build()
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                println("\nurl:${call.request().url()} \n e:${e.message}")
                try {
                    callBack?.failed_(tag, null, "网络故障，请稍候再试")
                    println("################################################")
                    e.printStackTrace()
                    println("################################################")
                    call.cancel()
                } catch (e: Exception) {
                    println("################################################")
                    e.printStackTrace()
                    println("################################################")
                }
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    // The body can be read only once; a null body and an empty string are both
                    // reported as a server failure.
                    val json = response.body()?.string()
                    println("\nurl:${call.request().url()} \n json:${json}")
                    if (json.isNullOrEmpty()) {
                        callBack?.failed_(tag, null, "服务器开小差啦，请稍候再试")
                    } else {
                        // The parameterized type makes the JSON decoder read the envelope's data
                        // field as a String.
                        val type = Types.newParameterizedType(
                            BaseResultBean::class.java, String::class.java
                        )
                        val json2Bean = JsonUtil.fromJson<BaseResultBean<String>>(json, type)
                        if (json2Bean == null) {
                            callBack?.failed_(tag, null, "数据错误，请重试")
                        } else {
                            // Only code "1" counts as success; any other code is forwarded to the
                            // caller with the server's message.
                            if (TextUtils.equals(json2Bean.code,"1")){
                                callBack?.success_(tag,path)
                            }else{
                                callBack?.failed_(tag,json2Bean.code,json2Bean.message)
                            }
                        }
                    }
                } catch (e: Exception) {
                    println("################################################")
                    e.printStackTrace()
                    println("################################################")
                    // An exception thrown inside callBack.success_ is also caught here, so the
                    // caller can receive failed_ after success_.
                    callBack?.failed_(tag, null, "数据错误，请重试")
                }
            }
        })
    }

    /**
     * 获取阿里云token
     */
    private fun getAliToken(tag: String, context: Context, file: File) {
        // Fetches a new upload token, caches it, and then continues the same upload, so iconSubmit
        // needs no second call from the caller.
        val call = HttpUtil.Builder().url("api/sys/oss/getToken/i").build()
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                println("\nurl:${call.request().url()} \n e:${e.message}")
                try {
                    // Failures in this method report an empty tag rather than the caller's tag, so
                    // a caller that matches results by tag cannot match them to its request.
                    callBack?.failed_("", null, "网络故障，请稍候再试")
                    println("################################################")
                    e.printStackTrace()
                    println("################################################")
                    call.cancel()
                } catch (e: Exception) {
                    println("################################################")
                    e.printStackTrace()
                    println("################################################")
                }
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    val json = response.body()?.string()
                    println("\nurl:${call.request().url()}")
                    if (json.isNullOrEmpty()) {
                        callBack?.failed_("", null, "服务器开小差啦，请稍候再试")
                    } else {
                        val type = Types.newParameterizedType(
                            BaseResultBean::class.java, MineTokenBean::class.java
                        )
                        val json2Bean = JsonUtil.fromJson<BaseResultBean<MineTokenBean>>(json, type)
                        if (json2Bean == null) {
                            callBack?.failed_("", null, "数据错误，请重试")
                        } else {
                            if (TextUtils.equals(json2Bean.code, "1")) {
                                // A null data with code "1" throws here and is reported by the
                                // catch block as failed_ with empty code and message.
                                val tokenEntity = json2Bean.data!!
                                // The token is cached before its type is checked, so later
                                // iconSubmit calls reuse it until it is within one minute of
                                // expiry.
                                MineSerializeUtils.setTokenEntity(context, tokenEntity)
                                // The upload continues only when ossType is "qiniu"; for any
                                // other type the caller is told that nothing was uploaded.
                                if (tokenEntity.ossType == "qiniu") {
                                    uploadQi(tag, tokenEntity, file)
                                } else {
                                    callBack?.failed_("", null, "数据错误，请重试")
                                }
                            } else {
                                callBack?.failed_("", json2Bean.code, json2Bean.message)
                            }
                        }
                    }
                } catch (e: Exception) {
                    println("################################################")
                    e.printStackTrace()
                    println("################################################")
                    callBack?.failed_("", "", "")
                }
            }

        })
    }

    /**
     * Follows the same request and response handling as submitIcon, but sets only ncName and
     * passes the new name to success_.
     */
    fun ncNameSubmit(tag: String?, name: String) {
        val entity = MineRequestInfoEntity()
        entity.ncName = name
        val call = HttpUtil.Builder().url("api/sys/pk/user/update/userinfo")
            .params("data", JsonUtil.toJson(JsonUtil.moshi.adapter(MineRequestInfoEntity::class.java), entity, ""))
            .build()
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                println("\nurl:${call.request().url()} \n e:${e.message}")
                try {
                    callBack?.failed_(tag, null, "网络故障，请稍候再试")
                    println("################################################")
                    e.printStackTrace()
                    println("################################################")
                    call.cancel()
                } catch (e: Exception) {
                    println("################################################")
                    e.printStackTrace()
                    println("################################################")
                }
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    val json = response.body()?.string()
                    println("\nurl:${call.request().url()} \n json:${json}")
                    if (json.isNullOrEmpty()) {
                        callBack?.failed_(tag, null, "服务器开小差啦，请稍候再试")
                    } else {
                        val type = Types.newParameterizedType(
                            BaseResultBean::class.java, String::class.java
                        )
                        val json2Bean = JsonUtil.fromJson<BaseResultBean<String>>(json, type)
                        if (json2Bean == null) {
                            callBack?.failed_(tag, null, "数据错误，请重试")
                        } else {
                            if (TextUtils.equals(json2Bean.code,"1")){
                                callBack?.success_(tag,name)
                            }else{
                                callBack?.failed_(tag,json2Bean.code,json2Bean.message)
                            }
                        }
                    }
                } catch (e: Exception) {
                    println("################################################")
                    e.printStackTrace()
                    println("################################################")
                    callBack?.failed_(tag, null, "数据错误，请重试")
                }
            }
        })
    }

    /**
     * year is sent as its own form parameter, not wrapped in a "data" JSON string.
     */
    fun addYear(tag: String, year: String) {
        val call = HttpUtil.Builder()
            .params("year", year)
            .url("api/doufa/pkUserYear/addYear").build()
        post(tag, call, String::class.java)
    }

    fun getYear(tag: String) {
        val call = HttpUtil.Builder().url("api/doufa/pkUserYear/getYear").build()
        post(tag, call, String::class.java)
    }

    /**
     * data carries both fields as one JSON object, e.g. ztms "1" and tgZql 5 give
     * {"ztms":"1","tgZql":5}, with tgZql kept as a number.
     */
    fun changeMode(tag:String, ztms: String, tgZql: Int) {
        val call = HttpUtil.Builder().url("api/sys/pk/user/update/ztms")
            .params("data", JSONObject().put("ztms", ztms).put("tgZql", tgZql).toString())
            .build()
        post(tag,call, String::class.java)
    }

    fun getQxlb(tag: String) {
        val call = HttpUtil.Builder().url("api/sys/pk/pkUser/getPermissionFlag").build()
        post(tag, call, QxlbEntity::class.java)
    }

    fun closeOrOpenQx(tag: String, bean: QxglCOEntity) {
        val call = HttpUtil.Builder().url("api/sys/role/pkUserRole/savePermission")
            .params("data", JsonUtil.toJson(JsonUtil.moshi.adapter(QxglCOEntity::class.java), bean, ""))
            .build()
        post(tag, call, String::class.java)
    }

    fun queryPermissions(tag: String, phone: String?) {
        // A null or empty phone selects the endpoint that has no phone in its path; any other
        // value selects the endpoint that looks up by phone.
        val url = when (phone.isNullOrEmpty()) {
            true -> "api/sys/role/pkUserRole/getUserPermissionList"
            else -> "api/sys/role/pkUserRole/getUserPermissionListByPhone"
        }
        // The template "$phone" turns a null phone into the text "null", so the server receives
        // {"phone":"null"}; an empty phone is sent as "".
        val call = HttpUtil.Builder().url(url)
            .params("data", JSONObject().put("phone", "$phone").toString())
            .build()
        // postList is given the element type, so the response data is read as a list of
        // ItemQxBean.
        postList(tag, call, ItemQxBean::class.java)
    }

    fun getUserVipRecord(tag: String, phone: String?) {
        // The phone is put into data the same way as in queryPermissions, including "null" for a
        // null phone.
        val call = HttpUtil.Builder().url("api/sys/role/pkUserRole/getUserPermissionRecordList")
            .params("data", JSONObject().put("phone", "$phone").toString())
            .build()
        post(tag, call, UserVipHistoryBean::class.java)
    }

    /**
     * Makes two requests in order: the user's chosen hobby id first, then the full list;
     * selectedId is written in flatMap and read in map, which runs only after the list request
     * finishes.
     */
    fun getHobbyList(): Observable<List<HobbyBean>> {
        var selectedId: String? = null
        return HttpClient.getIns().create(DFServiceApi::class.java).getUserHobby()
            .flatMap {
                if (it.code == "1") {
                    selectedId = it.data
                }
                // The list is loaded even when the first request's code is not "1"; in that case
                // selectedId stays null and the list is returned unchanged.
                HttpClient.getIns().create(DFServiceApi::class.java).getHobbyList()
            }.compose(RxUtils.baseRes2ObjTransformer())
            .map { list ->
                if (!TextUtils.isEmpty(selectedId)) {
                    list.forEach {
                        // Exactly the item whose id equals selectedId is marked, e.g. selectedId
                        // "3" with ids "1" and "3" marks only "3"; every other item is set to
                        // false.
                        it.selected = (selectedId == it.id)
                    }
                }
                list
            }
    }

    fun setUserHobby(id: String): Observable<BaseResultEntity<String>> {
        // id is sent as a form body field; the wrapped result is returned unchanged, so the caller
        // must check its code.
        val body = ParamsUtils.getFormBodyParam(hashMapOf<String, Any>("id" to id))
        return HttpClient.getIns().create(DFServiceApi::class.java).setUserHobby(body)
    }
}
