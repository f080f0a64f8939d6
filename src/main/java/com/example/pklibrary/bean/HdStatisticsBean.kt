/*
 * Immutable record pairing a code and a name with a useable string.
 */
package com.example.pklibrary.bean

data class HdStatisticsBean(
    val code: String,
    val useable: String,
    val name: String
)
