/*
 * Holds a question count for one law and a list of question types with their own counts.
 */
package com.example.pklibrary.bean

class QuestionCollectBean  {
    var qtNum: Int = 0
    var lawId: String = ""
    var lawName: String = ""
    var qtTypeList: List<QtType> = listOf()
    class QtType{
        var qtNum: Int = 0
        var id: String = ""
        var name: String = ""
    }
}
