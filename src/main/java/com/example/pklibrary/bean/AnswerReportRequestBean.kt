package com.example.pklibrary.bean

// 定义答题记录请求数据类（含默认值）
class AnswerReportRequestBean(
    var lawId: String? = "",
    var type: String? = "",
    var zhishiId: String? = "",
    var zhshiId: String? = "",
    var levelId: String? = "",
    var passed: String? = "",
    var isPass: String? = "",
    var learnType: String? = "",
    var userTempId: String? = "",
    var listType: String? = ""
)
