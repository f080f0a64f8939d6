/*
 * Immutable record in which only userId is non-null; page and updateDate are typed Any, so callers
 * must cast them.
 */
package com.example.pklibrary.bean

data class MobileUpdate(
    val createBy: String?,
    val createByName: String?,
    val createDate: Long?,
    val id: String?,
    val image: String?,
    val mobile: String?,
    val oldMobile: String?,
    val page: Any?,
    val updateDate: Any?,
    val updateType: String?,
    val userId: String,
)
