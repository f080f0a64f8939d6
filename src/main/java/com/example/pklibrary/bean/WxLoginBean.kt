/*
 * Mutable WeChat login payload; registration way and system default to WX and ANDROID.
 */
package com.example.pklibrary.bean

class WxLoginBean {
        var openId: String? = null
        var accessToken: String? = null
        var regWayId: String? = "WX"//微信注册：WX
        var regSystem: String? = "ANDROID"//注册来源系统：ANDROID安卓，IOS苹果
    }
