package com.example.pklibrary.bean

/**
 * 启动页广告 (api/doufa/aiclass/homepage/anon/activity/info), cached as JSON and read back with
 * fastjson. type: NBTZ (param1 is the detail id), WBTZ (detailsLink is a URL) or XCXTZ
 * (detailsLink is a mini-program JSON).
 */
class SplashInfoBean {
    var imgUrl: String = ""
    var type: String = ""
    var detailsLink: String = ""
    var param1: String = ""
}
