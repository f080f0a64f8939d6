/*
 * Holds one product's fields in mutable properties that all have defaults, so it can be created
 * empty and filled in afterwards.
 */
package com.example.pklibrary.bean

/**
 * Not a data class, so two instances compare by identity.
 */
class ProductInformationBean(

    var createDate: Any = Any(),
    var dxTemplate: Any = Any(),
    var id: String = "",
    var imageUrl: String = "",
    var productImg: String = "",
    var infoCplb: String = "",
    var infoPxcpId: String = "",
    var infoPxcpName: String = "",
    var infoYear: Any = Any(),
    var infoZxfx: String = "",
    var name: String = "",
    var page: Any = Any(),
    var price: Int = 0,
    var remarks: String = "",
    var tmUrl: String = "",
    var updateDate: Any = Any(),
    var useable: String = "",
    var yhPrice: Double = 0.0

)
