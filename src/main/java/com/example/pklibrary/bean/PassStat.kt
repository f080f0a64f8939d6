/*
 * Immutable pair of two counts, compared by value as a data class.
 */
package com.example.pklibrary.bean

data class PassStat(
    // 用户数
    val userCount: Int,
    // 知识数
    val zhishiCount: Int
)
