package com.example.pklibrary.bean

import java.io.Serializable
import java.util.ArrayList

/**
 * Serializing this needs every qtList element to be Serializable too; currentLearn may be null,
 * for materials opened as a list, and answerTime defaults to null.
 */
class QuestionAnswerReportBean(
        var type:String?="",
        var reportId:String?="",
        var isReport:Boolean=false,
        var currentLearn:HomeBean.CurrentLearn?=null,
        var rightNum:Int=0,
        var errorNum:Int=0,
        var noAnswerNum:Int = 0,
        var answerTime:String?= null,
        var createDate:String?="",
        var qtList:List<QuestionDataBean> = ArrayList()

):Serializable{
}
