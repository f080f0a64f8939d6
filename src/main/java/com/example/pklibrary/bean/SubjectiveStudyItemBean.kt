package com.example.pklibrary.bean

/**
 * A subjective exam question of a chapter and how often the user has done it.
 */
class SubjectiveStudyItemBean {
    var id: String = ""
    var content: String? = null
    var year: String? = null
    var typeName: String? = null
    var count: Int = 0
}
