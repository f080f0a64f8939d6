package com.example.pklibrary.bean

/**
 * SMS code request: type is LOGIN, BIND, NEWBIND or RESET.
 */
class RequestCodeBean {
    var mobile: String? = null
    var type: String? = null
}
