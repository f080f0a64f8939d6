/*
 * Holds one role assignment for a user as an immutable data class, and turns its activationType
 * code into a Chinese display label through getActivationTypeString.
 */
package com.example.pklibrary.bean

data class UserRole(
    val activationType: String?, //激活方式提示，1：系统后台开通，2：接口自动开通，3：订单学员开通，4：订单自动开通，5：激活码，6：体验激活码，7：手机后台开通
    val cpjhm: Any?,
    val createBy: String?,
    val createByName: String?,
    val createDate: Long?,
    val id: String?,
    val optType: String?,
    val roleId: String?,
    val roleName: String?,
    val roleStartDate: Long?,
    val updateBy: Any?,
    val updateByName: String?,
    val updateDate: Any?,
    val userId: String?,
    val userMobile: String?,
    val validTime: Long
) {
    /**
     * Returns the label for the codes "1" to "7" listed on the activationType field; a null or any
     * other string, such as "8", falls to the else branch and yields 未知.
     */
    fun getActivationTypeString():String{
        when(activationType){
            "1"->{
                return "系统后台开通"
            }
            "2"->{
                return "接口自动开通"
            }
            "3"->{
                return "订单学员开通"
            }
            "4"->{
                return "订单自动开通"
            }
            "5"->{
                return "激活码"
            }
            "6"->{
                return "体验激活码"
            }
            "7"->{
                return "手机后台开通"
            }
            else->{
                return "未知"
            }
        }
    }
}
