/*
 * Mutable event record; params is a single string and actionTime a Long.
 */
package com.example.pklibrary.bean

data class HdStatisticsRequestBean(
        var eventCode: String,
        var eventId: String,
        var actionTime: Long,
        var params: String
)
