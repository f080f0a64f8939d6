package com.example.pklibrary.bean

/**
 * Login body: mobile with either password (MD5) or the SMS code.
 */
class RequestLoginBean {
    var loginWay: String? = null
    var regWayId: String? = null
    var mobile: String? = null
    var password: String? = null
    var code: String? = null
}
