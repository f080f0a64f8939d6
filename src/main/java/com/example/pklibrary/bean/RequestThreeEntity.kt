package com.example.pklibrary.bean

/**
 * Body of api/sys/pk/bind/third/account (bind a WeChat account to the logged-in user).
 */
class RequestThreeEntity {
    var type: String? = null
    var openId: String? = null
    var accessToken: String? = null
}
