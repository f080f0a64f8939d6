/*
 * Holds one question's mutable fields with empty, zero or null defaults, so it can be built
 * without arguments.
 */
package com.example.pklibrary.bean

class QuestionBean {
     var content: String = ""
     var collection: Int = 0
     var questAnswer: String = ""
     var answer: String = ""
     var groupId: String = ""
     var tkXxList: List<TkXx> = emptyList()
     var id: String = ""
     var lawId: String = ""
     var qtype: String = ""
     var xzms: String = ""
     var wzjx: String = ""
     var userAnswer: String = ""
     /**
      * These three may be null, unlike the fields above.
      */
     var pkType: String? = null
     var questionsId: String? = null
     var right: Boolean? = null

}
