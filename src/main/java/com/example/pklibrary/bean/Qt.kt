/*
 * An immutable value with five required strings, compared by value.
 */
package com.example.pklibrary.bean

data class Qt(
        val isRight: String,
        val qtId: String,
        val qtType: String,
        val xzAnswer: String,
        val ztType: String
)
