/*
 * An immutable pair of two required strings, compared by value.
 */
package com.example.pklibrary.bean

data class QtRecord(
        val createDate: String,
        val id: String
)
