package com.example.pklibrary.bean

/**
 * WeChat's oauth2/access_token reply, named as WeChat sends it.
 */
class WxUserInfo {
    var access_token: String? = null
    var openid: String? = null
}
