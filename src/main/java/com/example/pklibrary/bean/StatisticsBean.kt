/*
 * Groups two lists of month counts and three lists of per-law entries.
 */
package com.example.pklibrary.bean

/**
 * Every list defaults to an empty list, so the fields are never null unless set to null.
 */
class StatisticsBean(
    var countMonth: List<CountMonth>  = listOf(),
    var masteredMonth: List<CountMonth>  = listOf(),
    var lostPropertyList: List<ShouldMaster>  = listOf(),
    var mustMasterList: List<ShouldMaster>  = listOf(),
    var shouldMasterList: List<ShouldMaster>  = listOf()
) {

    /**
     * count and month are both strings, so any arithmetic must parse them first.
     */
    class CountMonth(
        var count: String  = "",
        var month: String  = ""
    )

    /**
     * FinishCount is a string, while count and percentage are floats defaulting to 0.
     */
    class ShouldMaster(
        var FinishCount: String  = "",
        var count: Float = 0f,
        var lawId: String  = "",
        var lawName: String  = "",
        var percentage: Float = 0f
    )
}
