/*
 * Pairs the overall radar data with the user's own radar data; either list may be null.
 */
package com.example.pklibrary.bean

data class RadarChartDataBean(
    val totalRadar: List<TotalRadar>?,
    val userRadar: List<TotalRadar>?
) {
}
