/*
 * Holds overall allCount and finishCount, plus one LearnLaw per entry in learnLawList with counts
 * split by level.
 */
package com.example.pklibrary.bean

/**
 * Every parameter has a default, so the class also has a no-argument constructor; countDay and
 * studyDay are strings, not numbers.
 */
class ScheduleBean(
    var allCount: Int = 0,
    var finishCount: Int = 0,
    var learnLawList: List<LearnLaw> = listOf(),
    var countDay: String = "",
    var studyDay: String = ""
) {

    /**
     * isSelected defaults to false and is the only field here that is neither a count nor lawName.
     */
    class LearnLaw(
        var allCount: Int = 0,
        var finishCount: Int = 0,
        var lawName: String  = "",
        var level10Count: Int = 0,
        var level10finishCount: Int = 0,
        var level20Count: Int = 0,
        var level20finishCount: Int = 0,
        var level30Count: Int = 0,
        var level30finishCount: Int = 0,
        var level40Count: Int = 0,
        var level40finishCount: Int = 0,
        var level50Count: Int = 0,
        var isSelected: Boolean = false
    )
}
