package com.example.pklibrary.bean

/**
 * pageNum and pageNo are separate fields that both default to 0; pageSize defaults to 20.
 */
class RequestForumPagerDataBean(var type: String? = "", var keyword: String? = "", var pageNum: Int = 0, var pageNo: Int
= 0, var pageSize:Int= 20, var source: Int? = null, var tag: String? = null)
