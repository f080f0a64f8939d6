/*
 * Immutable record pairing an id and name with an integer count.
 */
package com.example.pklibrary.bean

data class Zhshi(
    val qtNum: Int,
    val zhshiId: String,
    val zhshiName: String
)
