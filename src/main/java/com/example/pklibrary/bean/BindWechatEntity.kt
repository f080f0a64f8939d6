package com.example.pklibrary.bean

/**
 * data of api/sys/pk/bind/third/account: the WeChat account just bound to the user.
 */
class BindWechatEntity {
    var uid: String? = null
    var nickname: String? = null
}
