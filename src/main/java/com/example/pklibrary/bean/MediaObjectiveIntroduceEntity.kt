/*
 * Holds a teacher profile and a list of year entries; nested strings default to empty, while both
 * outer references start as null.
 */
package com.example.pklibrary.bean

class MediaObjectiveIntroduceEntity {


    /**
     * yearList : [{"year":""},{"year":""}]
     */
    var teacher: TeacherBean? = null
    var yearList: List<YearListBean>? = null

    class TeacherBean {
        var name: String = ""
        var description: String = ""
        var cardIntroduce: String = ""
        var video: String = ""
        var appImg: String = ""

    }

    class YearListBean {
        var year: String = ""
    }
}
