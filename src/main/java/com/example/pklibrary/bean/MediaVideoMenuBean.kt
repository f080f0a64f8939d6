/*
 * Immutable value with structural equality; isShow is kept as a String, not a Boolean.
 */
package com.example.pklibrary.bean

data class MediaVideoMenuBean(
    val id: String,
    val isShow: String,
    val name: String,
    val sort: Int
)
