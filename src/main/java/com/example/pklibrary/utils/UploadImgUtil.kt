/*
 * Uploads an image file to Qiniu cloud storage and reports the resulting URL or an error message
 * through the shared callBack. iconSubmit uses the token cached by MineSerializeUtils while it has
 * more than a minute left. Otherwise getAliToken fetches a new token from the server, caches it
 * and continues to uploadQi. Results arrive asynchronously, and the token request's callbacks run
 * on OkHttp's background threads.
 */
package com.example.pklibrary.utils

import android.content.Context
import android.util.Log
import com.example.pklibrary.base.BaseModel
import com.example.pklibrary.bean.BaseResultBean
import com.example.pklibrary.bean.MineQiBean
import com.example.pklibrary.bean.MineTokenBean
import com.example.pklibrary.http.HttpUtil
import com.example.pklibrary.interfac.CallBack
import com.qiniu.android.common.AutoZone
import com.qiniu.android.http.ResponseInfo
import com.qiniu.android.storage.Configuration
import com.qiniu.android.storage.UploadManager
import com.squareup.moshi.Types
import java.io.File
import java.io.IOException
import java.util.UUID
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONObject

/**
 * Single shared object: every iconSubmit call resets its callback before anything is reported
 * through callBack.
 */
object UploadImgUtil : BaseModel() {
		fun iconSubmit(context: Context, file: File, callBack: CallBack?) {
			setCallBackListener(callBack)
			val entity = MineSerializeUtils.getTokenEntity(context)
			if (entity != null) {
				// expiration is compared with the wall clock in milliseconds: with 90000 ms left
				// the cached token is used, and with 30000 ms left a new one is fetched.
				val expiration = entity.expiration
				val currentTimeMillis = System.currentTimeMillis()
				//当前token有效性不到一分钟则进行重新获取
				if (expiration - currentTimeMillis > 60 * 1000) {
					if (entity.ossType == "qiniu") {
						uploadQi(entity, file)
					} else if (entity.ossType == "aliyun") {
						// No aliyun upload is built in, so the caller is told that nothing was
						// uploaded.
						callBack?.failed_("", null, "数据错误，请重试")
					}
				} else {
					getAliToken(context, file)
				}
			} else {
				getAliToken(context, file)
			}
		}

		internal fun uploadQi(entity: MineTokenBean, file: File) {
			val path = entity.dir
			// The object key is the token's dir prefix plus a dash-free random UUID and .png, so
			// each upload gets a new name under that prefix.
			val fileName = path + UUID.randomUUID().toString().replace(Regex("-"), "") + ".png"
			// Files over 1 MiB are sent in 512 KiB chunks.
			val uploadOptions = Configuration.Builder()
				.chunkSize(512 * 1024) // 分片上传时，每片的大小
				.putThreshhold(1024 * 1024) // 启用分片上传阀值
				.connectTimeout(10) // 链接超时（秒）
				.useHttps(true) // 是否使用https上传域名
				.responseTimeout(60) // 服务器响应超时（秒）
				.zone(
					AutoZone.autoZone
				) // 设置区域，指定不同区域的上传域名、备用域名、备用IP。
				.build()
			val uploadManager = UploadManager(uploadOptions)
			uploadManager.put(
				file,
				fileName,
				entity.securityToken,
				{ key: String?, info: ResponseInfo, res: JSONObject ->
					// 响应码为200，证明上传七牛云成功
					if (info.isOK) {
						Log.i("qiniu", "$key,\r\n $info,\r\n $res")
						val url = res.toString()
						var bean: MineQiBean? = null
						val type = MineQiBean::class.java
						val adapter = JsonUtil.moshi!!.adapter(type)
						try {
							bean = adapter.fromJson(url)
						} catch (e: Exception) {
							println("################################################");
							e.printStackTrace()
							println("################################################");
						}
						//无论返回的bean是否为空，因为正常传到服务器了，所以都不清除token，直接将图片地址返回
						callBack?.success_("", entity.domain + "/" + fileName)
					} else {
						Log.i("qiniu", "$key,\r\n $info")
						callBack?.failed_("", null, "网络故障，请稍候再试")
					}
				}, null
			)
		}

		private fun getAliToken(context: Context, file: File) {
			// The token fetch is asynchronous, so iconSubmit returns before any result is
			// reported.
			HttpUtil.Builder().url("api/sys/oss/getToken/i")
				.build()
				.enqueue(object : Callback {
					override fun onFailure(call: Call, e: IOException) {
						val url: String = call.request().url().toString()
						e.printStackTrace()
						println("\nurl:$url \n e:${e}")
						try {
							// Every network failure of the token request is reported with the same
							// generic message.
							callBack?.failed_("", null, "网络故障，请稍候再试")
							println("################################################");
							e.printStackTrace()
							println("################################################");
							call.cancel()
						} catch (e: Exception) {
							println("################################################");
							e.printStackTrace()
							println("################################################");
						}
					}

					override fun onResponse(call: Call, response: Response) {
						try {

							val url: String = call.request().url().toString()
							val body = response.body()
							// The body can be read only once, so it is kept in json for both
							// logging and parsing.
							val json = body?.string()
							println("\nurl:$url \n json:$json")
							if (json.isNullOrEmpty()) {
								callBack?.failed_("", null, "服务器开小差啦，请稍候再试")
							} else {
								// The reply is a BaseResultBean wrapping a MineTokenBean, so a
								// parameterized Moshi type is needed.
								val type = Types.newParameterizedType(
									BaseResultBean::class.java, MineTokenBean::class.java
								)
								val adapter = JsonUtil.moshi!!.adapter<BaseResultBean<MineTokenBean>>(
									type
								)
								var bean: BaseResultBean<MineTokenBean>? = null
								try {
									bean = adapter.fromJson(json)
								} catch (e: Exception) {
									println("################################################");
									e.printStackTrace()
									println("################################################");
								}
								// A parse exception leaves bean null, which is reported as a data
								// error and does not reach the outer catch.
								if (null == bean) {
									callBack?.failed_("", null, "数据错误，请重试")
								} else if ("1" == bean.code) {
									val t = bean.data
									// data!! throws on a null payload; the outer catch then
									// reports failed_ with no message.
									MineSerializeUtils.setTokenEntity(context, t!!)
									// Only a Qiniu token can continue; the fresh token is cached
									// even when its type leads to a failure report.
									if (t.ossType == "qiniu") {
										uploadQi(t, file)
									} else {
										callBack?.failed_("", null, "数据错误，请重试")
									}
								} else {
									// Any code other than 1 passes the server's own code and
									// message to the caller.
									callBack?.failed_("", bean.code, bean.message)
								}
							}
						} catch (e: Exception) {
							println("################################################");
							e.printStackTrace()
							println("################################################");
							// Other exceptions here, such as a failure reading the body, end as
							// failed_ with an empty code and no message.
							callBack?.failed_("", "", null)
						}
					}
				})
		}
	}
