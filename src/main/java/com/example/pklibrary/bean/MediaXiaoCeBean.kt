/*
 * Immutable value pairing appletId and appletLink with a non-null list of Video items.
 */
package com.example.pklibrary.bean

data class MediaXiaoCeBean(
    val appletId: String,
    val appletLink: String,
    val videoList: List<Video>
)
