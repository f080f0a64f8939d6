/*
 * Same shape as MediaXiaoCeBean, except that the list holds Zl items under zlList.
 */
package com.example.pklibrary.bean

data class MediaZiLiaoBean(
    val appletId: String,
    val appletLink: String,
    val zlList: List<Zl>
)
