package com.example.pklibrary.utils

import android.annotation.SuppressLint
import android.content.Context
import com.example.pklibrary.PkApplication
import com.example.pklibrary.base.DFServiceApi
import com.example.pklibrary.base.UrlConstants
import com.example.pklibrary.fkBase.http.HttpClient
import com.example.pklibrary.http.HttpUtil
import io.reactivex.schedulers.Schedulers
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

/**
 * Brings the logged-in user's server-side state into the app: membership permissions and the
 * template in use. Both ask the server and store only what it answers; nothing is granted here.
 */
object LoginUtils {

    /**
     * Fetches the user's permissions and stores them where VipUtils reads them:
     * - "userPermissions" from A:`api/doufa/role/get` (UrlConstants.URL_GET_PERMISSION), e.g. "1"
     *   member, "2" big member, "4" trial;
     * - "userPermissions_subjective" from R:`api/doufa/role/get/v2`
     *   (DFServiceApi.checkSubjectivePermission), e.g. "11" all, "14" trial.
     * An answer with code "1" stores its data ("" when empty); an answer with another code stores
     * "" (no permission); a failed request or an unreadable answer leaves the stored value.
     */
    @SuppressLint("CheckResult")
    fun checkPermission(context: Context) {
        val appContext = context.applicationContext

        HttpUtil.Builder().url(UrlConstants.URL_GET_PERMISSION).build().enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                println("\nurl:${call.request().url()} \n e:${e.message}")
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    val json = response.body()?.string()
                    println("\nurl:${call.request().url()} \n json:$json")
                    if (json.isNullOrEmpty()) return
                    val result = JsonUtil.fromJsonWithDefault(json, String::class.java) ?: return
                    val permissions = if (CommonUtils.isSuccess(result.code)) result.data ?: "" else ""
                    SharePreferencesUtil.setUserPermissions(appContext, permissions)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })

        try {
            HttpClient.getIns().create(DFServiceApi::class.java)
                .checkSubjectivePermission()
                .subscribeOn(Schedulers.io())
                .subscribe({ result ->
                    if (result == null) return@subscribe
                    val permissions = if (CommonUtils.isSuccess(result.code)) result.data ?: "" else ""
                    SharePreferencesUtil.setUserSubjectivePermissions(appContext, permissions)
                }, { err -> println(err.message) })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Asks A:`api/doufa/userTemplate/findUserTemplate` for the user's templates and takes the one
     * in use (state "2") as the current template (PkApplication currentTemplate and
     * currentTemplateId). When the user has none in use, both become "". A failed request or a
     * refused answer changes nothing.
     */
    fun checkTemplate() {
        if (PkApplication.instance == null) return
        HttpUtil.Builder().url(UrlConstants.URL_GET_TEMPLATE_LIST).build().enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                println("\nurl:${call.request().url()} \n e:${e.message}")
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    val json = response.body()?.string()
                    println("\nurl:${call.request().url()} \n json:$json")
                    if (json.isNullOrEmpty()) return
                    val result = JsonUtil.fromJsonWithDefaultList(
                        json, com.example.pklibrary.bean.TempLateListBean::class.java
                    ) ?: return
                    if (!CommonUtils.isSuccess(result.code)) return
                    val inUse = result.data?.firstOrNull { it.state == "2" }
                    PkApplication.setCurrentTemplate(inUse?.name ?: "")
                    PkApplication.setCurrentTemplateId(inUse?.id ?: "")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }
}
