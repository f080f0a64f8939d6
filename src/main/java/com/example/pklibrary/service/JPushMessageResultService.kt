/*
 * Receives JPush alias-operation results through the JPushMessageService callback and, after the
 * base handling, logs each result as JSON built with the shared Moshi instance.
 */
package com.example.pklibrary.service

import android.content.Context
import android.util.Log
import cn.jpush.android.api.JPushMessage
import cn.jpush.android.service.JPushMessageService
import com.example.pklibrary.utils.JsonUtil

class JPushMessageResultService: JPushMessageService() {

    private val TAG: String = "JPushMessageResultService"

    override fun onAliasOperatorResult(context: Context?, message: JPushMessage?) {
        super.onAliasOperatorResult(context, message)
        Log.e(TAG, "onAliasOperatorResult: ${JsonUtil.toJson(JsonUtil.moshi.adapter(JPushMessage::class.java), message, "")}" )
    }

}
