package com.example.pklibrary.bean

/**
 * A role (product permission) staff can grant, listed in QxlbEntity.roleList.
 */
data class Role(
    val id: String? = null,
    val name: String? = null,
)
