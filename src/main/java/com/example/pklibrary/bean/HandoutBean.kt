/*
 * Immutable handout record tying a law, title, PDF link and video together; fields typed Any take
 * any non-null value.
 */
package com.example.pklibrary.bean

data class HandoutBean(
    val author: String,
    val createDate: Any,
    val id: String,
    val idP: Any,
    val isVideo: Any,
    val lawId: String,
    val lawName: String,
    val page: Any,
    val pdfUrl: String,
    val sjVideo: String,
    val text: Any,
    val title: String,
    val titleP: Any,
    val updateDate: Any,
    val videoTitle: String,
    val year: String
)
