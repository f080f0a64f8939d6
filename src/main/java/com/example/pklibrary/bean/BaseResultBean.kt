package com.example.pklibrary.bean

/**
 * Reply of the form posts of HttpUtil.Builder, parsed with Moshi by BaseModel/JsonUtil.
 * Only code "1" is success; message carries the server's text otherwise (WXEntryActivity shows it
 * as is, so it is non-null). data may be null.
 */
class BaseResultBean<T> {
    var code: String? = null
    var message: String = ""
    var data: T? = null
}
