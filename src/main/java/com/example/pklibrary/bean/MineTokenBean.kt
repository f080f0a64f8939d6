package com.example.pklibrary.bean

import java.io.Serializable

/**
 * Upload token (api/sys/oss/getToken/...). Cached through ObjectOutputStream by
 * MineSerializeUtils, hence Serializable. expiration is in epoch milliseconds.
 */
class MineTokenBean : Serializable {
    /** "qiniu" or "aliyun" */
    var ossType: String? = null
    var securityToken: String? = null
    /** key prefix, joined to the file name with no separator */
    var dir: String? = null
    /** the uploaded file's address is domain + "/" + key */
    var domain: String? = null
    var expiration: Long = 0
}
