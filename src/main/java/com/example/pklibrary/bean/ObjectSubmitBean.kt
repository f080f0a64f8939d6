/*
 * Immutable value bundling lawId, type and zhshiId with a non-null list of Qt items.
 */
package com.example.pklibrary.bean

data class ObjectSubmitBean(
    val lawId: String,
    val qtList: List<Qt>,
    val type: String,
    val zhshiId: String
)
