/*
 * Immutable record holding a title and a download URL string.
 */
package com.example.pklibrary.bean

data class Zl(
    val downLoadUrl: String,
    val title: String
)
