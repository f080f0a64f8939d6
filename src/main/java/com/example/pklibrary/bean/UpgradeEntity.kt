/*
 * Holds version-check data: the version, a numeric code, a file and one string flag per vendor
 * field. Each flag is read through a getter that is true only when the flag equals "1".
 */
package com.example.pklibrary.bean

import android.text.TextUtils

class UpgradeEntity {
    /**
     * version : 1.9.3
     * code : 212
     */
    var version: String? = null
    var code = 0
    var file: String? = null
    var versionSort = 0
    var huawei: String? = null
    var xiaomi: String? = null
    var meizu: String? = null
    var oppo: String? = null
    var vivo: String? = null
    var remarks: String? = null
    /**
     * TextUtils.equals returns false for null against "1", so an absent flag reads as not
     * successful.
     */
    val isHuaweiSuccess: Boolean
        get() = TextUtils.equals(huawei, "1")
    val isXiaomiSuccess: Boolean
        get() = TextUtils.equals(xiaomi, "1")
    val isMeizuSuccess: Boolean
        get() = TextUtils.equals(meizu, "1")
    val isOppoSuccess: Boolean
        get() = TextUtils.equals(oppo, "1")
    val isVivoSuccess: Boolean
        get() = TextUtils.equals(vivo, "1")
}
