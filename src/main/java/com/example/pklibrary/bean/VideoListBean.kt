/*
 * Record for one video list item, where only orientation may be null.
 */
package com.example.pklibrary.bean

data class VideoListBean(
    val id: Int,
    val image: String,
    val name: String,
    val videoUrl: String,
    val videoCount: Int,
    val videoTime: Int,
    val orientation: String?,//方向
    ) {
}
