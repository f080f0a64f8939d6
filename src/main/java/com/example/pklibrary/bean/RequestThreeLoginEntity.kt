/*
 * Mutable data class of four nullable strings; regSystem defaults to "ANDROID", the others to
 * empty.
 */
package com.example.pklibrary.bean

data class RequestThreeLoginEntity(var regSystem: String? = "ANDROID", var regWayId: String? = "", var accessToken: String? = "",
var openId: String? = "")
