/*
 * Plain record for one video entry, with its link and chapter name.
 */
package com.example.pklibrary.bean

data class Video(
    val id: Int,
    val name: String,
    val powerFlag: String,
    val testLink: String,
    val zhangName: String
)
