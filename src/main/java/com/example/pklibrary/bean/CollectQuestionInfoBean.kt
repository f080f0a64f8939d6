/*
 * One page of collected questions: paging counters plus Qt items holding content and questionId.
 */
package com.example.pklibrary.bean

class CollectQuestionInfoBean {
    var count = 0
    var pageNum = 0
    var pageSize = 0
    var pages = 0
    var qtList: List<Qt> = listOf()


    class Qt {
        var content: String = ""
        var questionId: String = ""
    }
}
