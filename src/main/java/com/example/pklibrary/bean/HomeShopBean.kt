/*
 * Immutable product record: price and yhPrice are Double, while flags, ids and URLs stay strings.
 */
package com.example.pklibrary.bean

data class HomeShopBean(
    val id: String,
    val appId: String,
    val appUrl: String,
    val saleFlag: String,
    val tmUrl: String,
    val name: String,
    val price: Double,
    val productImg: String,
    val remarks: String,
    val yhPrice: Double,
    val auditFlag: String
)
