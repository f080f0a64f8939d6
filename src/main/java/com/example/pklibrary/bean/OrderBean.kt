package com.example.pklibrary.bean

/**
 * Fields typed Any default to a fresh Any() instead of null. An unset one is therefore a non-null
 * object holding no data: a null check never detects it, and a cast to a concrete type fails on
 * it.
 */
class OrderBean(
    // 订单创建时间
    var createDate: Long = 0,

    // 订单ID
    var id: Any = Any(),

    // 信息代码
    var infoCode: Any = Any(),

    // 信息用户代码
    var infoUserCode: Any = Any(),

    // 外部交易号
    var outTradeNo: Any = Any(),

    var page: Any = Any(),

    // 支付时间
    var payTime: Any = Any(),

    var payment: Any = Any(),

    // PK用户ID
    var pkUserId: Any = Any(),

    // 备注
    var remarks: Any = Any(),

    // 角色ID
    var roleId: String = "",

    // 角色名称
    var roleName: String = "",

    // 角色价格
    var rolePrice: Double = 0.0,

    // 实际支付金额
    var sfMoney: Double = 0.0,

    // 订单状态
    var status: String = "",

    // 信息同步标志
    var syncInfoFlag: Any = Any(),

    var tid: String = "",

    // 交易编号
    var tradeNum: Any = Any(),

    // 更新日期
    var updateDate: Any = Any(),

    // 用户手机号
    var userMobile: Any = Any(),

    var yfMoney: Any = Any(),

    // 优惠金额
    var yhMoney: Any = Any(),

    // 收货人姓名
    var receiverName: String? = null,

    // 收货人电话
    var receiverPhone: String? = null,

    // 收货地址
    var receiverAddress: String? = null,

    // 收货人详细地址
    var receiverAddressDetailed: String? = null,

    // 快递单号
    var trackingNumber: String? = null,

    // 快递公司
    var courierCompany: String? = null
)
