/*
 * Has the same fields as Qt in a different order, which changes destructuring order.
 */
package com.example.pklibrary.bean

data class QtListBean(
        val ztType: String,
        val qtId: String,
        val qtType: String,
        val xzAnswer: String,
        val isRight: String
)
