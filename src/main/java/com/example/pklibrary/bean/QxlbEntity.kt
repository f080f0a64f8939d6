package com.example.pklibrary.bean

/**
 * 获取某用户的权限信息响应
 */
data class QxlbEntity(
    val permissionFlag: Int,
    val roleList: List<Role>?,
)
