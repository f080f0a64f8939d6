package com.example.pklibrary.bean

/**
 * A subjective answer the user submitted; id opens its AI report.
 */
class SubjectiveStudyRecordBean {
    var id: String = ""
    var content: String? = null
    var createDate: String? = null
}
