/*
 * Immutable record of one system message's detail fields; activityLink, page, recipientIds and
 * userId are typed Any, and among the timestamps only sendDate may be null.
 */
package com.example.pklibrary.bean

data class SystemDetailsBean(
    val activityLink: Any,
    val briefIntroduce: String,
    val content: String,
    val createDate: Long,
    val details: String,
    val id: String,
    val imgUrl: String,
    val page: Any,
    val recipientIds: Any,
    val releaseTime: Long,
    val sendDate: Long?,
    val sendFlag: String,
    val sendType: String,
    val title: String,
    val type: String,
    val updateDate: Long,
    val useable: String,
    val userId: Any
)
