/*
 * Uploads a local file to Qiniu cloud storage in two steps and reports the outcome through the
 * inherited callBack listener. submit stores the listener and calls getAliToken, which requests
 * upload credentials over HTTP. On a successful reply the credentials are saved with
 * MineSerializeUtils, and uploadQi is started only when ossType is "qiniu". uploadQi sends the
 * file under the returned dir key and reports the public address built from domain and key. Every
 * failure along the way, whether network, empty body, unparsable body, non-"1" code or a thrown
 * exception, ends in failed_.
 */
package com.example.pklibrary.utils

import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.example.pklibrary.base.BaseModel
import com.example.pklibrary.bean.MineQiBean
import com.example.pklibrary.bean.MineTokenBean
import com.example.pklibrary.http.HttpUtil
import com.example.pklibrary.interfac.CallBack
import com.qiniu.android.common.AutoZone
import com.qiniu.android.storage.Configuration
import com.qiniu.android.storage.UploadManager
import java.io.File
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * <p>文件描述：主观题上传压缩包<p>
 */
object UploadZipUtil : BaseModel() {

    /**
     * Entry point: the listener has to be set before the token request starts, because both the
     * token step and the upload step report through callBack on this single shared object.
     */
    fun submit(context: Context, file: File, back: CallBack?) {
        this.setCallBackListener(back)
        getAliToken(context, file)
    }

    /**
     * 七牛上传
     */
    internal fun uploadQi(entity: MineTokenBean, file: File) {
        // The server-supplied dir is used both as the storage key for the upload and as the path
        // part of the address reported on success.
        val key = entity.dir.toString()
        // Files above the 1024 KiB threshold are sent in 512 KiB pieces, so a 3 MiB file goes up
        // as 6 chunks, while a 900 KiB file is sent in a single request.
        val config = Configuration.Builder()
            .chunkSize(512 * 1024) // 分片上传时，每片的大小
            .putThreshhold(1024 * 1024) // 启用分片上传阀值
            .connectTimeout(10) // 链接超时
            .useHttps(true) // 是否使用https上传域名
            .responseTimeout(60) // 服务器响应超时
            .zone(AutoZone.autoZone) // 设置区域
            .build()

        // securityToken from the token response is the upload credential, and the completion
        // lambda receives the key, the ResponseInfo and the server's JSON reply.
        UploadManager(config).put(
            file, key, entity.securityToken,
            { upKey, info, response ->
                if (info.isOK) {
                    Log.i("qiniu", "$upKey,\r\n $info,\r\n $response")
                    // The reply is parsed into MineQiBean, but a parse failure is only printed,
                    // and success_ is still reported afterwards.
                    val json = response.toString()
                    val adapter = JsonUtil.moshi.adapter(MineQiBean::class.java)
                    var Bean: MineQiBean? = null
                    try {
                        Bean = adapter.fromJson(json)
                    } catch (e: Exception) {
                        println("################################################")
                        e.printStackTrace()
                        println("################################################")
                    }
                    // The reported address joins domain and key with a slash: domain "d" and dir
                    // "u/1" give "d/u/1".
                    callBack?.success_(null, entity.domain + "/" + key)
                } else {
                    // Non-OK uploads pass the Qiniu status code as a string together with its
                    // error text.
                    callBack?.failed_(null, info.statusCode.toString(), info.error)
                }
            }, null)
    }

    /**
     * 获取七牛云token
     */
    private fun getAliToken(context: Context ,file: File) {
        // The token path ends with the file name minus its extension, so "exam.zip" requests
        // "api/sys/oss/getToken/pdf/exam".
        HttpUtil.Builder()
            .url("api/sys/oss/getToken/pdf/${file.nameWithoutExtension}").build()
            .enqueue(object : Callback {

                override fun onFailure(call: Call, e: IOException) {
                    val url = call.request().url().toString()
                    e.printStackTrace()
                    println("\nurl:$url \n e:${e}")
                    try {
                        // Network failures report a fixed message with null code, and the call is
                        // cancelled only after the listener has been told.
                        callBack?.failed_(null, null, "网络故障，请稍候再试")
                        println("################################################")
                        e.printStackTrace()
                        println("################################################")
                        //关闭本次请求
                        call.cancel()
                    } catch (e : Exception) {
                        println("################################################")
                        e.printStackTrace()
                        println("################################################")
                    }
                }

                override fun onResponse(call: Call, response: Response) {
                    try {
                        val json = response.body()?.string()
                        // 响应中含上传凭证，不打印内容
                        println("\nurl:${call.request().url()}")
                        // Both a missing body and an empty body count as a server failure, and no
                        // upload is attempted.
                        if (json.isNullOrEmpty()) {
                            callBack?.failed_(null, null, "服务器开小差啦，请稍候再试")
                            return
                        }
                        // A null result from the conversion means the body could not be read as a
                        // result wrapper, and it is reported as a data error.
                        val BaseResultBean = json.toBaseResultBean<MineTokenBean>()
                        if (null == BaseResultBean) {
                            callBack?.failed_(null, null, "数据错误，请重试")
                            return
                        }
                        val code = BaseResultBean.code
                        // Only code "1" counts as success; TextUtils.equals also tolerates a null
                        // code, which then falls through to failed_ with the server message.
                        if (TextUtils.equals(code, "1")) {
                            // A null data field makes this cast throw, which the catch below
                            // reports as failed_() with null arguments.
                            val data = BaseResultBean.data as MineTokenBean
                            // The credentials are persisted before the upload starts, so they are
                            // stored even if the upload later fails.
                            MineSerializeUtils.setTokenEntity(context,data)
                            // Only "qiniu" starts an upload; any other ossType value does nothing
                            // further and calls neither success_ nor failed_.
                            when (data.ossType) {
                                "qiniu" -> uploadQi(data,file)
                            }
                        } else {
                            val message = BaseResultBean.message
                            callBack?.failed_(null, code, message)
                        }
                    } catch (e: java.lang.Exception) {
                        println("################################################")
                        e.printStackTrace()
                        println("################################################")
                        // Any exception thrown here, including from uploadQi's setup, reaches the
                        // listener as failed_ with all arguments null.
                        callBack?.failed_(null, null, null)
                    }
                }
            })
    }

}
