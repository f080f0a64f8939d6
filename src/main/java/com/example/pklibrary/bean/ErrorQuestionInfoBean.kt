/*
 * Mutable wrong-question record; every field starts as an empty string.
 */
package com.example.pklibrary.bean

class ErrorQuestionInfoBean {
    var createTime: String = ""
    var id: String = "" //错题id
    var content: String = ""
    var pkType: String = ""
    var questionsId: String = ""
}
