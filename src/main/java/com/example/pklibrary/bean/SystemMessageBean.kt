/*
 * Record for one system message in a list; only isRead can be changed, and details and msgType may
 * be null.
 */
package com.example.pklibrary.bean

data class SystemMessageBean(
    val briefIntroduce: String,
    val content: String,
    val id: String,
    val ifDetails: String,
    val releaseTime: String,
    val title: String,
    var isRead: String,
    val details: String?,
    val msgType: String?
)
