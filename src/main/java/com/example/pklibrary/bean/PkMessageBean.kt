/*
 * Mutable holder for PK message data with nested per-user answer and question records; it has no
 * logic, so callers null-check each nullable field.
 */
package com.example.pklibrary.bean

class PkMessageBean {
    var countDown: String? = null
    var msg: String? = null
    var username: String? = null
    var pkState: String? = null
    var pkType: String? = null
    var loadImage: String? = null
    var ncName: String? = null
    var loadImageTo: String? = null
    var ncNameTo: String? = null
    /**
     * Starts as an empty list rather than null, so it can be iterated without a null check.
     */
    var questions: List<Question> = emptyList()
    var to: String? = null
    var toType: String? = null
    var groupId: String? = null
    var winner: String? = null
    var from: String? = null
    var userMsg: UserMsg? = null
    var precision: String? = null
    /**
     * Unlike questions, this list starts null.
     */
    var userMsgList: List<UserMsg>? = null

    class UserMsg {
        var time: String? = null
        var questionId: String? = null
        var content: String? = null
        var answer: String? = null
        var isRight: Boolean? = null
        /**
         * Non-null and starts at zero, unlike the other fields here.
         */
        var score = 0
    }

    class Question {
        var ANSWER: String? = null
        var CONTENT: String? = null
        var ID: String? = null
        var LAW_ID: String? = null
        var XZMS: String? = null
        var tkXxList: List<TkXx> = emptyList()
    }

}
