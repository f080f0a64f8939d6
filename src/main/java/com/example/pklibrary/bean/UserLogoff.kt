/*
 * Holds one user record as an immutable data class; most fields are nullable and many are typed
 * Any?, so their shape is not fixed, while ztms alone must be non-null.
 */
package com.example.pklibrary.bean

data class UserLogoff(
    val appDeviceId: Any?,
    val appleId: Any?,
    val appleNc: Any?,
    val createDate: Long?,
    val glUserId: Any?,
    val id: String?,
    val isFxUser: Any?,
    val loadImage: Any?,
    val loginFlag: String?,
    val mobile: String?,
    val ncName: String?,
    val ngId: Any?,
    val page: Any?,
    val password: Any?,
    val regSystem: String?,
    val regWayId: String?,
    val tgZql: Any?,
    val thirdType: Any?,
    val updateDate: Long?,
    val userType: Any?,
    val wechatId: Any?,
    val wechatNc: Any?,
    val wxminiOpenId: Any?,
    val ztms: Any
)
