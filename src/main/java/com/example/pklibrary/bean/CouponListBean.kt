package com.example.pklibrary.bean

import com.example.pklibrary.base.BasePageEntity

/**
 * One page of coupons for PageListPlugin. The server sends the list itself; the view model wraps
 * it in this bean.
 */
class CouponListBean : BasePageEntity<CouponListBean.CouponListDTO>() {

    class CouponListDTO {
        var id: String = ""
        var name: String? = null
        /** 来源 */
        var source: String? = null
        /** 折扣, e.g. 0.85 is shown as 8.5折 */
        var value: Float = 0f
        /** 使用门槛, 0 means none */
        var minimumSpend: Int = 0
        var startDate: String = ""
        var endDate: String = ""
        /** 使用状态：1已使用，2已过期 */
        var status: String = ""
        /** client state: the coupon picked on ProductActivity */
        var isSelected: Boolean = false
    }
}
