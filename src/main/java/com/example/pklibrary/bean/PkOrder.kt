/*
 * Holds one order record whose fields are all nullable except yhMoney, and turns its status code
 * into a display label.
 */
package com.example.pklibrary.bean

/**
 * 订单信息
 **/
data class PkOrder(
    val appType: String?,
    val createDate: Long?,
    val goldCoin: Any?,
    val id: String?,
    val infoCode: String?,
    val infoUserCode: Any?,
    val outTradeNo: String?,
    val page: Any?,
    val payTime: Long?,
    val payment: String?,
    val pkUserId: String?,
    val remarks: Any?,
    val roleId: String?,
    val roleName: String?,
    val rolePrice: Any?,
    val salesmanId: Any?,
    val salesmanMobile: Any?,
    val salesmanName: Any?,
    val sfMoney: Double?,
    val status: String?,
    val syncInfoFlag: String?,
    val tid: String?,
    val tradeNum: String?,
    val updateDate: Any?,
    val userMobile: String?,
    val yfMoney: Double?,
    val yhMoney: Any
) {
    fun getStatusString():String{
        // Only the exact strings "1" to "4" map to labels; a null status or any other code, such
        // as "5", falls to else and returns 未知.
        return when(status){
            "1" -> "待付款"
            "2" -> "已付款"
            "3" -> "已取消"
            "4" -> "已退款"
            else -> "未知"
        }
    }
}
