package com.example.pklibrary.bean

/**
 * How many times a chapter came up in one exam year.
 */
class SubjectiveStudyLogBean {
    var year: String = ""
    var passesNum: Int = 0
}
