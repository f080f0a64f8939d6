/*
 * Holds one study entry and its typed unlock states, from which finishState is derived.
 */
package com.example.pklibrary.bean

import com.example.pklibrary.PkApplication

class StudyBean {
    var sort: Int = 0
    var name: String = ""
    var nextZhshiClick: String = ""
    var nextZhshiId: String = ""
    var nextZhshiFree: String = ""
    var zhshiLevelId: String = ""
    var newType: String = ""
    var hasQuestion: String = ""
    /**
     * Gives "1" when entry 0 or entry 2 of typeList has unlockState "2"; a list too short for that
     * check throws, and the catch returns "" instead.
     */
    val finishState: String
        get() {
            var result = ""
            try {
                if (typeList[0].unlockState == "2" || typeList[2].unlockState == "2") {
                    result = "1"
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return result
        }
    var typeList: List<Type> = emptyList()


    class Type {
        var type: String = ""
        // Reads as "1" whenever free mode is on, so finishState is then "".
        var unlockState: String = ""
            get() = if (PkApplication.isFreeMode) "1" else field
    }
}
