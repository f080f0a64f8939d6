package com.example.pklibrary.bean

import java.io.Serializable

/**
 * 收货地址 (api/doufa/order/pkAddress/getList)
 * Passed between the address list, the edit screen and ProductActivity as a Serializable extra.
 * id is non-null because it is sent back as is to delete or update the address.
 */
class AddressBean : Serializable {
    var id: String = ""
    /** 收货人 */
    var name: String? = null
    var phone: String? = null
    /** 省-市-区 names, shown before the street address */
    var receiverAddress: String? = null
    /** 详细地址 */
    var address: String? = null
    /** 省-市-区 codes joined with "-", the form AddressModel splits */
    var areaCode: String? = null
}
