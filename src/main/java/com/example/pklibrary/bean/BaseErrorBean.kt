/*
 * An error's tag, code and message, each of which may be null.
 */
package com.example.pklibrary.bean

data class BaseErrorBean(
    val tag: String? = null,
    val code: String? = null,
    val msg: String? = null
)
