/*
 * Holds one question, its options and the letters the user chose. The class and its nested
 * material and option classes are Serializable. getAnswerStr turns the chosen letters into an
 * ordered comma string and also saves it in xzAnswer. isRight compares the chosen letters against
 * the options marked correct.
 */
package com.example.pklibrary.bean

import java.io.Serializable
import java.util.HashSet

class QuestionDataBean(
    var serialNumber: Int = 0,
    var answer: String = "",
    var userAnswer: HashSet<String> = hashSetOf(),
    var content: String = "",
    var notebookContent: String = "",
    var id: String = "",
    var datumSplit: String = "",
    var material: String = "",
    var ptzlList: List<Ptzl> = listOf(), //普通材料json
    var tkXxList: List<TkXx> = listOf(), //选项集
    var wzjx: String = "",
    var xzms: String = "",
    var ztType: String = "",
    var isCollect: String = "",
    var xzAnswer: String = "",
    var year: String = "",
    var volumeId: String = "", //"1" 卷1，2，3
    var imageUrl: String = "",
    var imageUrl2: String = "",
    var ctType: String = "",
) : Serializable {
    /**
     * The getter ignores any assigned value and maps volumeId "1", "2" or "3" to the matching
     * Chinese numeral. Any other value gives an empty string.
     */
    var volumeIdStr: String = ""
        get() {
            return when (volumeId) {
                "1" -> "一"
                "2" -> "二"
                "3" -> "三"
                else -> ""
            }
        }

    fun getAnswerStr(): String {
        val string = StringBuilder()
        // Letters are checked in the fixed order A to D and in either case. So {"b","A"} gives
        // "A,B", and any other letters are dropped.
        if (userAnswer.contains("A") || userAnswer.contains("a")) {
            string.append("A")
            string.append(",")
        }
        if (userAnswer.contains("B") || userAnswer.contains("b")) {
            string.append("B")
            string.append(",")
        }
        if (userAnswer.contains("C") || userAnswer.contains("c")) {
            string.append("C")
            string.append(",")
        }
        if (userAnswer.contains("D") || userAnswer.contains("d")) {
            string.append("D")
        }
        // Trims the comma left behind when D is not chosen, and stores the result in xzAnswer as a
        // side effect.
        return if (string.endsWith(",")) string.substring(0, string.length - 1).also { xzAnswer = it } else string.toString().also {
            xzAnswer = it
        }
    }

    //判断是否答对
    fun isRight(): Boolean? {
        // An empty selection returns null, meaning unanswered, rather than false.
        if (userAnswer.size == 0){
            return null
        }
        var count = 0
        for (info in tkXxList) {
            if (info.sfda == "1"){
                if (userAnswer.contains(info.xh)) {
                    count++
                }else{
                    return false
                }
            }else{
                if (userAnswer.contains(info.xh)) return false
            }

        }
        // Every correct option must be chosen and no wrong one. The size check also fails when a
        // chosen letter matches no option's xh.
        return count == userAnswer.size
    }

    class Ptzl(
        var content: String = "",
        var id: String = "",
        var imageUrl: String = "",
        var imageUrl2: String = "",
    ) : Serializable

    class TkXx(
        var content: String = "",
        var id: String = "",
        var sfda: String = "", //正确答案1为是 0为否
        var xh: String = "",

    ) : Serializable
}
