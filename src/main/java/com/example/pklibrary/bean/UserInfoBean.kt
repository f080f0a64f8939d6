/*
 * Serializable mutable profile record in which every field starts null except age, which starts at
 * 0. No serialVersionUID is declared, so Java serialization derives one from the class shape, and
 * adding or removing fields changes the serialized form.
 */
package com.example.pklibrary.bean

import java.io.Serializable

/*用户信息
 */
class UserInfoBean : Serializable {
    /**
     * id : 2
     * glUserId :
     * sex : 1
     * age : 10
     * ztms : ""
     * tgZql :
     * wechatId
     * wechatNc
     * loginFlag
     * thirdType 第三方是1
     */
    var id: String? = null
    var glUserId: String? = null
    var userName: String? = null
    var loadImage: String? = null
    var sex: String? = null
    var mobile: String? = null
    /**
     * Nullable but defaulting to 0, so a fresh instance reports 0 until null is assigned.
     */
    var age: Int? = 0
    var ztms: String? = null
    var ncName: String? = null
    var tgZql: String? = null
    var wechatId: String? = null
    var wechatNc: String? = null
    var loginFlag: String? = null
    var thirdType: String? = null
    var updateDate: String? = null
    var isFxUser //1 分销用户 0 非分销用户 （分销用户即代表人）
            : String? = null
    var regWayId: String? = null
}
