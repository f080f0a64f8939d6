/*
 * Immutable record of one guide entry: image, link, app type and parameter.
 */
package com.example.pklibrary.bean

data class GuideBean(
    val appType: String,
    val detailsLink: String,
    val id: String,
    val imgUrl: String,
    val param: String
)
